/*
 * Shows club courses grouped by category. initViews sends a type 17 "clublist" request. onResult
 * parses the "first" array of categories, each with an optional "second" array of items. It then
 * files items under the category whose Id equals their FTID and adds one ClubListView per category
 * to the container. Back reopens Act_bookClubs_club inside the activity group chosen by the "tag"
 * extra.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.bean.ClubListItem;
import com.belnofen.oasis.bean.ClubListType;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.ClubListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社團課程清單
 * 
 */
public class Act_clubsList extends BaseActivity implements ResultCallback,
		ApiResultCallback {
	private LinearLayout clubsContainer;	//社團容器
	/**
	 * Passed to each ClubListView and tested in onBackPressed, so the starting intent must supply
	 * it.
	 */
	String tag = "";

	// 社團課程類別
	private List<ClubListType> clubTypes = new ArrayList<ClubListType>();
	// 社團課程項目
	private List<ClubListItem> clubItems = new ArrayList<ClubListItem>();
	private int currentIndex = 0;	//目前社團index

	/**
	 * Only the title changes. Unknown language codes leave it as laid out.
	 */
	private void applyLanguage(String lan) {
		if (lan.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(R.string.title_clubList_tw);

		} else if (lan.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(R.string.title_clubList_cn);
		} else if (lan.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(R.string.title_clubList_en);
		}
	}

	/**
	 * 初始化
	 */
	protected void initViews() {
		setContentView(R.layout.act_clubslist);
		tag = getIntent().getStringExtra("tag");
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton)findViewById(R.id.btn_back_titleClub)).setImageResource(R.drawable.icon_back);
		//返回鈕
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new ClubsListBackListener(Act_clubsList.this));
		// 社團容器
		clubsContainer = (LinearLayout) findViewById(R.id.ll_clubsList_clubList);
		
		httpTask = new ApiTask();
		httpTask.setListener(Act_clubsList.this);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// clubList：社團清單
		params.add(new BasicNameValuePair("type", "17"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// The reply is routed to onResult with the club-list type.
		httpTask.execute(getParent(), "clublist", params, StaticData.REQUEST_CLUBLIST);	
	}

	public void onResult(Message msg, Object result, int type) {
		switch (type) {
		// Category replies are accepted but ignored.
		case StaticData.REQUEST_CLUBLISTTYPE:// 社團課程類別
			break;
		case StaticData.REQUEST_CLUBLIST:// 社團清單
			if (result != null) {
				try {
					// The result must be the raw JSON text as a String.
					JSONObject jsonObj = new JSONObject((String) result);
					// A missing "first" key throws JSONException, which leaves the container
					// empty.
					JSONArray jsonArray = jsonObj.getJSONArray("first");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject clubType = jsonArray.getJSONObject(i);
						ClubListType item = new ClubListType();
						item.setId(clubType.getString("Id"));
						item.setTitle(clubType.getString("Title"));
						clubTypes.add(item);
						// getString turns an array value into its JSON text, which is not "". Only
						// an empty-string "second" skips this category's items.
						if (!clubType.getString("second").equals("")) {
							JSONArray arrayItems = clubType.getJSONArray("second");
							for (int j = 0; j < arrayItems.length(); j++) {
								JSONObject clubItem = arrayItems.getJSONObject(j);
								ClubListItem clubListItem = new ClubListItem();
								// Each getString throws if its key is missing. That aborts the
								// whole parse, and because views are built only after parsing, no
								// categories are shown at all.
								clubListItem.setId(clubItem.getString("Id"));
								clubListItem.setName(clubItem.getString("Name"));
								clubListItem.setPic(clubItem.getString("Pic"));
								clubListItem.setBeforeDay(clubItem.getString("BeforeDay"));
								clubListItem.setBillingMode(clubItem.getString("BillingMode"));
								clubListItem.setFCode(clubItem.getString("FCode"));
								clubListItem.setFTID(clubItem.getString("FTID"));
								clubListItem.setMaxUseTime(clubItem.getString("MaxUseTime"));
								clubListItem.setMinUnit(clubItem.getString("MinUnit"));
								clubListItem.setMinUseTime(clubItem.getString("MinUseTime"));
								clubListItem.setSummary(clubItem.getString("Summary"));
								clubListItem.setOrgID(clubItem.getString("OrgID"));
								clubListItem.setFname_EN(clubItem.getString("Fname_EN"));
								clubListItem.setFname_SI(clubItem.getString("Fname_SI"));
								clubItems.add(clubListItem);
							}
						}
					}
					// For example, categories 1 and 2 with items whose FTIDs are 1, 1 and 3 give
					// category 1 two items and category 2 none. The FTID 3 item is shown nowhere.
					// Neither list is cleared, so a repeated reply would duplicate entries.
					for (int i = 0; i < clubTypes.size(); i++) {
						List<ClubListItem> clubListItems = new ArrayList<ClubListItem>();
						String FTID = clubTypes.get(i).getId();
						for (int j = 0; j < clubItems.size(); j++) {
							if (clubItems.get(j).getFTID().equals(FTID)) {
								clubListItems.add(clubItems.get(j));
							}
						}
						//產生社團項目
						ClubListView view = new ClubListView(context, clubTypes.get(i), clubListItems, tag);
						clubsContainer.addView(view);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Both branches restart the same booking screen; they differ only in which group hosts it.
		// Other tags make Back do nothing.
		if (tag.equals("Act_home")) {
			Intent intent = new Intent(context, Act_bookClubs_club.class);
			Window window = GroupAct_home.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_bookClubs_club", intent);
			View view = window.getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		} else if (tag.equals("Act_member")) {
			Intent intent = new Intent(context, Act_bookClubs_club.class);
			Window window = GroupAct_member.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_bookClubs_club", intent);
			View view = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}

	protected void onResume() {
		applyLanguage(Act_tab.language);
		super.onResume();
	}

}
