/*
 * Shows the events calendar inside the member tab group by starting it as a local child activity
 * and setting its decor view as the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 日历
 */
class MemberCalendarClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberCalendarClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP restarts a calendar child already running under this id instead of reusing it.
        Intent intent = new Intent(memberActivity, Act_calendarOfEvents.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity(
                "Act_calendarOfEvents", intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(decorView);
    }
}
