/*
 * Lists announcements. onCreate uses the "tag" intent extra to pick the title-bar button's icon
 * and click handler, attaches an item click listener to the list, and requests the announcements
 * in the current language. onResult wraps the returned notices in a NoticeAdapter and sets it on
 * the ListView. When the screen was opened from the member screen (tag "Act_member"), the back key
 * puts a fresh Act_member into the member tab group instead of finishing.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.oasis.adapter.NoticeAdapter;
import com.belnofen.oasis.bean.Notice_noticeInformation;
import com.belnofen.oasis.bean.Result_noticeInformation;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公告讯息
 * 
 */
public class Act_noticeInformation extends Activity implements ApiResultCallback {
	private NoticeAdapter noticeAdapter;
	private ListView noticeList;
	private Context context;
	private ApiTask noticeLoader;
	/**
	 * Marker of where the screen was opened from; the value "Act_member" switches both the title
	 * button and the back key to return into the member group.
	 */
	String tag = "";

	/**
	 * Replaced as a whole by the server list in onResult, not appended to.
	 */
	List<Notice_noticeInformation> notices = new ArrayList<Notice_noticeInformation>();

	/** 切换语言 */
	private void applyLanguage(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_notice_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_notice_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_notice_en));
		}
	}

	@Override
	public void onResult(Message msg, Object data, int requestCode) {
		// Other request codes and null data are ignored, which leaves the list without an adapter.
		if (requestCode == StaticData.REQUEST_NOTICEINFORMATION && data != null) {
			Result_noticeInformation noticeInformation = (Result_noticeInformation) data;
			notices = noticeInformation.getNotice();

			// A new adapter is built for each result instead of updating the previous one.
			noticeAdapter = new NoticeAdapter(context, notices);
			noticeList.setAdapter(noticeAdapter);
		}
	}

	@Override
	public void onBackPressed() {
		if (tag.equals("Act_member")) {

			Intent launchIntent = new Intent(Act_noticeInformation.this,
					Act_member.class);
			// The tag is passed on so that Act_member also knows it is running inside the member
			// group.
			launchIntent.putExtra("tag", tag);
			// Starting "Act_member" through the group's LocalActivityManager and setting its decor
			// view as the group's content swaps the screen in place inside the tab, instead of
			// using a normal activity transition.
			Window window = GroupAct_member.currentGroup
					.getLocalActivityManager().startActivity("Act_member",
							launchIntent);

			View view = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		} else {
			super.onBackPressed();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_noticeinformation);
		context = this;

		// The extra must be present, because equals is called on it just below; a launch without
		// "tag" fails here.
		tag = getIntent().getStringExtra("tag");
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		if (tag.equals("Act_member")) {
			((ImageButton) findViewById(R.id.btn_back_titleClub))
					.setImageResource(R.drawable.icon_back);
			findViewById(R.id.btn_back_titleClub).setOnClickListener(
					new NoticeBackToMemberClick(this));
		} else {
			((ImageButton) findViewById(R.id.btn_back_titleClub))
					.setImageResource(R.drawable.menu);
			findViewById(R.id.btn_back_titleClub).setOnClickListener(
					new NoticeMenuClick(this));
		}

		this.noticeList = (ListView) findViewById(R.id.lv_noticeInformation);
		noticeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		noticeList.setOnItemClickListener(new NoticeItemClickListener(this));

		// 加载公告讯息数据
		noticeLoader = new ApiTask();
		noticeLoader.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "12"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// The request code links the answer to the check in onResult; getParent() supplies the
		// hosting activity.
		noticeLoader.execute(this.getParent(), "noticeInformation", params,
				StaticData.REQUEST_NOTICEINFORMATION);

	}

	@Override
	protected void onResume() {
		// The title is set again on every resume, so a language change made elsewhere shows up
		// here.
		applyLanguage(Act_tab.language);
		super.onResume();
	}
}
