/*
 * Plain holder for one cell of a date strip. The setters store values as given with no conversion,
 * so callers must keep the year, month and week conventions in the class comment.
 */
package com.belnofen.oasis.bean;

/**
 * 日期条的一格：year 同 Date.getYear()（自 1900 起），month 从 0 起，week 显示时 0 = 周一 … 6 = 周日
 */
public class DateTimeItem {
	private int year;
	private int month;
	private int day;
	private int week;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}
}
