/*
 * Login screen hosted inside the member activity group: it localises its labels on each resume and
 * hands the login button to LoginClickListener. When a REQUEST_LOGIN reply reaches onResult, a
 * "Result" of "1" marks the user logged in, posts the user name to a handler, saves the
 * credentials in the "userInfo" preferences and swaps the group's content to Act_member. Results
 * "2", "3" and "4" each show a resource message. The userName and password fields must hold the
 * submitted values by the time the reply arrives, because onResult saves those values.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_login extends Activity implements ResultCallback,ApiResultCallback {
	/**
	 * Kept as a field, though nothing in this class assigns or uses it.
	 */
	GatewayTask requestSender;
	EditText userNameField;
	EditText passwordField;
	String userName = "";
    /**
     * Both start empty and are read in onResult; with no update before the reply arrives, an empty
     * name and a digest of empty values would be saved.
     */
    String password = "";

    //监听器的限定
    final TagAliasCallback aliasCallback = new LoginTagAliasCallback(this);
    //定义的handler
    final Handler handler = new LoginAliasHandler(this);

    //发送消息
    private void sendUserNameMessage(){
    	// Message code 1001 carries the user name as its obj, and LoginAliasHandler takes it from
    	// there.
    	handler
		.sendMessage(handler.obtainMessage(1001, userName));
    }

	/**
	 * Assigned in onCreate; onResult uses it for toasts and the member Intent.
	 */
	Context context;

	/**
	 * Same three language codes as the home screen; any other code leaves the title, hints and
	 * button text unchanged.
	 */
	private void changeLanguagePage(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources()
							.getString(R.string.title_login_tw));
			((EditText) findViewById(R.id.et_userName_login))
					.setHint(getResources().getString(R.string.hint_userName_tw));
			((EditText) findViewById(R.id.et_password_login))
					.setHint(getResources().getString(R.string.hint_password_tw));
			((Button) findViewById(R.id.btn_login_login)).setText(getResources()
					.getString(R.string.enter_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_login_cn));
			((EditText) findViewById(R.id.et_userName_login))
					.setHint(getResources().getString(R.string.hint_userName_cn));
			((EditText) findViewById(R.id.et_password_login))
					.setHint(getResources().getString(R.string.hint_password_cn));
			((Button) findViewById(R.id.btn_login_login)).setText(getResources()
					.getString(R.string.enter_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_login_en));
			((EditText) findViewById(R.id.et_userName_login))
					.setHint(getResources().getString(R.string.hint_userName_en));
			((EditText) findViewById(R.id.et_password_login))
					.setHint(getResources().getString(R.string.hint_password_en));
			((Button) findViewById(R.id.btn_login_login)).setText(getResources()
					.getString(R.string.enter_en));
		}
	}

	private long lastBackPressTime = 0;

	@Override
	public void onResult(Message message, Object result, int type) {
		if (result != null && type == StaticData.REQUEST_LOGIN) {
			try {
				// A missing "Result" key throws a JSONException, which is caught below, so nothing
				// else happens; result codes other than 1 to 4 are silently ignored.
				JSONObject logInResult = new JSONObject((String) result);
				String responseResult = logInResult.getString("Result");
				if (responseResult.equals("1")) {
					JSONObject logInData = logInResult.getJSONObject("Data");
					// getString throws if "Data" has no "ProjectName", which aborts the success
					// path before isLoggedIn or any preference is set.
					Log.e("ProjectName", logInData.getString("ProjectName"));
					Utils.showToast(context, "登录成功", "登錄成功", "Log In Success");
					Act_tab.isLoggedIn = true;
					sendUserNameMessage();

					SharedPreferences.Editor userInfoPrefsEditor = getSharedPreferences(
							"userInfo", MODE_PRIVATE).edit();
					userInfoPrefsEditor.putString("userName", userName);
					// The stored value is whatever Utils.passwordDigest returns for the name and
					// password pair, not the typed text.
					userInfoPrefsEditor.putString("password", Utils.passwordDigest(userName, password));
					userInfoPrefsEditor.putBoolean("isLoadIn", true);
					// commit writes synchronously, so the flag and the credentials are on disk
					// before the view swap below.
					userInfoPrefsEditor.commit();

					Intent memberIntent = new Intent(context, Act_member.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The group's LocalActivityManager starts Act_member under the id
					// "Act_member", and its decor view replaces the group's content;
					// GroupAct_member.currentGroup must be non-null here.
					View memberView = GroupAct_member.currentGroup
							.getLocalActivityManager()
							.startActivity("Act_member", memberIntent)
							.getDecorView();
					GroupAct_member.currentGroup
							.setContentView(memberView);
				} else if (responseResult.equals("2")) {
					Toast.makeText(
							context,
							getResources()
									.getString(R.string.load_result_2), Toast.LENGTH_SHORT).show();
				} else if (responseResult.equals("3")) {
					Toast.makeText(
							context,
							getResources()
									.getString(R.string.load_result_3), Toast.LENGTH_SHORT).show();
				} else if (responseResult.equals("4")) {
					Toast.makeText(
							context,
							getResources()
									.getString(R.string.load_result_4), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (!Act_tab.sidebar.isMenuClosed()) {
			Act_tab.sidebar.closeMenu();
		} else {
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
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		// Inflating with the parent activity's context makes the view belong to the hosting
		// activity.
		View tempView = LayoutInflater.from(getParent()).inflate(
				R.layout.act_login, null);

		setContentView(tempView);
		context = this;

		// The login page is a top-level page in its group, so the title's back or menu button is
		// hidden.
		findViewById(R.id.btn_back_titleClub).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_login_login).setOnClickListener(
				new LoginClickListener(this));
		passwordField = (EditText) findViewById(R.id.et_password_login);
		userNameField = (EditText) findViewById(R.id.et_userName_login);
	} 

	@Override
	protected void onResume() {
		// Language is reapplied on every resume, so a change made on another screen shows when the
		// user returns.
		changeLanguagePage(Act_tab.language);

		super.onResume();
	}
}
