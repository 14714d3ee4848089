/*
 * Calendar day callback: a day that has an event opens Act_eventsDetails inside the
 * GroupAct_member group, passing the title, start time, place and summary as extras; a day without
 * one shows a three-language toast.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

import com.belnofen.oasis.bean.Activity_events;
import com.belnofen.oasis.util.Utils;
import com.belnofen.oasis.view.OnCalendarClickListener;

class EventDetailsCallback implements OnCalendarClickListener {
    final Act_calendarOfEvents calendar;

    EventDetailsCallback(Act_calendarOfEvents calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onDaySelected(int x, int y, int month, int yearValue,
            Activity_events event) {
        // The coordinates, month and year are ignored; only whether an event is present decides
        // the outcome.
        if (event != null) {
            Intent intent = new Intent(calendar.context, Act_eventsDetails.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", event.getTitle());
            intent.putExtra("startTime", event.getStartTime());
            intent.putExtra("place", event.getPlace());
            intent.putExtra("summary", event.getSummary());
            // The details screen replaces the calendar as the group's content instead of being
            // pushed as a separate window.
            View currentView = GroupAct_member.currentGroup.getLocalActivityManager()
                    .startActivity("Act_eventsDetails", intent).getDecorView();
            GroupAct_member.currentGroup.setContentView(currentView);
        } else {
            Utils.showToast(calendar.context, "没有相关活动", "沒有相關活動", "No activities");
        }
    }
}
