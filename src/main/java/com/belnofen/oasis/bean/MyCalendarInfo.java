/*
 * Holds one calendar cell: year, month and day as ints, two boolean flags, and an optional
 * Activity_events reference, all with plain accessors.
 */
package com.belnofen.oasis.bean;

/**
 * @ClassName: MyCalendarInfo
 * @Description: 日历日期实体
 */
public class MyCalendarInfo {

	private int year;
	/**
	 * There is no range check: a new instance reads year 0, month 0 and day 0, and setMonth
	 * accepts any int.
	 */
	private int month;
	private int day;
	private boolean isNowMonth;
	private boolean isClick;
	/**
	 * Stays null until setEvents is called, so callers must check it before reading its fields.
	 */
	private Activity_events events;
	
	public int getYear() {
		return year;
	}
	public int getMonth() {
		return month;
	}
	public int getDay() {
		return day;
	}
	public boolean isNowMonth() {
		return isNowMonth;
	}
	public boolean isClick() {
		return isClick;
	}
	public Activity_events getEvents() {
		return events;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public void setNowMonth(boolean isNowMonth) {
		this.isNowMonth = isNowMonth;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	public void setEvents(Activity_events events) {
		this.events = events;
	}
	
	
}
