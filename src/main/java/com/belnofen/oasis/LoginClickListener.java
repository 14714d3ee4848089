/*
 * Validates the login form and sends the login request: an empty user name or password shows a
 * toast in three languages, otherwise a GatewayTask with the login activity as listener sends
 * UserID and PassWord.
 */
package com.belnofen.oasis;

import android.text.TextUtils;
import android.view.View;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.HashMap;
import java.util.Map;

class LoginClickListener implements View.OnClickListener {

	final Act_login login;
	
	LoginClickListener(Act_login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		login.userName = login.userNameField.getText().toString();
		login.password = login.passwordField.getText().toString();
		if (TextUtils.isEmpty(login.userName)) {
			Utils.showToast(login.context, "用户名不能为空", "用戶名不能為空", "Login ID cannot be left blank");
		} else
			if (TextUtils.isEmpty(login.password)) {
				Utils.showToast(login.context, "密码不能为空", "密碼不能為空", "Password cannot be left blank");
			} else {
				// A new task is made on each click and stored on the login activity, replacing the
				// previous one.
				login.requestSender = new GatewayTask();
				login.requestSender.setListener(login);
				Map<String, String> params = new HashMap<String, String>();
				params.put("IsEncrypt", "0");
				params.put("UserID", login.userName);
				params.put("PassWord", login.password);
				login.requestSender.execute(
						login.getParent(), "login", params, StaticData.REQUEST_LOGIN);
			}
	}

}
