/*
 * Shows one event's title, time, place and HTML summary, all passed in through intent extras by
 * the caller. The time and place labels get a prefix in the language that Act_tab.language names
 * at creation, while the screen title follows it on every resume. The device back key swaps the
 * member tab group to the events calendar.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class Act_eventsDetails extends BaseActivity {
	private String eventTitle = "", startTime = "", place = "", summary = "";
	private WebView summaryView;

	private void applyLanguageLabels(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(
					R.string.title_eventsDetails_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(
					R.string.title_eventsDetails_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(
					R.string.title_eventsDetails_en));
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.act_eventsdetails);

		Intent intent = getIntent();
		eventTitle = intent.getStringExtra("title");
		startTime = intent.getStringExtra("startTime");
		place = intent.getStringExtra("place");
		summary = intent.getStringExtra("summary");

		((TextView) findViewById(R.id.tv_title_eventsDetails))
				.setText(eventTitle);
		// Labels use full-width colons; with any other language code the time and place views keep
		// their layout text.
		if (Act_tab.language.equals("TW")) {

			((TextView) findViewById(R.id.tv_startTime_eventsDetails))
			.setText("活動時間：" + startTime);
			((TextView) findViewById(R.id.tv_place_eventsDetails)).setText("活動地點："
					+ place);
		} else if (Act_tab.language.equals("CN")) {
			((TextView) findViewById(R.id.tv_startTime_eventsDetails))
			.setText("活动时间：" + startTime);
			((TextView) findViewById(R.id.tv_place_eventsDetails)).setText("活动地点："
					+ place);
		} else if (Act_tab.language.equals("EN")) {
			((TextView) findViewById(R.id.tv_startTime_eventsDetails))
			.setText("Time：" + startTime);
			((TextView) findViewById(R.id.tv_place_eventsDetails)).setText("Place："
					+ place);
		}
		
		summaryView = (WebView) findViewById(R.id.wv_summary_eventsDetails);
		summaryView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		summaryView.getSettings().setLoadWithOverviewMode(true);

		// The summary extra is HTML, rendered as UTF-8 with no base URL.
		summaryView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8",
				null);
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new EventsDetailsClickListener(this));
		
	}

	@Override
	public void onBackPressed() {
		// Always goes back through the member tab group, starting Act_calendarOfEvents under that
		// id and showing its decor view. super is not called, so the default back handling does
		// not run.
		Intent intent = new Intent(context, Act_calendarOfEvents.class);
		Window w = GroupAct_member.currentGroup.getLocalActivityManager()
				.startActivity("Act_calendarOfEvents", intent);
		View view = w.getDecorView();
		GroupAct_member.currentGroup.setContentView(view);
	}

	@Override
	protected void onResume() {
		applyLanguageLabels(Act_tab.language);
		super.onResume();
	}
}
