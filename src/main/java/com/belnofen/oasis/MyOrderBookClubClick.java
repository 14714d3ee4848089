/*
 * Opens the book club screen from the order screen. It uses whichever tab group the order screen
 * came from, as recorded in its sourceTag, and starts the screen there as a local child.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 预约书会
 */
class MyOrderBookClubClick implements View.OnClickListener {
    final Act_myOrder myOrderActivity;

    MyOrderBookClubClick(Act_myOrder order) {
        myOrderActivity = order;
    }

    @Override
    public void onClick(View view) {
        // sourceTag picks the group: "Act_home" uses the home group and "Act_member" the member
        // group. Any other value does nothing, and a null tag throws on equals.
        if (myOrderActivity.sourceTag.equals("Act_home")) {
            Intent intent = new Intent(myOrderActivity.context, Act_bookClubs_club.class);
            View decorView =
                    GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club",
                            intent).getDecorView();
            GroupAct_home.currentGroup.setContentView(decorView);
        } else if (myOrderActivity.sourceTag.equals("Act_member")) {
            Intent intent = new Intent(myOrderActivity.context, Act_bookClubs_club.class);
            View decorView =
                    GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club",
                            intent).getDecorView();
            GroupAct_member.currentGroup.setContentView(decorView);
        }
    }
}
