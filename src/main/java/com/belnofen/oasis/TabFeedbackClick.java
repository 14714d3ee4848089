/*
 * Starts the feedback screen as an ordinary activity from the tab host. Taps that arrive while the
 * sidebar is still animating are dropped.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class TabFeedbackClick implements View.OnClickListener {
    final Act_tab tabActivity;

    TabFeedbackClick(Act_tab act_tab) {
        tabActivity = act_tab;
    }

    @Override
    public void onClick(View view) {
        if (!Act_tab.sidebar.isAnimating()) {
            Intent intent = new Intent(tabActivity, Act_feedback.class);
            tabActivity.startActivity(intent);
        }
    }
}
