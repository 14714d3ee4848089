/*
 * Logs the user out from the sidebar, but only when the sidebar is idle and the user is logged in.
 * It clears the stored login flag, tells the member group to show the login screen, closes the
 * sidebar and switches the tab host to tab 2.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 退出登录
 */
class TabLogoutClick implements View.OnClickListener {
    final Act_tab tabActivity;

    TabLogoutClick(Act_tab act_tab) {
        tabActivity = act_tab;
    }

    @Override
    public void onClick(View view) {
        if (!Act_tab.sidebar.isAnimating()) {
            if (Act_tab.isLoggedIn) {
                SharedPreferences.Editor edit = tabActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                edit.putBoolean("isLoadIn", false);
                // commit writes synchronously, so the flag is stored before the broadcast goes
                // out.
                edit.commit();
                Act_tab.isLoggedIn = false;
                Intent intent = new Intent("com.belnofen.oasis.act_member.exitLogin");
                // MemberExitLoginReceiver reacts to this action by loading the login screen into
                // the member group.
                tabActivity.sendBroadcast(intent);
                Act_tab.sidebar.toggle();
                Act_tab.currentTab = 2;
                // Icons are updated for the new index before the tab host switches to it.
                Act_tab.updateTabIcons(Act_tab.currentTab);
                Act_tab.tabHost.setCurrentTab(Act_tab.currentTab);
            }
        }
    }
}
