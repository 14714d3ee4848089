/*
 * Shows one club's details: opening time, address, size, phone, fax and email. initContent wires
 * the back, phone, email, amenities and records controls and sends a "club" request with type 16
 * and the current language. onResult parses the JSON reply into the string fields and fills the
 * matching TextViews. Labels and button texts are reset from Act_tab's language on each resume,
 * and the back key uses the "tag" extra to restart either Act_home or Act_member in its group.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_bookClubs_club extends BaseActivity implements ApiResultCallback {
	/**
	 * Name of the screen that opened this one, from the intent's "tag" extra; onBackPressed
	 * compares it with "Act_home" and "Act_member".
	 */
	String tag = "";

	/**
	 * Each detail field starts empty and holds the last value that onResult parsed.
	 */
	private String openTime = "";
	private String address = "";
	private String clubScale = "";
	/**
	 * tel and email have package access, unlike the other detail fields; both keep the empty
	 * string until a reply is parsed.
	 */
	String tel = "";
	private String fax = "";
	String email = "";

	// 改变语言
	private void applyLanguageTexts(String c) {
		// Every branch sets the same nine views; any code other than TW, CN or EN leaves them as
		// the layout set them.
		if (c.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_clubOasis_tw));
			((TextView) findViewById(R.id.tv_tag_openTime_clubOasis)).setText(getResources().getString(R.string.bookClubs_openTime_tw));
			((TextView) findViewById(R.id.tv_tag_adress_clubOasis)).setText(getResources().getString(R.string.bookClubs_adress_tw));
			((TextView) findViewById(R.id.tv_tag_description_clubOasis)).setText(getResources().getString(R.string.bookClubs_clubArea_tw));
			((TextView) findViewById(R.id.tv_tag_tel_clubOasis)).setText(getResources().getString(R.string.bookClubs_phone_tw));
			((TextView) findViewById(R.id.tv_tag_fax_clubOasis)).setText(getResources().getString(R.string.bookClubs_fax_tw));
			((TextView) findViewById(R.id.tv_tag_email_clubOasis)).setText(getResources().getString(R.string.bookClubs_email_tw));
			((Button) findViewById(R.id.btn_myRecord_bookClubs)).setText(getResources().getString(R.string.bookClubs_myRecords_tw));
			((Button) findViewById(R.id.btn_seeAllAmenities_bookClubs)).setText(getResources().getString(R.string.bookClubs_seeAllAmenities_tw));
		} else if (c.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_clubOasis_cn));
			((TextView) findViewById(R.id.tv_tag_openTime_clubOasis)).setText(getResources().getString(R.string.bookClubs_openTime_cn));
			((TextView) findViewById(R.id.tv_tag_adress_clubOasis)).setText(getResources().getString(R.string.bookClubs_adress_cn));
			((TextView) findViewById(R.id.tv_tag_description_clubOasis)).setText(getResources().getString(R.string.bookClubs_clubArea_cn));
			((TextView) findViewById(R.id.tv_tag_tel_clubOasis)).setText(getResources().getString(R.string.bookClubs_phone_cn));
			((TextView) findViewById(R.id.tv_tag_fax_clubOasis)).setText(getResources().getString(R.string.bookClubs_fax_cn));
			((TextView) findViewById(R.id.tv_tag_email_clubOasis)).setText(getResources().getString(R.string.bookClubs_email_cn));
			((Button) findViewById(R.id.btn_myRecord_bookClubs)).setText(getResources().getString(R.string.bookClubs_myRecords_cn));
			((Button) findViewById(R.id.btn_seeAllAmenities_bookClubs)).setText(getResources().getString(R.string.bookClubs_seeAllAmenities_cn));
		} else if (c.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_clubOasis_en));
			((TextView) findViewById(R.id.tv_tag_openTime_clubOasis)).setText(getResources().getString(R.string.bookClubs_openTime_en));
			((TextView) findViewById(R.id.tv_tag_adress_clubOasis)).setText(getResources().getString(R.string.bookClubs_adress_en));
			((TextView) findViewById(R.id.tv_tag_description_clubOasis)).setText(getResources().getString(R.string.bookClubs_clubArea_en));
			((TextView) findViewById(R.id.tv_tag_tel_clubOasis)).setText(getResources().getString(R.string.bookClubs_phone_en));
			((TextView) findViewById(R.id.tv_tag_fax_clubOasis)).setText(getResources().getString(R.string.bookClubs_fax_en));
			((TextView) findViewById(R.id.tv_tag_email_clubOasis)).setText(getResources().getString(R.string.bookClubs_email_en));
			((Button) findViewById(R.id.btn_myRecord_bookClubs)).setText(getResources().getString(R.string.bookClubs_myRecords_en));
			((Button) findViewById(R.id.btn_seeAllAmenities_bookClubs)).setText(getResources().getString(R.string.bookClubs_seeAllAmenities_en));
		}
	}

	@Override
	protected void initContent() {
		setContentView(R.layout.act_bookclubs_club);

		tag = getIntent().getStringExtra("tag");

		// 头部点击返回
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new ClubsHomeBackListener(this));

		// 点击电话标签
		findViewById(R.id.tv_tag_tel_clubOasis).setOnClickListener(new DialClubPhoneListener(this));

		// 点击电话号码
		findViewById(R.id.tv_phone_bookclubs_club).setOnClickListener(new DialClubPhoneListener(this));

		// 点击email标签
		findViewById(R.id.tv_tag_email_clubOasis).setOnClickListener(new EmailClubListener(this));

		// 点击email地址
		findViewById(R.id.tv_email_bookclubs_club).setOnClickListener(new EmailClubListener(this));

		// 点击查看全部设施
		findViewById(R.id.btn_seeAllAmenities_bookClubs).setOnClickListener(new ClubsListNavListener(this));

		// 点击 我的记录
		findViewById(R.id.btn_myRecord_bookClubs).setOnClickListener(new MyOrderNavListener(this));

		// 获取会所信息
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "16"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// The parent activity is passed rather than this one; the reply returns through onResult
		// tagged with REQUEST_CLUB.
		apiTask.execute(getParent(), "club", params, StaticData.REQUEST_CLUB);
	}

	@Override
	public void onResult(Message message, Object rs, int requestCode) {
		try {
			// Other request codes and null results are skipped.
			if (requestCode == StaticData.REQUEST_CLUB && rs != null) {
				JSONObject json = new JSONObject((String) rs);
				// getString throws if a key is missing, so all six keys must be present before any
				// view changes: if "Fax" is absent, openTime, address, clubScale and tel are
				// already stored but no TextView is updated.
				openTime = json.getString("DateTime");
				address = json.getString("Address");
				clubScale = json.getString("ClubScale");
				tel = json.getString("Tel");
				fax = json.getString("Fax");
				email = json.getString("Email");
				((TextView) findViewById(R.id.tv_openTime_bookclubs_club)).setText(openTime);
				((TextView) findViewById(R.id.tv_adress_bookclubs_club)).setText(address);
				((TextView) findViewById(R.id.tv_clubArea_bookclubs_club)).setText(clubScale);
				((TextView) findViewById(R.id.tv_phone_bookclubs_club)).setText(tel);
				((TextView) findViewById(R.id.tv_fax_bookclubs_club)).setText(fax);
				((TextView) findViewById(R.id.tv_email_bookclubs_club)).setText(email);
			}
		} catch (JSONException e) {
			// Bad JSON or a missing key only prints the stack trace; the views keep their earlier
			// text.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// 根据跳转过来的tag判断跳转回哪里
		if (tag.equals("Act_home")) {
			Intent i = new Intent(Act_bookClubs_club.this, Act_home.class);
			View groupView = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_home", i).getDecorView();
			GroupAct_home.currentGroup.setContentView(groupView);
		} else if (tag.equals("Act_member")) {
			Intent i = new Intent(Act_bookClubs_club.this, Act_member.class);
			View groupView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", i).getDecorView();
			GroupAct_member.currentGroup.setContentView(groupView);
		}
	}

	@Override
	protected void onResume() {
		// Set on each resume so the labels follow a language changed while this page was hidden.
		applyLanguageTexts(Act_tab.language);

		super.onResume();
	}
}
