/*
 * Callback for a selected calendar day, with its date parts, column and events.
 */
package com.belnofen.oasis.view;

import com.belnofen.oasis.bean.Activity_events;

public interface OnCalendarClickListener {

	public abstract void onDaySelected(int year, int month, int day,
			int position, Activity_events events);
}
