/*
 * Returns from the transport screen to the about screen inside the about tab group. It is started
 * without flags under the id "Act_about", and its decor view is shown.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class TransportAboutClick implements View.OnClickListener {
    final Act_transport transportActivity;

    TransportAboutClick(Act_transport act_transport) {
        transportActivity = act_transport;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(transportActivity.context, Act_about.class);
        View decorView =
                GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about", intent).getDecorView();
        GroupAct_about.currentGroup.setContentView(decorView);
    }
}
