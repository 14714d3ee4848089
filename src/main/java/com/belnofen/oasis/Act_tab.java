/*
 * Builds the app's main screen: a tab host with five tabs, each launching its own group activity,
 * plus a sidebar menu and an update-check reply handler. The language code is read from the
 * "language" preferences in onCreate and kept in the static language field. updateTabIcons,
 * applySidebarLanguage and the update dialog all read it, and other screens read Act_tab.language
 * too. onCreate has a required order: preferences, then the sidebar, then the tabs, then the
 * icons, then the receiver. Tab changes map a tag to an index and repaint every tab icon.
 * onDestroy unregisters the receiver and saves the current language, so the next onCreate picks it
 * up.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sidebar.SidebarView;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own tab-change listener through onTabChanged and as the result callback for
 * network requests through onResult.
 */
public class Act_tab extends TabActivity implements TabHost.OnTabChangeListener, ApiResultCallback {

	/**
	 * Public and static so other screens can reach the host; setupTabs assigns it.
	 */
	public static TabHost tabHost;
	/**
	 * Tags are matched in onTabChanged with endsWith; none of the five ends with another, so each
	 * tab id matches once.
	 */
	private String homeTag = "HOME", aboutTag = "ABOUT", contactTag = "CONTACT", memberTag = "MEMBER", noticeTag = "NOTICEINFORMATION";
	/**
	 * Static, so the selected index outlives this activity instance within the process and is
	 * restored by setupTabs; the valid range is 0 to 4.
	 */
	public static int currentTab = 0;
	/**
	 * Indicator views in the order addTab was called; the list index is the tab index used by
	 * updateTabIcons.
	 */
	public static List<View> tabViews;
	public static boolean isLoggedIn = false;
	public static SidebarView sidebar = null;
	/**
	 * Expected values are "CN", "TW" and "EN"; any other value makes the language-specific
	 * branches below do nothing.
	 */
	public static String language = "CN";
	private SharedPreferences prefs;
	private TabLanguageChangeReceiver languageReceiver;
	ApiTask requestHelper;

