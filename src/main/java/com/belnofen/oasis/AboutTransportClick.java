/*
 * Shows the transport screen within the about tab group. It is launched as a local child activity,
 * and its decor view becomes the group's visible content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 交通
 */
class AboutTransportClick implements View.OnClickListener {
    final Act_about aboutActivity;

    AboutTransportClick(Act_about act_about) {
        aboutActivity = act_about;
    }

    @Override
    public void onClick(View view) {
        // With CLEAR_TOP, a child already open under the id is restarted rather than reused.
        Intent intent = new Intent(aboutActivity, Act_transport.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        View decorView =
                GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_transport", intent).getDecorView();
        GroupAct_about.currentGroup.setContentView(decorView);
    }
}
