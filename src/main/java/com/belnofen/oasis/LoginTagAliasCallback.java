/*
 * Handles the result of setting the push alias: code 0 logs success, 6002 (a timeout) schedules a
 * retry when the network is up, and any other code is logged as an error.
 */
package com.belnofen.oasis;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.belnofen.oasis.util.DownAPK;

import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback
{
	final Act_login login;
	
	LoginTagAliasCallback(Act_login login) {
		this.login = login;
	}
	
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        switch (code) {
        case 0:
            logs = "Set tag and alias success";
            Log.i("JPush", logs);
            break;
            
        case 6002:
            logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
            Log.i("JPush", logs);
            // The retry posts message 1001 with the same alias to login.handler after 1000 * 60 =
            // 60000 ms; 1001 is the code LoginAliasHandler answers by setting the alias again.
            if (DownAPK.isNetworkAvailable(login.getApplicationContext())) {
                // retry setting the alias after one minute
                login.handler.sendMessageDelayed(login.handler
                        .obtainMessage(1001, alias), 1000 * 60);
            } else {
                Log.i("JPush", "No network");
            }
            break;
            
        default:
            logs = "Failed with errorCode = " + code;
            Log.e("JPush", logs);
        }
        
    }
    
}
