/*
 * From the sidebar, a logged-in user gets the change-password activity. Otherwise the sidebar
 * closes and tab 2 is selected, mirroring the end of TabLogoutClick. Clicks while the sidebar
 * animates are dropped.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 修改密码
 */
class TabPasswordClick implements View.OnClickListener {
    final Act_tab tabActivity;

    TabPasswordClick(Act_tab act_tab) {
        tabActivity = act_tab;
    }

    @Override
    public void onClick(View view) {
        if (!Act_tab.sidebar.isAnimating()) {
            if (Act_tab.isLoggedIn) {
                Intent intent = new Intent(tabActivity, Act_changePassword.class);
                tabActivity.startActivity(intent);
                // The return keeps a logged-in user's click from also switching tabs.
                return;
            }
            Act_tab.sidebar.toggle();
            Act_tab.currentTab = 2;
            Act_tab.updateTabIcons(Act_tab.currentTab);
            Act_tab.tabHost.setCurrentTab(Act_tab.currentTab);
        }
    }
}
