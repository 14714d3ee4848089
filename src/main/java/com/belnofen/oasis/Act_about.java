/*
 * Shows the about page: onCreate builds the layout, turns the title's back button into a menu icon
 * with its own listener, and hooks the address, summary, transport and photo wall rows to their
 * listeners, while onResume relabels the rows from the shared language code in Act_tab. A back
 * press first closes Act_tab's shared sidebar if it is open, and otherwise uses a two-press timer
 * to leave the app.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnofen.oasis.util.Utils;

public class Act_about extends Activity {
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; it starts at zero, so
	 * the first press always shows the hint.
	 */
	private long lastBackPressTime = 0;

	// 切换語言文字顯示
	private void applyLanguage(String c) {
		// Codes other than TW, CN and EN match no branch and leave the labels as they were.
		if (c.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_aboutUs_tw));
			((TextView) findViewById(R.id.tv_summary_about)).setText(R.string.Introduction_tw);
			((TextView) findViewById(R.id.tv_location_about)).setText(R.string.Location_tw);
			((TextView) findViewById(R.id.tv_transport_about)).setText(R.string.Traffic_tw);
			((TextView) findViewById(R.id.tv_photoWall_about)).setText(R.string.PhotoWall_tw);
		} else if (c.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_aboutUs_cn));
			((TextView) findViewById(R.id.tv_summary_about)).setText(R.string.Introduction);
			((TextView) findViewById(R.id.tv_location_about)).setText(R.string.Location);
			((TextView) findViewById(R.id.tv_transport_about)).setText(R.string.Traffic);
			((TextView) findViewById(R.id.tv_photoWall_about)).setText(R.string.PhotoWall);
		} else if (c.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_aboutUs_en));
			((TextView) findViewById(R.id.tv_summary_about)).setText(R.string.Introduction_en);
			((TextView) findViewById(R.id.tv_location_about)).setText(R.string.Location_en);
			((TextView) findViewById(R.id.tv_transport_about)).setText(R.string.Traffic_en);
			((TextView) findViewById(R.id.tv_photoWall_about)).setText(R.string.PhotoWall_en);
		}
	}

	@Override
	public void onBackPressed() {
		// 侧边栏未隐藏时先隐藏
		if (!Act_tab.sidebar.isMenuClosed()) {
			Act_tab.sidebar.closeMenu();
		} else {
			// Worked example: a hint at 10000 ms and a second press at 11500 ms gives 1500, not
			// over 2000, so the app exits; a press at 12500 ms gives 2500, which only shows the
			// hint again and restarts the window.
			long currentTime = System.currentTimeMillis();
			if ((currentTime - lastBackPressTime) > 2000) {
				Utils.showToast(this, "再按一次退出", "再按一次退出", "Press again to exit");
				lastBackPressTime = currentTime;
			} else {
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, since the framework
		// rejects it once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);

		// 自定义标题 侧边栏切换按钮
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub)).setImageResource(R.drawable.menu);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new AboutClickListener(this));

		findViewById(R.id.rl_adress_about).setOnClickListener(new AboutMapClickListener(this));
		findViewById(R.id.rl_summary_about).setOnClickListener(new AboutSummaryClick(this));
		findViewById(R.id.rl_transport_about).setOnClickListener(new AboutTransportClick(this));
		findViewById(R.id.rl_photoWall_about).setOnClickListener(new PhotoWallOpenListener(this));
	}

	@Override
	protected void onResume() {
		// Applied on every resume, not just in onCreate, so a language chosen elsewhere shows up
		// when this page comes back.
		applyLanguage(Act_tab.language);
		super.onResume();
	}

}
