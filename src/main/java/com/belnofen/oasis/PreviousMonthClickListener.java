/*
 * Moves the events calendar one month back: it clears the day list, steps month and year back,
 * updates the label, rebuilds the grid, then asks the server for that month's events through a
 * fresh ApiTask. The reply goes to the calendar itself tagged REQUEST_EVENTS.
 */
package com.belnofen.oasis;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PreviousMonthClickListener implements View.OnClickListener {
    final Act_calendarOfEvents calendar;

    PreviousMonthClickListener(Act_calendarOfEvents calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        calendar.calendarDays.clear();
        // month is 0-based (0 to 11); month 0 of year Y wraps to month 11 of year Y-1, and any
        // other month subtracts one.
        if (calendar.month == 0) {
            calendar.year -= 1;
            calendar.month = 11;
        } else {
            calendar.month -= 1;
        }

        // The Date constructor takes years since 1900 and a 0-based month, so this is day 1 of the
        // month now shown.
        calendar.displayDate = new Date(calendar.year - 1900, calendar.month, 1);
        TextView tv = (TextView) calendar.findViewById(R.id.tv_date_calendarOfEvents);
        tv.setText(calendar.monthLabel(calendar.year, calendar.month));
        // The grid is rebuilt before the events arrive, so it first shows the month without event
        // data.
        calendar.buildCalendar();

        calendar.apiTask = new ApiTask();
        calendar.apiTask.setListener(calendar);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("type", "11"));
        params.add(new BasicNameValuePair("language", Act_tab.language));
        // The server gets an unpadded 1-based month: month 11 of year Y sends "Y-12", and month 0
        // sends "Y-1".
        int monthOutput = calendar.month + 1;
        params.add(new BasicNameValuePair("yearmonth", calendar.year + "-" + monthOutput));
        // The log prints the 0-based month, one less than the value sent.
        Log.e("cc", calendar.year + "-" + calendar.month);
        calendar.apiTask.execute(calendar.getParent(), "events", params,
                StaticData.REQUEST_EVENTS);
    }
}
