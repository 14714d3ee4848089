/*
 * Returns from time selection to the events calendar in the tab group named by sourceTag. The
 * calendar is started without flags under the id "Act_calendarOfEvents".
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 返回日历
 */
class TimeSelectionCalendarClick implements View.OnClickListener {
    final Act_timeSelection selectionActivity;

    TimeSelectionCalendarClick(Act_timeSelection selection) {
        selectionActivity = selection;
    }

    @Override
    public void onClick(View view) {
        // Only "Act_home" and "Act_member" are handled. Any other tag leaves the screen unchanged,
        // and a null tag throws on equals.
        if (selectionActivity.sourceTag.equals("Act_home")) {
            Intent intent = new Intent(selectionActivity.context, Act_calendarOfEvents.class);
            View decorView = GroupAct_home.currentGroup.getLocalActivityManager().startActivity(
                    "Act_calendarOfEvents", intent).getDecorView();
            GroupAct_home.currentGroup.setContentView(decorView);
        } else if (selectionActivity.sourceTag.equals("Act_member")) {
            Intent intent = new Intent(selectionActivity.context, Act_calendarOfEvents.class);
            View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity(
                    "Act_calendarOfEvents", intent).getDecorView();
            GroupAct_member.currentGroup.setContentView(decorView);
        }
    }
}
