/*
 * Shows a bus timetable. initViews sends a type 7 "classTable" request with the current language.
 * onResult collects the distinct station names in order of first appearance. It then shows the
 * first station's "去程" entry: its start time, a BustimeLineView of its stops, and its HTML note in
 * a WebView. setupPopup builds a dropdown listing every station except the one shown, matched to
 * the destination view's width. popupReady keeps the dropdown button inert until the popup exists.
 * Back navigation depends on the "tag" extra.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnofen.oasis.adapter.DestinationAdapter;
import com.belnofen.oasis.bean.Bustime_classTable;
import com.belnofen.oasis.bean.Result_classTable;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.BustimeLineView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 班次表
 * 
 */
public class Act_classTable extends BaseActivity implements View.OnClickListener, ApiResultCallback {

	//目的地下拉選單
	PopupWindow destinationPopup;
	//popup的adapter
	private DestinationAdapter popupAdapter;
	private ListView popupListView;
	LinearLayout travelRouteLayout;
	//tag
	String tag = "";
	//目的地選單的選項值
	List<String> stationNames = new ArrayList<String>();
	/**
	 * Replaced wholesale by the server's list in onResult.
	 */
	List<Bustime_classTable> bustimes = new ArrayList<Bustime_classTable>();
	/**
	 * A copy of stationNames minus the station currently shown in destinationView.
	 */
	List<String> popupNames = new ArrayList<String>();
	private String pendingText = "";
	TextView destinationView, departureTimeView;
	private ImageView selectDestinationButton;
	WebView remarkView;
	/**
	 * Read from destinationView.getWidth(), which is 0 until the view has been laid out.
	 */
	private int popupWidth;
	boolean showingReturn = false;
	/**
	 * Set once a popup exists. Both onClick and onWindowFocusChanged check it.
	 */
	private boolean popupReady;

