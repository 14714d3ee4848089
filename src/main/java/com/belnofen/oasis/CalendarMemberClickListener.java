/*
 * Click handler that returns to the member screen by starting Act_member under the id "Act_member"
 * in the GroupAct_member group and making its decor view the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class CalendarMemberClickListener implements View.OnClickListener {
    final Act_calendarOfEvents calendar;

    CalendarMemberClickListener(Act_calendarOfEvents calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(calendar.context, Act_member.class);
        View currentView = GroupAct_member.currentGroup.getLocalActivityManager()
                .startActivity("Act_member", intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(currentView);
    }
}
