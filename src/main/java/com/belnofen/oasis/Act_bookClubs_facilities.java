/*
 * Shows one club facility's picture, title and an HTML summary fetched from the server, and
 * decides whether it can be booked by the hour. initView fills the header from the launching
 * intent, loads the image and sends the summary request; onResult handles both the summary reply
 * and a booking-time reply. A bookable facility opens Act_dateTime inside the activity group named
 * by the intent's "tag" extra ("Act_home" or "Act_member"); otherwise a language-specific dialog
 * appears. The same tag also decides where the back key leads.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.oasis.bean.Data_bookTime;
import com.belnofen.oasis.bean.Result_bookTime;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.util.AsyncImageLoader;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_bookClubs_facilities extends BaseActivity implements
		ResultCallback, ApiResultCallback {
	/**
	 * Supplies the facility picture; it may return it at once or hand it to FacilityImageCallback
	 * later.
	 */
	private AsyncImageLoader imageLoader;
	ImageView picView;
	/**
	 * Decides which activity group later navigation runs in: "Act_home" or "Act_member".
	 */
	String fromTag = "";
	private WebView summaryView;

	/**
	 * Comes from the "id" extra; it is sent with the summary request and matched against
	 * booking-time entries.
	 */
	private  String clubId = "";

	/**
	 * Only "TW", "CN" and "EN" change the label; any other code leaves the layout's default text.
	 */
	private void setBookButtonText(String language) {
		if (language.equals("TW")) {
			((Button) this.findViewById(R.id.btn_book_bookClubsFacilities))
					.setText("預訂");
		} else if (language.equals("CN")) {
			((Button) this.findViewById(R.id.btn_book_bookClubsFacilities))
					.setText("预订");
		} else if (language.equals("EN")) {
			((Button) this.findViewById(R.id.btn_book_bookClubsFacilities))
					.setText(R.string.book_EN);
		}
	}

	@Override
	protected void initView() {
		this.setContentView(R.layout.act_bookclubs_facilities);
		((TextView) this.findViewById(R.id.tv_title_titleClub))
				.setText(getIntent().getStringExtra("name"));
		fromTag = getIntent().getStringExtra("tag");

		clubId = getIntent().getStringExtra("id");
		imageLoader = new AsyncImageLoader(this.context);
		String picUrl = "";
		picView = (ImageView) this
				.findViewById(R.id.iv_pic_bookClubsFacilities);
		// String concatenation turns a missing "pic" extra into the text "null" rather than a null
		// reference.
		picUrl += getIntent().getStringExtra("pic");
		// The view's tag records which URL this picture was requested with.
		picView.setTag(picUrl);
		Drawable drawable = imageLoader.loadDrawable(picUrl,
				BaseActivity.imageKey(picUrl),
				new FacilityImageCallback(this));

		// A null drawable means the image is not available yet, so the default icon is shown.
		if (drawable == null) {
			picView.setImageResource(R.drawable.icon_alldefault);
		} else {
			picView.setImageDrawable(drawable);
		}

		// 设置回退摁钮
		this.findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new FacilityClubsListNavListener(this));

		// 设置语言
		setBookButtonText(Act_tab.language);

		// 设置监听
		findViewById(R.id.btn_book_bookClubsFacilities)
				.setOnClickListener(new FacilityBookTimeListener(this));

		summaryView = (WebView) this
				.findViewById(R.id.wv_content_bookClubsFacilities);
		// Single-column layout and overview mode make the summary HTML fit the view's width.
		summaryView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		summaryView.getSettings().setLoadWithOverviewMode(true);
		summaryView.setBackgroundColor(Color.TRANSPARENT);

		// The request goes through the parent activity, and its reply comes back to onResult
		// tagged REQUEST_CLUBLISTITEM.
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("type", "21"));
		pairs.add(new BasicNameValuePair("Id", clubId));
		Log.e("id",clubId);
		pairs.add(new BasicNameValuePair("language", Act_tab.language));
		apiTask.execute(this.getParent(), "clubListItem", pairs,
				StaticData.REQUEST_CLUBLISTITEM);
	}

	@Override
	public void onResult(Message msg, Object data, int type) {
		// The reply is a JSON string, and its "Summary" field is HTML. A JSONException leaves the
		// web view unchanged.
		if (type == StaticData.REQUEST_CLUBLISTITEM) {
			if (data != null) {
				try {
					JSONObject object = new JSONObject((String) data);
					String str = object.getString("Summary");

					// With a null base URL, the HTML is shown without resolving relative links
					// against any site.
					summaryView.loadDataWithBaseURL(null, str, "text/html",
							"UTF-8", null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (type == StaticData.REQUEST_GETBOOKTIME && data != null) {
			Result_bookTime result = (Result_bookTime) data;
			Data_bookTime info = new Data_bookTime();
			// Nothing happens unless the result code is "1". An empty data list falls through to
			// the can't-book dialog below.
			if (result.getResult().equals("1")) {
				if (result.getData().size() > 0){
					for (int i = 0; i < result.getData().size(); i++) {
						// Later matches overwrite earlier ones, so the last entry whose ID equals
						// clubId is used.
						if ((result.getData().get(i).getID().equals(this.clubId))) {
							info = result.getData().get(i);

						}
					}

 					// Only hourly billing at location "LOT11" leads to time selection. Anything
 					// else shows the dialog.
 					if (info.getBillingMode().equals("BM_Hour")&&info.getFLocation().equals("LOT11")) {

						// The next screen is started in the group's LocalActivityManager, and its
						// decor view replaces the group's content, so it stays inside the same
						// tab. "FTID" and "name" are passed on unchanged.
						if (fromTag.equals("Act_home")) {
							Intent intent = new Intent(context,
									Act_dateTime.class)
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("tag", fromTag);
							intent.putExtra("name", getIntent().getStringExtra("name"));
							intent.putExtra("FTID",getIntent().getStringExtra("FTID"));
							intent.putExtra("ID", clubId);
							View v =  GroupAct_home.currentGroup.getLocalActivityManager()
								.startActivity("Act_dateTime", intent)
								.getDecorView();
							GroupAct_home.currentGroup.setContentView(v);
						} else if (fromTag.equals("Act_member")) {
							Intent intent = new Intent(context,
									Act_dateTime.class)
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("tag", fromTag);
							intent.putExtra("name", getIntent().getStringExtra("name"));
							intent.putExtra("FTID",getIntent().getStringExtra("FTID"));
							intent.putExtra("ID", clubId);
							View v =  GroupAct_member.currentGroup.getLocalActivityManager()
								.startActivity("Act_dateTime", intent)
								.getDecorView();
							GroupAct_member.currentGroup.setContentView(v);
						}
					}

					else {
						final AlertDialog dialog = (new AlertDialog.Builder(
								getParent())).create();
						// The dialog is shown before setContentView, so the custom layout replaces
						// the content AlertDialog installs on show.
						dialog.show();
						Window window = dialog.getWindow();
						if (Act_tab.language.equals("CN"))
							window.setContentView(R.layout.view_cannotbook_cn);
						else if (Act_tab.language.equals("TW"))
							window.setContentView(R.layout.view_cannotbook_tw);

						else if (Act_tab.language.equals("EN"))
							window.setContentView(R.layout.view_cannotbook_en);

						Button btnSure = (Button) window
								.findViewById(R.id.btn_sure_dialog_cannotBook_cn);
						btnSure.setOnClickListener(new FacilitiesCancelListener(
								this, dialog));
					}
				}
				else {
					final AlertDialog dialog = (new AlertDialog.Builder(
							getParent())).create();
					dialog.show();
					Window window = dialog.getWindow();
					if (Act_tab.language.equals("CN"))
						window.setContentView(R.layout.view_cannotbook_cn);
					else if (Act_tab.language.equals("TW"))
						window.setContentView(R.layout.view_cannotbook_tw);

					else if (Act_tab.language.equals("EN"))
						window.setContentView(R.layout.view_cannotbook_en);

					Button btnSure = (Button) window
							.findViewById(R.id.btn_sure_dialog_cannotBook_cn);
					btnSure.setOnClickListener(new FacilitiesCancelButtonListener(
							this, dialog));

				}
			}
		}

	}

	/**
	 * 返回时回到俱乐部列表
	 */
	@Override
	public void onBackPressed() {
		// A tag other than "Act_home" or "Act_member" makes the back key do nothing, because super
		// is never called.
		if (fromTag.equals("Act_home")) {
			Intent intent = new Intent(this, Act_clubsList.class);
			View v = GroupAct_home.currentGroup.getLocalActivityManager()
					.startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(v);
		} else if (fromTag.equals("Act_member")) {
			Intent intent = new Intent(this, Act_clubsList.class);
			View v = GroupAct_member.currentGroup.getLocalActivityManager()
					.startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(v);
		}
	}
}
