/*
 * Validates a password change and, when it passes, sends it to the server. The old, new and
 * confirmation texts are checked in a fixed order: old password present, both new fields present,
 * old password matching the stored credential, then new and confirmation equal. The first failed
 * check shows its message in three language variants and stops. Only when every check passes is a
 * gateway request started, and its result goes back to the activity as listener.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener for Change Password action
 */
class ChangePasswordClickListener implements View.OnClickListener {

	//Reference variable
	final Act_changePassword act_changePassword;

	ChangePasswordClickListener(Act_changePassword act_changePassword){
		this.act_changePassword = act_changePassword;
	}

	@Override
	public void onClick(View view) {

		// The raw texts are stored on the activity, so its fields hold the last submitted values
		// even when validation fails.
		act_changePassword.oldPasswordText = act_changePassword.oldPasswordInput.getText().toString();
		act_changePassword.newPasswordText = act_changePassword.newPasswordInput.getText().toString();
		act_changePassword.confirmPasswordText = act_changePassword.confirmPasswordInput.getText().toString();

		if(TextUtils.isEmpty(act_changePassword.oldPasswordText))
			Utils.showToast(act_changePassword.context, "原密码不能为空", "原密碼不能為空", "Current password cannot be left blank");
		else if (TextUtils.isEmpty(act_changePassword.newPasswordText) || TextUtils.isEmpty(act_changePassword.confirmPasswordText)){
			Utils.showToast(act_changePassword.context, "新密码不能为空", "新密碼不能為空", "New password cannot be left blank");
		}else {
			// Stored credentials come from the private "userInfo" preferences, and missing keys
			// read as empty strings.
			SharedPreferences spf = act_changePassword.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

			// The stored password is a digest of user name plus password, so the typed old
			// password is digested the same way before the two are compared.
			if(!Utils.passwordDigest(spf.getString("userName", ""), act_changePassword.oldPasswordText).equals(spf.getString("password", ""))){
				Utils.showToast(act_changePassword.context, "原密码不正确", "原密碼不正確", "Current password is incorrect");
			}else if (!act_changePassword.newPasswordText.equals(act_changePassword.confirmPasswordText)){
				Utils.showToast(act_changePassword.context, "两次输入的密码不一致", "兩次輸入的密碼不一致", "New passwords do not match");
			}else{
				// A new task is built for each submission. The activity receives the outcome
				// tagged with the change-password request code.
				act_changePassword.gatewayTask = new GatewayTask();
				act_changePassword.gatewayTask.setListener(act_changePassword);
				// Changes password task parameters
				Map<String, String> parameters = new HashMap<String, String>();
				parameters.put("IsEncrypt", "0");
				parameters.put("NewPassWord", act_changePassword.newPasswordText);
				parameters.put("OldPassWord", act_changePassword.oldPasswordText);
				parameters.put("UserID", spf.getString("userName", ""));

				act_changePassword.gatewayTask.execute(act_changePassword.context, "changePassword", parameters, StaticData.REQUEST_CHANGEPASSWORD);
			}
		}
	}
}
