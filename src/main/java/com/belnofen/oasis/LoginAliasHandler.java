/*
 * Message handler for the login screen's push alias step: message 1001 carries an alias string in
 * obj and sets it with no tags, reporting to the login activity's aliasCallback; 1002 is ignored
 * and any other code is logged.
 */
package com.belnofen.oasis;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

class LoginAliasHandler extends Handler {

	final Act_login login;
	
	LoginAliasHandler(Act_login login) {
		this.login = login;
	}
	
	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1001:
            Log.d("JPush", "Set alias in handler.");
            JPushInterface.setAliasAndTags(
            		login.getApplicationContext(), (String) msg.obj, null, login.aliasCallback);
            break;
            
        case 1002:
            break;

        default:
            Log.i("JPush", "Unhandled msg - " + msg.what);
        }
    }
	
}
