/*
 * Starts the disclaimer screen as an ordinary activity from the tab host. It does so only while
 * the sidebar is not animating, so taps during its slide are dropped.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

// 点击免责声明
class TabDisclaimerClick implements View.OnClickListener {
    final Act_tab tabActivity;

    TabDisclaimerClick(Act_tab act_tab) {
        tabActivity = act_tab;
    }

    @Override
    public void onClick(View view) {
        if (!Act_tab.sidebar.isAnimating()) {
            Intent intent = new Intent(tabActivity, Act_disclaimer.class);
            tabActivity.startActivity(intent);
        }
    }
}
