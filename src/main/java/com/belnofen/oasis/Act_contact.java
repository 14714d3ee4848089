/*
 * Shows contact entries in a list. It extends Activity directly and sets up its own window,
 * context and request. onCreate sends a type 5 "contactus" request, and onResult fills the
 * ListView through ContactUsAdapter. The static needsRefresh flag makes onResume fetch again, but
 * only after a first reply has loaded. Back first returns the side menu to the content. It exits
 * the app only on a second press within two seconds.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.oasis.adapter.ContactUsAdapter;
import com.belnofen.oasis.bean.ContactUsItem;
import com.belnofen.oasis.bean.Result_contactUs;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 聯絡我們
 * 
 */
public class Act_contact extends Activity implements ApiResultCallback {
	/**
	 * This class only clears the flag; the code here never sets it.
	 */
	public static boolean needsRefresh = false;

	List<ContactUsItem> contactItems = new ArrayList<ContactUsItem>();
	/**
	 * Stays false until the first reply arrives, so the onResume that follows onCreate does not
	 * send a second request while the first is pending.
	 */
	private boolean resultLoaded = false;

	private ListView contactList;
	private ContactUsAdapter contactAdapter;
	private ApiTask httpTask;
	/**
	 * Starting at 0 means the first Back press always shows the toast instead of exiting.
	 */
	private long lastBackPressTime = 0;
	private Context context;

	private void applyLanguage(String lan) {
		if (lan.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("聯絡資料");
		} else if (lan.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("联络资料");
		} else if (lan.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("Contact");
		}
	}

	@Override
	public void onResult(Message msg, Object result, int type) {
		switch (type) {
		case StaticData.REQUEST_CONTACTUS:// 取得聯絡我們資料
			if (result != null) {
				resultLoaded = true;
				// Cleared only when a reply arrives, so a failed refresh leaves it set for the
				// next resume.
				if (needsRefresh) {
					needsRefresh = false;
				}
				contactItems = ((Result_contactUs) result).getContactus();
				// A new adapter is built on each reply. It is also given the ListView.
				contactAdapter = new ContactUsAdapter(context, contactItems, contactList);
				contactList.setAdapter(contactAdapter);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (!Act_tab.sidebar.isContentShowing()) {
			Act_tab.sidebar.showContent();
		} else {
			// For example, a press at t shows the toast. A press at t+1500 ms exits, but one at
			// t+2500 ms shows the toast again and restarts the two-second window.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Utils.showToast(Act_contact.this, "再按一次退出", "再按一次退出", "Press again to exit");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_contact);
		// Set before the request is sent, because onResult uses it to build the adapter.
		context = this;

		// 返回鈕
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub)).setImageResource(R.drawable.menu);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new ContactClickListener(Act_contact.this));
		contactList = (ListView) findViewById(R.id.lv_contactUs);
		httpTask = new ApiTask();
		httpTask.setListener(this);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// contactus：聯絡我們
		params.add(new BasicNameValuePair("type", "5"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// contactUs：取得聯絡我們元件
		httpTask.execute(getParent(), "contactus", params,
				StaticData.REQUEST_CONTACTUS);
		contactList
				.setOnItemClickListener(new ContactItemClickListener(Act_contact.this));
	}

	@Override
	protected void onResume() {
		applyLanguage(Act_tab.language);
		// Refetches only when a refresh was requested and the first load has finished.
		if (needsRefresh && resultLoaded) {
			httpTask = new ApiTask();
			httpTask.setListener(Act_contact.this);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// contactus：聯絡我們
			params.add(new BasicNameValuePair("type", "5"));
			params.add(new BasicNameValuePair("language", Act_tab.language));
			// contactUs：取得聯絡我們元件
			httpTask.execute(getParent(), "contactus", params,
					StaticData.REQUEST_CONTACTUS);
		}
		super.onResume();
	}
}