	/**
	 * 切换tab图标状态
	 */
	public static void updateTabIcons(int index) {
		// Highlights the selected tab by giving it its "click" drawable and giving the other four
		// their "default" drawable, in the current language; for example, index 2 with "EN" sets
		// member_en_click on the third view and the four other default drawables. An index outside
		// 0 to 4, or an unknown language, leaves every background as it was. tabViews must already
		// hold five LinearLayout views, so setupTabs has to run first.
		LinearLayout tab1 = (LinearLayout) tabViews.get(0);
		LinearLayout tab2 = (LinearLayout) tabViews.get(1);
		LinearLayout tab3 = (LinearLayout) tabViews.get(2);
		LinearLayout tab4 = (LinearLayout) tabViews.get(3);
		LinearLayout tab5 = (LinearLayout) tabViews.get(4);
		if (index == 0) {
			if (language.equals("TW")) {
				tab1.setBackgroundResource(R.drawable.home_tw_click);
				tab2.setBackgroundResource(R.drawable.aboutus_tw_default);
				tab3.setBackgroundResource(R.drawable.member_tw_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_tw_default);
				tab5.setBackgroundResource(R.drawable.contackus_tw_default);
			} else if (language.equals("CN")) {
				tab1.setBackgroundResource(R.drawable.home_click);
				tab2.setBackgroundResource(R.drawable.about_default);
				tab3.setBackgroundResource(R.drawable.member_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_default);
				tab5.setBackgroundResource(R.drawable.contact_default);
			}else if (language.equals("EN")) {
				tab1.setBackgroundResource(R.drawable.home_en_click);
				tab2.setBackgroundResource(R.drawable.aboutus_en_default);
				tab3.setBackgroundResource(R.drawable.member_en_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_en_default);
				tab5.setBackgroundResource(R.drawable.contactus_en_default);
			}

		} else if (index == 1) {
			if (language.equals("TW")) {
				tab1.setBackgroundResource(R.drawable.home_tw_default);
				tab2.setBackgroundResource(R.drawable.aboutus_tw_click);
				tab3.setBackgroundResource(R.drawable.member_tw_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_tw_default);
				tab5.setBackgroundResource(R.drawable.contackus_tw_default);
			} else if (language.equals("CN")) {
				tab1.setBackgroundResource(R.drawable.home_default);
				tab2.setBackgroundResource(R.drawable.about_click);
				tab3.setBackgroundResource(R.drawable.member_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_default);
				tab5.setBackgroundResource(R.drawable.contact_default);
			}else if (language.equals("EN")) {
				tab1.setBackgroundResource(R.drawable.home_en_default);
				tab2.setBackgroundResource(R.drawable.aboutus_en_click);
				tab3.setBackgroundResource(R.drawable.member_en_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_en_default);
				tab5.setBackgroundResource(R.drawable.contactus_en_default);
			}
		} else if (index == 2) {
			if (language.equals("TW")) {
				tab1.setBackgroundResource(R.drawable.home_tw_default);
				tab2.setBackgroundResource(R.drawable.aboutus_tw_default);
				tab3.setBackgroundResource(R.drawable.member_tw_click);
				tab4.setBackgroundResource(R.drawable.noticeinformation_tw_default);
				tab5.setBackgroundResource(R.drawable.contackus_tw_default);
			} else if (language.equals("CN")) {
				tab1.setBackgroundResource(R.drawable.home_default);
				tab2.setBackgroundResource(R.drawable.about_default);
				tab3.setBackgroundResource(R.drawable.member_click);
				tab4.setBackgroundResource(R.drawable.noticeinformation_default);
				tab5.setBackgroundResource(R.drawable.contact_default);
			}else if (language.equals("EN")) {
				tab1.setBackgroundResource(R.drawable.home_en_default);
				tab2.setBackgroundResource(R.drawable.aboutus_en_default);
				tab3.setBackgroundResource(R.drawable.member_en_click);
				tab4.setBackgroundResource(R.drawable.noticeinformation_en_default);
				tab5.setBackgroundResource(R.drawable.contactus_en_default);
			}
		} else if (index == 3) {
			if (language.equals("TW")) {
				tab1.setBackgroundResource(R.drawable.home_tw_default);
				tab2.setBackgroundResource(R.drawable.aboutus_tw_default);
				tab3.setBackgroundResource(R.drawable.member_tw_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_tw_click);
				tab5.setBackgroundResource(R.drawable.contackus_tw_default);
			} else if (language.equals("CN")) {
				tab1.setBackgroundResource(R.drawable.home_default);
				tab2.setBackgroundResource(R.drawable.about_default);
				tab3.setBackgroundResource(R.drawable.member_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_click);
				tab5.setBackgroundResource(R.drawable.contact_default);
			}else if (language.equals("EN")) {
				tab1.setBackgroundResource(R.drawable.home_en_default);
				tab2.setBackgroundResource(R.drawable.aboutus_en_default);
				tab3.setBackgroundResource(R.drawable.member_en_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_en_click);
				tab5.setBackgroundResource(R.drawable.contactus_en_default);
			}
		} else if (index == 4) {
			if (language.equals("TW")) {
				tab1.setBackgroundResource(R.drawable.home_tw_default);
				tab2.setBackgroundResource(R.drawable.aboutus_tw_default);
				tab3.setBackgroundResource(R.drawable.member_tw_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_tw_default);
				tab5.setBackgroundResource(R.drawable.contackus_tw_click);
			} else if (language.equals("CN")) {
				tab1.setBackgroundResource(R.drawable.home_default);
				tab2.setBackgroundResource(R.drawable.about_default);
				tab3.setBackgroundResource(R.drawable.member_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_default);
				tab5.setBackgroundResource(R.drawable.contact_click);
			}else if (language.equals("EN")) {
				tab1.setBackgroundResource(R.drawable.home_en_default);
				tab2.setBackgroundResource(R.drawable.aboutus_en_default);
				tab3.setBackgroundResource(R.drawable.member_en_default);
				tab4.setBackgroundResource(R.drawable.noticeinformation_en_default);
				tab5.setBackgroundResource(R.drawable.contactus_en_click);
			}
		}
	}

	private void addTab(int labelId, String tag, Class<?> activity) {
		// Inflates a fresh indicator view for each tab; the intent below starts the given activity
		// class as the tab's content.
		View tabView = View.inflate(this, R.layout.view_tabwightitem, null);
		// Appending here means the call order in setupTabs fixes each tab's index.
		tabViews.add(tabView);
		Intent intent = new Intent(this, activity);
		TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(tabView)
				.setContent(intent);
		tabHost.addTab(spec);
	}

