/*
 * Handles the exit-login broadcast that TabLogoutClick sends. It switches the member tab group's
 * content to the login screen, started as a local child activity under the id "Act_login".
 */
package com.belnofen.oasis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 退出登录
 */
public class MemberExitLoginReceiver extends BroadcastReceiver {
    final Act_member memberActivity;

    public MemberExitLoginReceiver(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if ("com.belnofen.oasis.act_member.exitLogin".equals(intent.getAction())) {
            Intent intent1 = new Intent(memberActivity, Act_login.class);
            View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_login",
                    intent1).getDecorView();
            GroupAct_member.currentGroup.setContentView(decorView);
        }
    }
}