	/**
	 * Builds a new list, adapter and PopupWindow on every call, replacing the previous popup.
	 */
	final void setupPopup() {
		View popupView = getLayoutInflater().inflate(R.layout.view_pw_classtable, null);
		popupListView = (ListView) popupView.findViewById(R.id.lv_pw_classTable);

		popupNames.clear();
		// The copy starts with the same order as stationNames, so index i points to the same name
		// in both lists until one name is removed.
		popupNames.addAll(stationNames);
		if(stationNames.size()>0) {
			// For example, stations [A, B, C] with B shown: index 1 is removed, leaving [A, C].
			// Names are unique because onResult skips duplicates, so at most one entry is removed.
			for(int i =0;i<stationNames.size();i++) {
				if(stationNames.get(i).equals(destinationView.getText().toString()))
					popupNames.remove(i);
			}
			// When no stations are known, no adapter is set and the popup list stays empty.
			popupAdapter = new DestinationAdapter(context, popupNames);
				popupListView.setAdapter(popupAdapter);
		}
		//點選目的地選項時
		popupListView .setOnItemClickListener(new ClassTableStationItemClickListener(Act_classTable.this));

		// 初始化目的地的popupWindow
		destinationPopup = new PopupWindow(popupView, popupWidth,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		destinationPopup.setOutsideTouchable(true);
		// A background drawable is set because PopupWindow needs one to dismiss on outside
		// touches.
		destinationPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	public void onResult(Message msg, Object result, int type) {
		switch (type) {
		case StaticData.REQUEST_CLASSTABLE:// 班次表
			if (result != null) {
				// The result must be a Result_classTable. Its bustime list replaces the old one.
				bustimes = ((Result_classTable) result).getBustime();
				// Adds each name the first time it appears. stationNames is never cleared, so a
				// second reply would add to the names already held.
				for (int i = 0; i < bustimes.size(); i++) {
					Bustime_classTable b=bustimes.get(i);
					if(!stationNames.contains(b.getName()))									stationNames.add(b.getName());
				}
				if(stationNames.size()>0) {
					int onboardIndex = 0;
					// Keeps the last entry that is both the first station and outbound. For
					// example, entries [A 去程, A 回程, B 去程, A 去程] give index 3. If no entry matches,
					// index 0 is used, whatever its station or direction.
					for (int i = 0; i < bustimes.size(); i++) {
						Bustime_classTable b=bustimes.get(i);
						if(b.getName().equals(stationNames.get(0)) && b.getType().equals("去程")){
							onboardIndex = i;
						}
					}
					//一開始時，目的地為第一筆
					destinationView.setText(stationNames.get(0));
					departureTimeView.setText(bustimes.get(onboardIndex).getStartTime());
					BustimeLineView bustimeLineView = new BustimeLineView(context, bustimes.get(onboardIndex).getBustimeson());
					// addView appends, so each handled reply adds another route view below any
					// earlier one.
					travelRouteLayout.addView(bustimeLineView);
					// The note is loaded as HTML with no base URL, so it is rendered from the
					// string alone.
					remarkView.loadDataWithBaseURL(null,bustimes.get(onboardIndex).getNote(), "text/html", "UTF-8", null);
				}
				// Taken only after the texts above are set. It is still 0 if layout has not
				// happened yet.
				popupWidth = destinationView.getWidth();
				setupPopup();
				popupReady = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.act_classtable);
		// onBackPressed calls equals on this value, so the starting intent must supply "tag".
		tag = getIntent().getStringExtra("tag");
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new ClassTableBackClickListener(Act_classTable.this));

		travelRouteLayout = (LinearLayout) findViewById(R.id.ll_travelRoute_classTable);//行駛路線
		departureTimeView = (TextView) findViewById(R.id.tv_departureTime_classTable);			//發車時間
		destinationView = (TextView) findViewById(R.id.et_destination_classTable);//目的地
		selectDestinationButton = (ImageView) findViewById(R.id.iv_selectDestination_classTable);//選擇目的地下拉式按鈕
		selectDestinationButton.setOnClickListener(this);
		remarkView = (WebView) findViewById(R.id.tv_remark_classTable);//備註
		// Single-column layout with overview mode fits the note's content to the screen width.
		remarkView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自適應畫面大小
		remarkView.getSettings().setLoadWithOverviewMode(true);
		
		httpTask = new ApiTask();
		httpTask.setListener(this);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		//班次表參數
		params.add(new BasicNameValuePair("type", "7"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// classTable：班次表
		httpTask.execute(getParent(), "classTable", params, StaticData.REQUEST_CLASSTABLE);

		findViewById(R.id.btn_return_classTable).setOnClickListener(new ClassTableToggleClickListener(Act_classTable.this));
	}

	@Override
	public void onBackPressed() {
		// Restarts the calling screen inside its own group and swaps that group's content view to
		// it. Tags other than "Act_member" and "Act_home" make Back do nothing.
		if (tag.equals("Act_member")) {
			Intent intent = new Intent(context, Act_member.class);
			Window window = GroupAct_member.currentGroup
					.getLocalActivityManager().startActivity("Act_member",
							intent);
			View view = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		} else if (tag.equals("Act_home")) {
			Intent intent = new Intent(context, Act_home.class);
			Window window = GroupAct_home.currentGroup
					.getLocalActivityManager().startActivity("Act_home", intent);
			View view = window.getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_selectDestination_classTable: // 選擇目的地
			if(popupReady)
				//顯示在下拉式元件下方
				destinationPopup.showAsDropDown(destinationView, 0, -3);
			break;
		}
	}
	
	/**
	 * Texts are literal strings except the title. Unknown codes leave the layout texts unchanged.
	 */
	private void applyLanguage(String lan){
		if(lan.equals("TW")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_classTable_tw));
			((Button)findViewById(R.id.btn_return_classTable)).setText("返程");
			((TextView)findViewById(R.id.tv_tag_Timeline_classTable)).setText("發車時間段:");
			((TextView)findViewById(R.id.tv_tag_Route_classTable)).setText("行駛路線:");
		} else if(lan.equals("CN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_classTable_cn));
			((Button)findViewById(R.id.btn_return_classTable)).setText("返程");
			((TextView)findViewById(R.id.tv_tag_Timeline_classTable)).setText("发车时间段:");
			((TextView)findViewById(R.id.tv_tag_Route_classTable)).setText("行驶路线:");
		} else if(lan.equals("EN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_classTable_en));
			((Button)findViewById(R.id.btn_return_classTable)).setText("Back");
			((TextView)findViewById(R.id.tv_tag_Timeline_classTable)).setText("Timeline:");
			((TextView)findViewById(R.id.tv_tag_Route_classTable)).setText("Route:");
		}
	}
	
	protected void onResume() {
		applyLanguage(Act_tab.language);
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// If the reply has not arrived yet, this builds the popup from whatever stations are known
		// so far, possibly none. onResult rebuilds it later with the full list.
		while (!popupReady) {
			popupWidth = destinationView.getWidth();
			setupPopup();
			popupReady = true;
		}

	}
	
		
}
