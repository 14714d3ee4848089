/*
 * Hub screen of the member area. onCreate wires the menu button and five entry rows to click
 * handlers that each receive this activity. It also registers a receiver for the
 * "com.belnofen.oasis.act_member.exitLogin" broadcast, which onDestroy unregisters. onResume sets
 * the title and row labels for Act_tab.language. Back closes the sidebar if it is open; otherwise
 * two presses within two seconds end the process.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnofen.oasis.util.Utils;

/**
 * 住户Tab界面
 */
public class Act_member extends Activity {

	/**
	 * Assigned only after registerExitReceiver has run, so it is still null while the receiver is
	 * being constructed.
	 */
	Context context;
	/**
	 * Kept so onDestroy can unregister the exact instance registered in onCreate.
	 */
	private MemberExitLoginReceiver exitReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_member);
		// Registration happens once per onCreate, which pairs it with the single unregister in
		// onDestroy.
		registerExitReceiver();
		context = this;
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub)).setImageResource(R.drawable.menu);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new MemberMenuClick(this));
		findViewById(R.id.rl_noticeInformation_memberArea).setOnClickListener(new MemberNoticeClick(this));
		findViewById(R.id.rl_classTab_member).setOnClickListener(new MemberClassTableClick(this));
		findViewById(R.id.rl_bookClub_memberArea).setOnClickListener(new MemberBookClubClick(this));
		findViewById(R.id.rl_managementFee_memberArea).setOnClickListener(new MemberManagementFeeClick(this));
		findViewById(R.id.rl_calendarOfEvents_memberArea).setOnClickListener(new MemberCalendarClick(this));
	}

	public void registerExitReceiver() {
		exitReceiver = new MemberExitLoginReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// Android delivers ordered broadcasts to higher-priority receivers first, so 1000 places
		// this receiver ahead of default-priority ones.
		intentFilter.setPriority(1000);
		intentFilter.addAction("com.belnofen.oasis.act_member.exitLogin");
		registerReceiver(exitReceiver, intentFilter);
	}

	@Override
	protected void onResume() {
		String language = Act_tab.language;
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("住戶登入");
			((TextView) findViewById(R.id.tv_tag_classTable_member)).setText(getResources().getString(R.string.tag_classTable_member_tw));
			((TextView) findViewById(R.id.tv_tag_bookClub_member)).setText(getResources().getString(R.string.tag_bookClub_member_tw));
			((TextView) findViewById(R.id.tv_tag_managementFee_member)).setText(getResources().getString(R.string.tag_managementFee_member_tw));
			((TextView) findViewById(R.id.tv_tag_noticeInformation_member)).setText(getResources().getString(R.string.tag_noticeInformation_member_tw));
			((TextView) findViewById(R.id.tv_tag_calendarOfEvents_member)).setText(getResources().getString(R.string.tag_calendarOfEvents_member_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("住户登入");
			((TextView) findViewById(R.id.tv_tag_classTable_member)).setText(getResources().getString(R.string.tag_classTable_member_cn));
			((TextView) findViewById(R.id.tv_tag_bookClub_member)).setText(getResources().getString(R.string.tag_bookClub_member_cn));
			((TextView) findViewById(R.id.tv_tag_managementFee_member)).setText(getResources().getString(R.string.tag_managementFee_member_cn));
			((TextView) findViewById(R.id.tv_tag_noticeInformation_member)).setText(getResources().getString(R.string.tag_noticeInformation_member_cn));
			((TextView) findViewById(R.id.tv_tag_calendarOfEvents_member)).setText(getResources().getString(R.string.tag_calendarOfEvents_member_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_member_en));
			((TextView) findViewById(R.id.tv_tag_classTable_member)).setText(getResources().getString(R.string.tag_classTable_member_en));
			((TextView) findViewById(R.id.tv_tag_bookClub_member)).setText(getResources().getString(R.string.tag_bookClub_member_en));
			((TextView) findViewById(R.id.tv_tag_managementFee_member)).setText(getResources().getString(R.string.tag_managementFee_member_en));
			((TextView) findViewById(R.id.tv_tag_noticeInformation_member)).setText(getResources().getString(R.string.tag_noticeInformation_member_en));
			((TextView) findViewById(R.id.tv_tag_calendarOfEvents_member)).setText(getResources().getString(R.string.tag_calendarOfEvents_member_en));
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered. The registration in onCreate prevents that here.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	/**
	 * Starting at 0 means the first back press is always more than 2000 ms later, so it always
	 * shows the toast.
	 */
	private long lastBackTime = 0;

	@Override
	public void onBackPressed() {
		// The shared sidebar in Act_tab takes priority: while it is open, back only closes it.
		if (! Act_tab.sidebar.isClosed()) {
			Act_tab.sidebar.close();
		} else {
			// Pressing at 10000 ms shows the toast. A second press at 11500 ms is 1500 ms later
			// and exits, while one at 12500 ms shows the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				Utils.showToast(this, "再按一次退出", "再按一次退出", "Press again to exit");
				lastBackTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid()); 
			}
		}
	}

}
