/*
 * Builds the home screen shown inside a parent activity: it marks the active language button,
 * localises three tile images and the title, and attaches a click listener object to each tile and
 * language button. It then sends one "datetime" request through ApiTask with this activity as
 * listener, and onResult stores the date part of the reply in the static serverDatetime for other
 * screens to read. The language comes from Act_tab.language at creation time, so
 * changeLanguagePage must be called again for a later change to show here.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_home extends Activity implements ApiResultCallback {
	/**
	 * Created in onCreate and kept so the pending request stays reachable; its listener is this
	 * activity.
	 */
	protected ApiTask requestTask;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint, and 0 before any
	 * press, so the first press always shows the hint.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Shared across the app and holds "" until a reply with a space-separated datetime arrives; a
	 * reply without a space leaves the previous value in place.
	 */
	public static String serverDatetime = "";
	SharedPreferences languagePrefs;

	/**
	 * Only "TW", "CN" and "EN" change anything; any other code leaves the views as they are, and a
	 * null language throws a NullPointerException.
	 */
	final void changeLanguagePage(String language) {
		if (language.equals("TW")) {
			((ImageView) findViewById(R.id.iv_bookclub_home))
					.setImageResource(R.drawable.text_bookclub_tw);
			((ImageView) findViewById(R.id.iv_managementfee_home))
					.setImageResource(R.drawable.text_managementfee_tw);
			((ImageView) findViewById(R.id.iv_clubs_home))
					.setImageResource(R.drawable.text_club_tw);
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_oneOasis_tw));
		} else if (language.equals("CN")) {
			((ImageView) findViewById(R.id.iv_bookclub_home))
					.setImageResource(R.drawable.book_text);
			((ImageView) findViewById(R.id.iv_managementfee_home))
					.setImageResource(R.drawable.managementfee_text);
			((ImageView) findViewById(R.id.iv_clubs_home))
					.setImageResource(R.drawable.clubs_text);
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_oneOasis_cn));
		} else if (language.equals("EN")) {
			((ImageView) findViewById(R.id.iv_bookclub_home))
					.setImageResource(R.drawable.text_bookclub_en);
			((ImageView) findViewById(R.id.iv_managementfee_home))
					.setImageResource(R.drawable.text_managementfee_en);
			((ImageView) findViewById(R.id.iv_clubs_home))
					.setImageResource(R.drawable.text_club_en);
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_oneOasis_en));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, or Android throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home);
		languagePrefs = getSharedPreferences("language", MODE_PRIVATE);

		// Exactly one of the three language buttons gets its "click" image for the current code;
		// an unknown code leaves all three as the layout defines them.
		if (Act_tab.language.equals("CN")) {
			((ImageButton) findViewById(R.id.iv_eng_home))
					.setImageResource(R.drawable.eng_deault);
			((ImageButton) findViewById(R.id.iv_tw_home))
					.setImageResource(R.drawable.traditional_default);
			((ImageButton) findViewById(R.id.iv_simplified_home))
					.setImageResource(R.drawable.simplified_click);
		} else if (Act_tab.language.equals("EN")) {
			((ImageButton) findViewById(R.id.iv_eng_home))
					.setImageResource(R.drawable.eng_click);
			((ImageButton) findViewById(R.id.iv_tw_home))
					.setImageResource(R.drawable.traditional_default);
			((ImageButton) findViewById(R.id.iv_simplified_home))
					.setImageResource(R.drawable.simplified_default);
		} else if (Act_tab.language.equals("TW")) {
			((ImageButton) findViewById(R.id.iv_eng_home))
					.setImageResource(R.drawable.eng_deault);
			((ImageButton) findViewById(R.id.iv_tw_home))
					.setImageResource(R.drawable.traditional_click);
			((ImageButton) findViewById(R.id.iv_simplified_home))
					.setImageResource(R.drawable.simplified_default);
		}

		((ImageButton) findViewById(R.id.btn_back_titleClub))
				.setImageResource(R.drawable.menu);
		// Each listener gets this activity, so it can reach this screen's views and methods such
		// as changeLanguagePage.
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new HomeMenuClickListener(this));
		findViewById(R.id.rl_bookClubs_home).setOnClickListener(
				new HomeClubClickListener(this));
		findViewById(R.id.rl_managementFee_home).setOnClickListener(
				new HomeClassTableClickListener(this));
		findViewById(R.id.rl_developers_home).setOnClickListener(
				new HomeNoticeTabClickListener(this));
		findViewById(R.id.iv_eng_home).setOnClickListener(
				new HomeLanguageEnClickListener(this));
		findViewById(R.id.iv_tw_home).setOnClickListener(
				new HomeLanguageTwClickListener(this));
		findViewById(R.id.iv_simplified_home).setOnClickListener(
				new HomeLanguageCnClickListener(this));
		// Runs after the listeners are attached so the tiles and title match the language already
		// highlighted above.
		changeLanguagePage(Act_tab.language);

		requestTask = new ApiTask();
		// The listener has to be set before execute, because onResult is how the reply comes back.
		requestTask.setListener(this);

		List<BasicNameValuePair> datetimeParams = new ArrayList<BasicNameValuePair>();
		datetimeParams.add(new BasicNameValuePair("type", "24"));
		datetimeParams.add(new BasicNameValuePair("language", Act_tab.language));
		// The REQUEST_DATETIME tag comes back as the type argument of onResult, which uses it to
		// tell this reply apart; getParent() is the hosting activity rather than this one.
		requestTask.execute(getParent(), "datetime", datetimeParams,
				StaticData.REQUEST_DATETIME);
	}

	@Override
	public void onBackPressed() {
		// An open sidebar takes priority, so a back press only closes it and never counts towards
		// exiting.
		if (!Act_tab.sidebar.isMenuClosed()) {
			Act_tab.sidebar.closeMenu();
		} else {
			// Two presses within 2000 ms exit. For example, a press at 10000 shows the hint and
			// stores 10000; a press at 11500 gives 1500, which is not over 2000, so the app exits.
			// A press at 12500 instead gives 2500, so the hint is shown again and the timer
			// restarts.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Utils.showToast(this, "再按一次退出", "再按一次退出", "Press again to exit");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	@Override
	public void onResult(Message message, Object result, int type) {
		// 讀取完成
		if (type == StaticData.REQUEST_DATETIME && result != null) {
			try {
				// The result is cast to String, so a non-String result throws a
				// ClassCastException, which the catch below does not handle.
				JSONObject datetimeResult = new JSONObject((String) result);
				String datetime = datetimeResult.getString("datetime");
				if (!TextUtils.isEmpty(datetime)) {
					String[] datetimes = datetime.split(" ");
					// For a reply such as "d t" the split gives ["d", "t"], so "d" is stored.
					if (datetimes.length > 1) {
						serverDatetime = datetimes[0];
					}
					Log.e("datetime1", serverDatetime);
				}
			} catch (JSONException e) {
				// A malformed body or a missing "datetime" key ends up here, and serverDatetime
				// keeps its earlier value.
				e.printStackTrace();
			}
		}
	}

}
