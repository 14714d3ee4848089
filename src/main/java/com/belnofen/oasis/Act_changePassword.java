/*
 * Lets the user change their password. initViews loads the layout, keeps the three password inputs
 * and hands the back and confirm buttons to listener objects built from this activity. When the
 * change-password reply arrives, onResult reads its JSON. If "Result" is "1", it closes the screen
 * and stores a digest of the saved user name and newPasswordText in the "userInfo" preferences.
 * newPasswordText must therefore hold the new password before that reply comes back. onResume
 * relabels the screen for Act_tab.language each time the screen returns.
 */
package com.belnofen.oasis;

import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密碼
 * 
 */
public class Act_changePassword extends BaseActivity implements ResultCallback {

	/**
	 * Assigned only in initViews, so these are null until it has run.
	 */
	EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	/**
	 * These start as empty strings, not null. If newPasswordText is never set, onResult stores the
	 * digest of an empty password.
	 */
	String oldPasswordText = "", newPasswordText = "",
			confirmPasswordText = "";

	@Override
	protected void initViews() {
		// The layout must be set before any findViewById call below, because lookups return null
		// without it.
		setContentView(R.layout.act_changepassword);
		//返回按鈕
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new ChangePasswordBackListener(Act_changePassword.this));

		newPasswordInput = (EditText) findViewById(R.id.et_newPassword_changePassword);// 新密碼
		oldPasswordInput = (EditText) findViewById(R.id.et_oldPassword_changPassword);// 舊密碼
		confirmPasswordInput = (EditText) findViewById(R.id.et_confirmNewPassword_changePassword);// 確認密碼
		//修改密碼
		findViewById(R.id.btn_confirmChangePassword_changePassword).setOnClickListener(new ChangePasswordClickListener(Act_changePassword.this));
	}

	@Override
	public void onResult(Message msg, Object result,int type) {
		// Only the change-password request type is handled; replies of any other type are ignored.
		switch (type) {
		case StaticData.REQUEST_CHANGEPASSWORD:// 修改密碼
			if (result != null) {
				try {
					// The result must be the raw JSON text as a String. Only JSONException is
					// caught here, so any other failure from this cast is not handled in this
					// method.
					JSONObject jsonObj = new JSONObject((String) result);
					// getString throws JSONException if "Result" is missing, and the catch below
					// handles it. Any value other than "1" does nothing, so the screen stays open.
					if (jsonObj.getString("Result").equals("1")) {// 更改成功則關閉頁面並儲存新密碼
						// finish() only schedules the close, so the preference write below still
						// runs in this call.
						finish();
						SharedPreferences.Editor editor = getSharedPreferences(
								"userInfo", MODE_PRIVATE).edit();
						// The stored value is the digest of the saved user name (empty if none is
						// stored) together with the new password, not the plain text.
						editor.putString("password", Utils.passwordDigest(
								getSharedPreferences("userInfo", MODE_PRIVATE).getString("userName", ""), newPasswordText));
						// commit() writes synchronously before returning, so the new digest is
						// stored once this line completes.
						editor.commit();
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
		
	/**
	 * Only "TW", "CN" and "EN" change anything; any other code leaves the layout's own texts. A
	 * null code throws on equals.
	 */
	private void applyLanguage(String lan) {
		if (lan.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_changePassword_tw));
			((TextView) findViewById(R.id.tv_oldPassword_changePassword)).setText(getStringById(R.string.changePassword_oldPassword_tw));
			((TextView) findViewById(R.id.tv_newPassword_changePassword)).setText(getStringById(R.string.changePassword_newPassword_tw));
			((TextView) findViewById(R.id.tv_confirmNewPassword_changePassword)).setText(getStringById(R.string.changePassword_confirmNewPassword_tw));
			((EditText) findViewById(R.id.et_oldPassword_changPassword)).setHint(getStringById(R.string.hint_changePassword_inputOldPassword_tw));
			((EditText) findViewById(R.id.et_newPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputNewPassword_tw));
			((EditText) findViewById(R.id.et_confirmNewPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputConfirmNewPassword_tw));
			((Button) findViewById(R.id.btn_confirmChangePassword_changePassword)).setText(getStringById(R.string.hint_saveChanges_tw));
		} else if (lan.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_changePassword_cn));
			((TextView) findViewById(R.id.tv_oldPassword_changePassword)).setText(getStringById(R.string.changePassword_oldPassword_cn));
			((TextView) findViewById(R.id.tv_newPassword_changePassword)).setText(getStringById(R.string.changePassword_newPassword_cn));
			((TextView) findViewById(R.id.tv_confirmNewPassword_changePassword)).setText(getStringById(R.string.changePassword_confirmNewPassword_cn));
			((EditText) findViewById(R.id.et_oldPassword_changPassword)).setHint(getStringById(R.string.hint_changePassword_inputOldPassword_cn));
			((EditText) findViewById(R.id.et_newPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputNewPassword_cn));
			((EditText) findViewById(R.id.et_confirmNewPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputConfirmNewPassword_cn));
			((Button) findViewById(R.id.btn_confirmChangePassword_changePassword)).setText(getStringById(R.string.hint_saveChanges_cn));
		} else if (lan.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_changePassword_en));
			((TextView) findViewById(R.id.tv_oldPassword_changePassword)).setText(getStringById(R.string.changePassword_oldPassword_en));
			((TextView) findViewById(R.id.tv_newPassword_changePassword)).setText(getStringById(R.string.changePassword_newPassword_en));
			((TextView) findViewById(R.id.tv_confirmNewPassword_changePassword)).setText(getStringById(R.string.changePassword_confirmNewPassword_en));
			((EditText) findViewById(R.id.et_oldPassword_changPassword)).setHint(getStringById(R.string.hint_changePassword_inputOldPassword_en));
			((EditText) findViewById(R.id.et_newPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputNewPassword_en));
			((EditText) findViewById(R.id.et_confirmNewPassword_changePassword)).setHint(getStringById(R.string.hint_changePassword_inputConfirmNewPassword_en));
			((Button) findViewById(R.id.btn_confirmChangePassword_changePassword)).setText(getStringById(R.string.hint_saveChanges_en));
		}
	}

	/**
	 * Runs on every resume, so a language change made on another screen shows when the user
	 * returns.
	 */
	protected void onResume() {
		applyLanguage(Act_tab.language);
		super.onResume();
	}
}
