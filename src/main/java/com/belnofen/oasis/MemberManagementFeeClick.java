/*
 * Shows the management fee screen inside the member tab group as a local child activity, and its
 * decor view replaces the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class MemberManagementFeeClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberManagementFeeClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP restarts a fee child already open under this id instead of reusing it.
        Intent intent = new Intent(memberActivity, Act_managementFee.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity(
                "Act_managementFee", intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(decorView);
    }
}
