/*
 * Lists the signed-in user's orders. initViews records which tab opened the screen from the "tag"
 * extra and sends a "myorder" request with the stored card number. onResult wraps the returned
 * list in an OrderListView and appends it to the layout. onBackPressed returns to
 * Act_bookClubs_club in the home or member group, chosen by that tag.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.bean.Result_myOrder;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.OrderListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单的Activity
 * 
 */
public class Act_myOrder extends BaseActivity implements ResultCallback {
	private LinearLayout orderListLayout;
	/**
	 * Overwritten in initViews by the "tag" extra. The caller must supply that extra, because
	 * onBackPressed calls equals on it.
	 */
	String sourceTag = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.act_myorder);
		sourceTag = getIntent().getStringExtra("tag");
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new MyOrderBookClubClick(this));
		orderListLayout = ((LinearLayout) findViewById(R.id.ll_list_myOrder));
		request = new GatewayTask();
		request.setListener(this);
		Map<String, String> map = new HashMap<String, String>();
		SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// The card number goes under the key "Cardno", with this casing, read from the "userName"
		// entry in "userInfo".
		map.put("Cardno", sp.getString("userName", ""));
		request.execute(getParent(), "myorder", map, StaticData.REQUEST_MYORDER);
	}

	@Override
	public void onResult(Message msg, Object result, int code) {
		if (code == StaticData.REQUEST_MYORDER && result != null) {
			Result_myOrder rs = (Result_myOrder) result;
			// An empty list adds nothing. Every non-empty reply appends another OrderListView
			// without clearing earlier ones.
			if (rs.getData().size() > 0) {
				OrderListView orderListView = new OrderListView(this.context, rs.getData());
				orderListLayout.addView(orderListView);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Only the tags "Act_home" and "Act_member" navigate. Any other tag leaves back with no
		// effect, since super is not called.
		if (sourceTag.equals("Act_home")) {
			Intent intent = new Intent(context, com.belnofen.oasis.Act_bookClubs_club.class);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		} else if (sourceTag.equals("Act_member")) {
			Intent intent = new Intent(context, com.belnofen.oasis.Act_bookClubs_club.class);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
	
	@Override
	protected void onResume() {
		// Only the title depends on language, and it is reapplied on every resume.
		String language= Act_tab.language;
		if(language.equals("TW")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("我的記錄");
		}else if(language.equals("CN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("我的记录");
		}else if(language.equals("EN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("My Records");
		}
		super.onResume();
	}

}
