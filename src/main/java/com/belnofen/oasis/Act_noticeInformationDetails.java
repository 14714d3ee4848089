/*
 * Shows a single announcement. initLayout reads the tag, title, time and HTML content from the
 * launching intent, puts the title and time into text views, and renders the content in a WebView.
 * The back key rebuilds the notice list screen inside either the member tab group or the notice
 * tab group, chosen by the tag, instead of finishing.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 公告讯息 内容
 * 
 */
public class Act_noticeInformationDetails extends BaseActivity {
	private TextView timeText, titleText;
	private WebView contentView;
	String tag = "";
	/**
	 * The empty defaults are overwritten from the intent in initLayout, and getStringExtra returns
	 * null for any extra that is absent.
	 */
	private String title = "", time = "", content = "";

	/** 切换语言 */
	private void applyLanguage(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(
							R.string.title_noticeDetails_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(
							R.string.title_noticeDetails_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(
							R.string.title_noticeDetails_en));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.act_noticeinformationdetails);
		tag = this.getIntent().getStringExtra("tag");
		title = this.getIntent().getStringExtra("title");
		time = this.getIntent().getStringExtra("time");
		content = this.getIntent().getStringExtra("content");
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub))
				.setImageResource(R.drawable.icon_back);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new NoticeDetailsBackClick(this));
		this.timeText = (TextView) this
				.findViewById(R.id.tv_time_noticeInformationDetails);
		this.titleText = (TextView) this
				.findViewById(R.id.tv_title_noticeInformationDetails);
		this.contentView = (WebView) this
				.findViewById(R.id.wv_content_noticeInformationDetails);
		// Single-column layout together with overview mode fits the HTML to the view width instead
		// of letting it run wide.
		contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		contentView.getSettings().setLoadWithOverviewMode(true);
		timeText.setText(time);
		this.titleText.setText(title);
		// The content string is rendered directly as UTF-8 HTML with no base URL, so it comes from
		// the intent extra rather than from a page address.
		contentView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
	}

	@Override
	public void onBackPressed() {
		// The tag decides which tab group hosts the rebuilt list: "Act_member" uses the member
		// group and any other value uses the notice group; a null tag throws here.
		if (tag.equals("Act_member")) {
			Intent launchIntent = new Intent(context,
					Act_noticeInformation.class);
			Window window = GroupAct_member.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_noticeInformation", launchIntent);
			View view = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		} else {
			Intent launchIntent = new Intent(context,
					Act_noticeInformation.class);
			// Replacing the group's content view with the new window's decor view swaps the screen
			// in place inside the tab.
			Window window = GroupAct_noticeInformation.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_noticeInformation", launchIntent);
			View view = window.getDecorView();
			GroupAct_noticeInformation.currentGroup.setContentView(view);
		}
	}

	@Override
	protected void onResume() {
		// The title is set per language on every resume, so a language change made elsewhere shows
		// up here.
		applyLanguage(Act_tab.language);
		super.onResume();
	}
}