	/**
	 * 侧边栏设置语言
	 */
	void applySidebarLanguage(String language) {
		// The parameter hides the static field, so the caller chooses which language to show; the
		// CN branch uses differently named string resources from TW and EN.
		if (language.equals("TW")) {
			((TextView)findViewById(R.id.tv_suggestionBox_sidbar)).setText(getResources().getString(R.string.sidebar_suggestionBox_tw));
			((TextView)findViewById(R.id.tv_update_sidebar)).setText(getResources().getString(R.string.sidebar_update_tw));
			((TextView)findViewById(R.id.tv_disclaimer_sidebar)).setText(getResources().getString(R.string.sidebar_disclaimer_tw));
			((TextView)findViewById(R.id.tv_exit_sidebar)).setText(getResources().getString(R.string.sidebar_exit_tw));
			((TextView)findViewById(R.id.tv_changePassword_sidebar)).setText(getResources().getString(R.string.sidebar_changePassword_tw));
		}else if (language.equals("CN")) {
			((TextView)findViewById(R.id.tv_suggestionBox_sidbar)).setText(getResources().getString(R.string.feedback_sidebar));
			((TextView)findViewById(R.id.tv_update_sidebar)).setText(getResources().getString(R.string.setting_sidebar));
			((TextView)findViewById(R.id.tv_disclaimer_sidebar)).setText(getResources().getString(R.string.about_sidebar));
			((TextView)findViewById(R.id.tv_exit_sidebar)).setText(getResources().getString(R.string.exit_sidebar));
			((TextView)findViewById(R.id.tv_changePassword_sidebar)).setText(getResources().getString(R.string.changePassword_sidebar));
		}else if (language.equals("EN")) {
			((TextView)findViewById(R.id.tv_suggestionBox_sidbar)).setText(getResources().getString(R.string.sidebar_suggestionBox_en));
			((TextView)findViewById(R.id.tv_update_sidebar)).setText(getResources().getString(R.string.sidebar_update_en));
			((TextView)findViewById(R.id.tv_disclaimer_sidebar)).setText(getResources().getString(R.string.sidebar_disclaimer_en));
			((TextView)findViewById(R.id.tv_exit_sidebar)).setText(getResources().getString(R.string.sidebar_exit_en));
			((TextView)findViewById(R.id.tv_changePassword_sidebar)).setText(getResources().getString(R.string.sidebar_changePassword_en));
		}
	}

	/**
	 * 加入tab中的view
	 */
	private void setupTabs() {
		tabHost = getTabHost();
		// A new list each time, so any indicator views from an earlier call are dropped.
		tabViews = new ArrayList<View>();

		// This order gives home 0, about 1, member 2, notice 3 and contact 4, which must stay in
		// step with updateTabIcons and onTabChanged.
		addTab(R.drawable.home, homeTag, GroupAct_home.class);
		addTab(R.drawable.about, aboutTag, GroupAct_about.class);
		addTab(R.drawable.member, memberTag, GroupAct_member.class);
		addTab(R.drawable.noticeinformation, noticeTag,
				GroupAct_noticeInformation.class);
		addTab(R.drawable.contact, contactTag, GroupAct_contact.class);
		// Runs before the listener is attached, so restoring the saved tab does not call
		// onTabChanged; onCreate repaints the icons itself for that reason.
		tabHost.setCurrentTab(currentTab);
		tabHost.setOnTabChangedListener(this);
	}

	/**
	 * 设置侧边栏监听器
	 */
	private void setupSidebarListeners() {
		// Requires sidebar to have been created and given its menu layout, which onCreate does
		// just before calling this.
		sidebar.findViewById(R.id.ll_feedback_sidebar).setOnClickListener(
				new TabFeedbackClick(this));
		sidebar.findViewById(R.id.ll_changePassword_sidebar)
				.setOnClickListener(new TabPasswordClick(this));
		sidebar.findViewById(R.id.ll_disclaimer_sidebar).setOnClickListener(
				new TabDisclaimerClick(this));
		sidebar.findViewById(R.id.ll_exit_sidebar).setOnClickListener(
				new TabLogoutClick(this));
		sidebar.findViewById(R.id.ll_setting_sidebar).setOnClickListener(
				new TabUpdateClick(this));
	}

