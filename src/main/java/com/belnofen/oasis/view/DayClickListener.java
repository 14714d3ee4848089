/*
 * Handles a click on one calendar cell by passing that cell's year, month, day, column and events
 * to the CalendarView's listener. It does nothing when no listener is set.
 */
package com.belnofen.oasis.view;

import android.view.View;

import com.belnofen.oasis.bean.MyCalendarInfo;

class DayClickListener implements View.OnClickListener {

	final MyCalendarInfo dayInfo;
	final int dayPosition;
	final CalendarView calendarView;

	DayClickListener(CalendarView calendarView, MyCalendarInfo dayInfo,
			int dayPosition) {
		this.calendarView = calendarView;
		this.dayInfo = dayInfo;
		this.dayPosition = dayPosition;
	}

	@Override
	public void onClick(View view) {
		if (calendarView.calendarClickListener != null)
			calendarView.calendarClickListener.onDaySelected(dayInfo.getYear(),
					dayInfo.getMonth(), dayInfo.getDay(), dayPosition,
					dayInfo.getEvents());
	}
}
