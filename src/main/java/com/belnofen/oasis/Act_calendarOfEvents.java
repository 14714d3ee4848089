/*
 * Displays a month calendar of 42 cells (6 weeks of 7 days), with the current month padded by days
 * from the months before and after, and marks the days that have events. initView picks the month
 * from the server date, or the device date if there is none, builds an empty grid and requests
 * that month's events. onResult attaches each event to the cell with the same start date, then
 * rebuilds the view with a listener for event details. Cells store years as offsets from 1900 and
 * months from 0, the same convention as java.util.Date, and every comparison converts to match.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.bean.Activity_events;
import com.belnofen.oasis.bean.MyCalendarInfo;
import com.belnofen.oasis.bean.Result_events;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Act_calendarOfEvents extends BaseActivity implements
		ApiResultCallback {

	/**
	 * Captured when the activity is created, and used only when no server date is available.
	 */
	private Date today = new Date();
	private CalendarView calendarView;
	private LinearLayout calendarContainer;
	/**
	 * Always the first day of the month shown. Its year is an offset from 1900, as Date requires.
	 */
	Date displayDate;
	/**
	 * A full year, unlike displayDate's offset year. month is 0-based.
	 */
	int year;
	int month;
	private int day;
	/**
	 * Holds the 42 cells in display order, from top-left to bottom-right.
	 */
	List<MyCalendarInfo> calendarDays;
	// 标记来源
	private String tag = "";

	private String unusedText1 = "", unusedText2 = "", unusedText3 = "",
			unusedText4 = "";

	private List<Activity_events> activityEvents = new ArrayList<Activity_events>();

	/**
	 * Takes an offset year and a 0-based month; for example, daysInMonth(124, 1) is February 2024,
	 * giving 29. clear() removes the current day-of-month, which could otherwise roll, say, the
	 * 31st of February into March before the maximum is read.
	 */
	private int daysInMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Calendar.YEAR, year + 1900);
		cal.set(Calendar.MONTH, month);

		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Takes a full year. For month 2 and year 2024, this gives "March 2024" in English and "3月
	 * 2024" for CN and TW. An unknown language, or a month outside 0 to 11, returns "".
	 */
	final String monthLabel(int year, int month) {
		String monthLabel = "";
		switch (month) {
		case 0:// 一月
			if (Act_tab.language.equals("EN"))
				monthLabel = "January" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "1" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "1" + "月" + " " + year;
			break;
		case 1:// 二月
			if (Act_tab.language.equals("EN"))
				monthLabel = "February" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "2" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "2" + "月" + " " + year;
			break;
		case 2:// 三月
			if (Act_tab.language.equals("EN"))
				monthLabel = "March" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "3" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "3" + "月" + " " + year;
			break;
		case 3:// 四月
			if (Act_tab.language.equals("EN"))
				monthLabel = "April" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "4" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "4" + "月" + " " + year;
			break;
		case 4:// 五月
			if (Act_tab.language.equals("EN"))
				monthLabel = "May" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "5" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "5" + "月" + " " + year;
			break;
		case 5:// 六月
			if (Act_tab.language.equals("EN"))
				monthLabel = "June" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "6" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "6" + "月" + " " + year;
			break;
		case 6:// 七月
			if (Act_tab.language.equals("EN"))
				monthLabel = "July" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "7" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "7" + "月" + " " + year;
			break;
		case 7:// 八月
			if (Act_tab.language.equals("EN"))
				monthLabel = "August" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "8" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "8" + "月" + " " + year;
			break;
		case 8:// 九月
			if (Act_tab.language.equals("EN"))
				monthLabel = "September" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "9" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "9" + "月" + " " + year;
			break;
		case 9:// 十月
			if (Act_tab.language.equals("EN"))
				monthLabel = "October" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "10" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "10" + "月" + " " + year;
			break;
		case 10:// 十一月
			if (Act_tab.language.equals("EN"))
				monthLabel = "November" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "11" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "11" + "月" + " " + year;
			break;
		case 11:// 十二月
			if (Act_tab.language.equals("EN"))
				monthLabel = "December" + " " + year;
			else if (Act_tab.language.equals("CN"))
				monthLabel = "12" + "月" + " " + year;
			else if (Act_tab.language.equals("TW"))
				monthLabel = "12" + "月" + " " + year;
			break;
		}
		return monthLabel;
	}

	final void buildCalendar() {

		int columns = 7;// 一周七天
		int rows = 6;// 一般来说，日历一个月的整体表格为7*6
		int day = 1;// 当前这个月显示应该是某年某月的1号
		int outDay = 1;// 在日历上到下一月时显示下一个月的1，2，3...
		// The weekday of the first of the month, where 0 is Sunday, is also the number of leading
		// cells taken from the previous month.
		int weekfirstday = displayDate.getDay();// getDay()返回的是这个月的1号是星期几
		int daysInMonth = daysInMonth(displayDate.getYear(),
				displayDate.getMonth());
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				// Example: a month starting on Wednesday (3) after a 31-day month gives
				// lastMonthRest = 31 - 3 + 1 = 29, so the first cells are 29, 30 and 31. Setting
				// col to 2 lets the loop's increment continue at column 3. Every row still gets 7
				// cells.
				if (row == 0 && col == 0 && weekfirstday != 0) {// 表格中第一行第一个位置显示的日期是从从上一个月开始。
					int lastMonthRest;
					int month;
					int year;
					// January borrows its padding from December of the previous year.
					if (0 == displayDate.getMonth()) {
						lastMonthRest = daysInMonth(displayDate.getYear() - 1,
								11) - weekfirstday + 1;
						month = 11;
						year = displayDate.getYear() - 1;
					} else {
						lastMonthRest = daysInMonth(displayDate.getYear(),
								displayDate.getMonth() - 1) - weekfirstday + 1;
						month = displayDate.getMonth() - 1;
						year = displayDate.getYear();
					}
					for (int i = 0; i < weekfirstday; i++) {
						MyCalendarInfo info = new MyCalendarInfo();
						info.setNowMonth(false);
						info.setYear(year);
						info.setMonth(month);
						info.setDay(lastMonthRest + i);
						calendarDays.add(info);

					}
					col = weekfirstday - 1;
				} else if (day <= daysInMonth) {
					MyCalendarInfo info = new MyCalendarInfo();
					info.setNowMonth(true);
					info.setDay(day);
					info.setYear(displayDate.getYear());
					info.setMonth(displayDate.getMonth());
					calendarDays.add(info);
					day++;
				} else {
					MyCalendarInfo info = new MyCalendarInfo();
					info.setNowMonth(false);
					info.setDay(outDay);
					if (11 == displayDate.getMonth()) {
						info.setYear(displayDate.getYear() + 1);
						info.setMonth(0);
					} else {
						info.setYear(displayDate.getYear());
						info.setMonth(displayDate.getMonth() + 1);
					}
					calendarDays.add(info);
					outDay++;
				}
			}
		}
		// Cells are appended to calendarDays without clearing it; initView supplies a new empty
		// list before the first build.
		calendarContainer.removeAllViews();
		calendarView = new CalendarView(this.context, calendarDays);
		calendarContainer.addView(calendarView);
		calendarView
				.setOnCalendarClickListener(new NoOpEventCallback(this));
	}

	private void setWeekdayLabels(String language) {
		// TW and the default branch take weekday names from string resources, while EN uses fixed
		// abbreviations. Any language other than TW or EN gets the simplified-Chinese title and
		// tags.
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_sun_calendarOfEvents))
					.setText(getString(R.string.Sunday));
			((TextView) findViewById(R.id.tv_mon_calendarOfEvents))
					.setText(getString(R.string.Monday));
			((TextView) findViewById(R.id.tv_tue_calendarOfEvents))
					.setText(getString(R.string.Tuesday));
			((TextView) findViewById(R.id.tv_wed_calendarOfEvents))
					.setText(getString(R.string.Wednesday));
			((TextView) findViewById(R.id.tv_thu_calendarOfEvents))
					.setText(getString(R.string.Thursday));
			((TextView) findViewById(R.id.tv_fri_calendarOfEvents))
					.setText(getString(R.string.Friday));
			((TextView) findViewById(R.id.tv_sat_calendarOfEvents))
					.setText(getString(R.string.Saturday));
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(this
					.getResources().getString(R.string.title_calendar_tw));
			((TextView) findViewById(R.id.tv_tag_today_calendarOfEvents))
					.setText("今天");
			((TextView) findViewById(R.id.tv_tag_events_calendarOfEvents))
					.setText("活動");
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_sun_calendarOfEvents))
					.setText("Sun");
			((TextView) findViewById(R.id.tv_mon_calendarOfEvents))
					.setText("Mon");
			((TextView) findViewById(R.id.tv_tue_calendarOfEvents))
					.setText("Tue");
			((TextView) findViewById(R.id.tv_wed_calendarOfEvents))
					.setText("Wed");
			((TextView) findViewById(R.id.tv_thu_calendarOfEvents))
					.setText("Thu");
			((TextView) findViewById(R.id.tv_fri_calendarOfEvents))
					.setText("Fri");
			((TextView) findViewById(R.id.tv_sat_calendarOfEvents))
					.setText("Sat");
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(this.getResources().getString(
							R.string.title_calendar_en));
			((TextView) findViewById(R.id.tv_tag_today_calendarOfEvents))
					.setText("Today");
			((TextView) findViewById(R.id.tv_tag_events_calendarOfEvents))
					.setText("Activity");
		} else {
			((TextView) findViewById(R.id.tv_sun_calendarOfEvents))
					.setText(getString(R.string.Sunday));
			((TextView) findViewById(R.id.tv_mon_calendarOfEvents))
					.setText(getString(R.string.Monday));
			((TextView) findViewById(R.id.tv_tue_calendarOfEvents))
					.setText(getString(R.string.Tuesday));
			((TextView) findViewById(R.id.tv_wed_calendarOfEvents))
					.setText(getString(R.string.Wednesday));
			((TextView) findViewById(R.id.tv_thu_calendarOfEvents))
					.setText(getString(R.string.Thursday));
			((TextView) findViewById(R.id.tv_fri_calendarOfEvents))
					.setText(getString(R.string.Friday));
			((TextView) findViewById(R.id.tv_sat_calendarOfEvents))
					.setText(getString(R.string.Saturday));
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(this
					.getResources().getString(R.string.title_calendar_cn));
			((TextView) findViewById(R.id.tv_tag_today_calendarOfEvents))
					.setText("今天");
			((TextView) findViewById(R.id.tv_tag_events_calendarOfEvents))
					.setText("活动");
		}
	}

	@Override
	protected void initView() {
		this.setContentView(R.layout.act_calendarofevents);
		// 标记来源
		tag = getIntent().getStringExtra("tag");

		calendarContainer = (LinearLayout) this
				.findViewById(R.id.ll_calendar_calendarOfEvents);// 添加日历
		// 设置返回键落点位置
		this.findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) this.findViewById(R.id.btn_back_titleClub))
				.setImageResource(R.drawable.icon_back);
		this.findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new CalendarMemberClickListener(this));

		// The server date is split on "-"; for example, "2024-03-15" gives year 2024, month 2
		// (converted to 0-based) and day 15.
		if (!TextUtils.isEmpty(Act_home.serverDatetime)) {
			year = Integer.parseInt(Act_home.serverDatetime.split("-")[0]);
			month = Integer.parseInt(Act_home.serverDatetime.split("-")[1]) - 1;
			day = Integer.parseInt(Act_home.serverDatetime.split("-")[2]);
		} else {

			year = today.getYear() + 1900;
			month = today.getMonth();
			day = today.getDate();
		}
		// The grid always starts from the first of the month, whatever the current day is.
		displayDate = new Date(year - 1900, month, 1);
		calendarDays = new ArrayList<MyCalendarInfo>();
		buildCalendar();

		findViewById(R.id.iv_lastMonth).setOnClickListener(
				new PreviousMonthClickListener(this));
		findViewById(R.id.iv_nextMonth).setOnClickListener(
				new NextMonthClickListener(this));

		((TextView) findViewById(R.id.tv_day_calendarOfEvents))
				.setText("" + day);
		((TextView) findViewById(R.id.tv_date_calendarOfEvents)).setText(monthLabel(
				year, month));

		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("type", "11"));
		pairs.add(new BasicNameValuePair("language", Act_tab.language));
		// The month is sent 1-based and unpadded, for example "2024-3" for March.
		pairs.add(new BasicNameValuePair("yearmonth", year + "-" + (month + 1)));
		Log.e("cc", year + "-" + month);
		apiTask.execute(this.getParent(), "events", pairs, StaticData.REQUEST_EVENTS);

	}

	@Override
	public void onResult(Message msg, Object data, int type) {
		if (data != null) {
			if (type == StaticData.REQUEST_EVENTS) {
				Result_events result = (Result_events) data;
				activityEvents = result.getActivity();
				// Each event's start date "yyyy-mm-dd" is compared with each cell by converting
				// the cell's offset year and 0-based month back. For example, "2024-03-15" matches
				// year 124, month 2, day 15. Padding cells from nearby months can match too.
				for (int i = 0; i < calendarDays.size(); i++) {
					MyCalendarInfo info = calendarDays.get(i);
					for (int j = 0; j < activityEvents.size(); j++) {
						Activity_events event = activityEvents.get(j);
						String[] date = event.getStartTime().split("-");
						String tyear = date[0];
						String tmonth = date[1];
						String tday = date[2];
						if ((info.getYear() + 1900 == Integer.parseInt(tyear))
								&& (info.getMonth() + 1 == Integer
										.parseInt(tmonth))
								&& (Integer.parseInt(tday) == info.getDay())) {
							Log.e("hasEevets", i + "----");
							info.setEvents(event);
						}
						calendarDays.set(i, info);
					}

				}

				// The view is rebuilt from the updated cells so the event markers appear, and this
				// time it gets a listener that opens event details.
				calendarContainer.removeAllViews();
				calendarView = new CalendarView(this.context, calendarDays);
				calendarContainer.addView(calendarView);
				calendarView
						.setOnCalendarClickListener(new EventDetailsCallback(this));
			}
		}
	}

	/**
	 * 返回会员页面
	 */
	@Override
	public void onBackPressed() {
		// Always returns to the member page, whatever tag was recorded.
		Intent intent = new Intent(context, Act_member.class);
		View v = GroupAct_member.currentGroup.getLocalActivityManager()
				.startActivity("Act_member", intent).getDecorView();
		GroupAct_member.currentGroup.setContentView(v);
	}

	@Override
	protected void onResume() {
		// The labels are reapplied on every resume, so a language change made in another tab shows
		// when the user returns.
		setWeekdayLabels(Act_tab.language);
		super.onResume();
	}

}