	public void registerLanguageReceiver() {
		languageReceiver = new TabLanguageChangeReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// Priority 1000 places this receiver early when the action is sent as an ordered
		// broadcast.
		intentFilter.setPriority(1000);
		// The same receiver instance is removed in onDestroy, so it must be registered exactly
		// once per onCreate.
		intentFilter.addAction("com.belnofen.oasis.changeLanguage.act_tab");
		this.registerReceiver(languageReceiver, intentFilter);
	}
	
	@Override
	public void onResult(Message msg, Object data, int requestCode) {
		try {
			// Only replies to the update request with non-null data are handled; data is parsed as
			// a JSON string.
			if (requestCode == StaticData.REQUEST_UPDATE && data != null) {
				JSONObject jObject = new JSONObject((String) data);
				// "versionCode", "message" and "updateUrl" must all be present; if any is missing,
				// getString throws JSONException, the catch logs it, and no toast or dialog
				// appears.
				String version = jObject.getString("versionCode");
				jObject.getString("message");
				String url = jObject.getString("updateUrl");
				// Compared as integers: a server "12" against an installed 12 gives the toast, and
				// "13" opens the dialog.
				if (Integer.parseInt(version) <= Integer
						.parseInt(getVersionCode())) {
					Utils.showToast(Act_tab.this, "当前已是最新版本",
                            "當前已是最新版本","The current one is the latest version");
				} else {
					AlertDialog dialog = new AlertDialog.Builder(Act_tab.this).create();
					// The dialog is shown first and its window content is then replaced by the
					// layout for the current language.
					dialog.show();
					Window window = dialog.getWindow();
					if (language.equals("CN")) {
						window.setContentView(R.layout.view_update_cn);
					}else if (language.equals("TW")) {
						window.setContentView(R.layout.view_update_tw);
					}else if (language.equals("EN")) {
						window.setContentView(R.layout.view_update_en);
					}
					// The buttons are looked up in whichever layout was just set, so each update
					// layout must define both ids.
					Button yes = (Button) window.findViewById(R.id.btn_yes_update);
					Button no = (Button) window.findViewById(R.id.btn_no_update);
					// The confirm handler receives the dialog and the download url, and the cancel
					// handler receives only the dialog.
					yes.setOnClickListener(new UpdateDownloadClick(this, dialog, url));
					no.setOnClickListener(new UpdateCancelClick(this, dialog));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the installed package's versionCode as a string, for example 12 becomes "12";
	 * onResult parses it back to an int.
	 */
	public String getVersionCode() {
		PackageManager pm = getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.versionCode + "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);

		prefs = getSharedPreferences("language", MODE_PRIVATE);
		// "CN" is used when no language has been saved yet.
		language = prefs.getString("language", "CN");
		
		// Login state is read from the "isLoadIn" key of the "userInfo" preferences.
		isLoggedIn = getSharedPreferences("userInfo", MODE_PRIVATE).getBoolean("isLoadIn", false);
		
		// The sidebar must exist before its listeners and labels are set on the next lines.
		sidebar = new SidebarView(this);
		sidebar.setMenuLayout(R.layout.view_sidebar);
		setupSidebarListeners();
		applySidebarLanguage(language);
		
		setupTabs();
		// An explicit repaint is needed because the setCurrentTab call in setupTabs does not reach
		// onTabChanged.
		updateTabIcons(Act_tab.currentTab);
		registerLanguageReceiver();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerLanguageReceiver in onCreate.
		unregisterReceiver(languageReceiver);
		SharedPreferences.Editor editor = prefs.edit();
		// Saves the in-memory language so the next onCreate starts in it; commit writes
		// synchronously.
		editor.putString("language", language);
		editor.commit();
		super.onDestroy();
	}

	@Override
	public void onTabChanged(String tabId) {
		// An unmatched tab id leaves currentTab unchanged, but the icons are still repainted for
		// it.
		if (tabId.endsWith(homeTag)) {
			currentTab = 0;
		} else if (tabId.endsWith(aboutTag)) {
			currentTab = 1;
		} else if (tabId.endsWith(memberTag)) {
			currentTab = 2;
		} else if (tabId.endsWith(noticeTag)) {
			currentTab = 3;
		} else if (tabId.endsWith(contactTag)) {
			currentTab = 4;
		}
		updateTabIcons(currentTab);
	}

}
