/*
 * Calendar day callback that does nothing for any day, whether or not it has an event; the
 * calendar reference is only stored.
 */
package com.belnofen.oasis;

import com.belnofen.oasis.bean.Activity_events;
import com.belnofen.oasis.view.OnCalendarClickListener;

class NoOpEventCallback implements OnCalendarClickListener {
    final Act_calendarOfEvents calendar;

    NoOpEventCallback(Act_calendarOfEvents calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onDaySelected(int x, int y, int month, int year,
            Activity_events event) {
    }
}
