/*
 * Booking screen for one facility that shows a strip of up to 30 selectable days and a list of
 * hourly slots with prices. initView builds a calendar of the server's current month and the next
 * one into visibleDays, then sends a server-time request. onResult takes the server hour from that
 * reply and requests the bookable times for the server date. The booking-times reply either sends
 * one more request for the first day the booking's advance-day count allows, or rebuilds the day
 * strip and slot list. Act_home.serverDatetime, split on '-' into year, month and day, is the
 * shared source of today for the calendar, the day window and the same-day hour filter, so it is
 * filled from the device date when empty.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.oasis.adapter.TimeSelectionAdapter;
import com.belnofen.oasis.bean.BookedItem;
import com.belnofen.oasis.bean.Data_bookTime;
import com.belnofen.oasis.bean.DateTimeItem;
import com.belnofen.oasis.bean.FacilityDetail_bookTime;
import com.belnofen.oasis.bean.Result_bookTime;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.DateTimeStrip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_dateTime extends BaseActivity implements ResultCallback,
		ApiResultCallback {
	/**
	 * Device date at creation, used only when serverDatetime is empty.
	 */
	private Date today = new Date();
	/**
	 * Full year (not offset by 1900), 0-based month and day of month; initView moves year and
	 * month on to the following month after the first calendar pass.
	 */
	private int year, day, month;
	private Date calendarDate;
	/**
	 * Scratch grid of 42 cells, rebuilt by each fillCalendar call.
	 */
	private List<DateTimeItem> monthDays = new ArrayList<>();
	/**
	 * Days from both calendar passes in order; buildDayGrid takes its window from here and
	 * rewrites their week values in place.
	 */
	List<DateTimeItem> visibleDays = new ArrayList<>();
	/**
	 * The window of at most 30 days shown in the strip.
	 */
	List<DateTimeItem> gridDays = new ArrayList<>();
	private ListView timeListView;
	TimeSelectionAdapter timeAdapter;
	/**
	 * True only for the first fillCalendar call; it selects which cells that call keeps.
	 */
	private boolean currentMonthOnly = true;
	LinearLayout calendarLayout;
	DisplayMetrics metrics;
	String tag = "";
	/**
	 * Passed to DateTimeStrip as the selected cell.
	 */
	int selectedIndex = 0;
	private List<String> dayLabels = new ArrayList<>();
	List<String> timeSlotLabels = new ArrayList<>();
	String facilityId = "";
	private String bookingId = "";
	String selectedBookingId = "";
	/**
	 * Default until a booking sets it; an empty value from the server also resets it to 24.
	 */
	private int maxUseTime = 24;
	int minUseTime = 0;
	/**
	 * Empty until a booking-times reply has an item whose ID matches bookingId.
	 */
	private Data_bookTime booking = new Data_bookTime();
	/**
	 * Server's current hour from the datetime reply; on the server's own date, slots starting at
	 * or before it are dropped.
	 */
	private int startHour = 0;
	/**
	 * Number of days ahead that booking starts, as text from the booking; empty means no offset.
	 */
	private String beforeDay = "";
	/**
	 * Lets the advance-day follow-up request be sent only once.
	 */
	private boolean firstLoad = true;

	private boolean needsReload = false;

	// 某月天数
	private int daysInMonth(int year, int month) {
		// The year argument is counted from 1900, as Date.getYear returns it, so 1900 is added
		// back; month is 0-based. clear() leaves the day at 1, so getActualMaximum gives that
		// month's length, e.g. month 1 gives 29 in a leap year and 28 otherwise.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year + 1900);
		calendar.set(Calendar.MONTH, month);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	// 获取时间段
	private List<BookedItem> getBookedItems(Data_bookTime booking) {
		// Expands each facility detail into one-hour slots and returns them in ascending
		// start-hour order; on the server's own date it drops slots starting at or before the
		// server hour. With no details it returns an empty list. byItems collects the ordered
		// result and dayByItems the start-hour text of every slot.
		List<BookedItem> byItems=new ArrayList<>();
		List<String> dayByItems=new ArrayList<>();
		List<BookedItem> timeItems=new ArrayList<>();
		List<FacilityDetail_bookTime> details = booking.getFacilityDetail();
		if (booking.getFacilityDetail().size() != 0) {

			for (int i = 0; i < details.size(); i++) {
				Log.e("zl---" + i, details.get(i).getStartTime());
				Log.e("zl---" + i, details.get(i).getEndTime());
				String startText = details.get(i).getStartTime();
				String endText = details.get(i).getEndTime();

				// Start and end are split on a space and only the part after it is read; only the
				// hour before ':' counts, so 09:30 to 12:00 yields 09:00-10:00, 10:00-11:00 and
				// 11:00-12:00, each at this detail's price. An end hour at or before the start
				// hour yields no slots.
				String startClock = startText.split("\\ ")[1];
				String endClock = endText.split("\\ ")[1];

				String startHourText = startClock.split(":")[0];
				String endHourText = endClock.split(":")[0];
				int fromHour = Integer.parseInt(startHourText);
				int toHour = Integer.parseInt(endHourText);
				for (int j = 0; j < (toHour - fromHour); j++) {
					BookedItem timeItem = new BookedItem();
					timeItem.setTime(formatTimeSlot(fromHour + j));
					timeItem.setPrice(Float.parseFloat(booking
							.getFacilityDetail().get(i).getPrice()));
					timeItems.add(timeItem);
				}
			}
			for (int i = 0; i < timeItems.size(); i++) {
				// Start-hour text of each slot, e.g. "09" from "09:00-10:00".
				dayByItems.add(timeItems.get(i).getTime().split("-")[0].split(":")[0]);
			}
			// 当天只保留当前小时之后的时段
			List<String> dayByItemstemp = new ArrayList<>();
			// Only the first detail's start time is checked. When it contains the server date,
			// only hours strictly after startHour stay, so with startHour 14 the slot starting at
			// 14 is dropped and 15 onward is kept.
			if (booking.getFacilityDetail().get(0).getStartTime().contains(Act_home.serverDatetime)) {
				for (int i = 0; i < dayByItems.size(); i++) {
					if (Integer.parseInt(dayByItems.get(i))>startHour) {
						dayByItemstemp.add(dayByItems.get(i));
					}
				}
			}else{
				dayByItemstemp=dayByItems;
			}
			// 按小时排序
			for (int i = 0; i < dayByItemstemp.size()-1; i++) {
				for (int j = i + 1; j < dayByItemstemp.size(); j++) {
					if (Integer.parseInt(dayByItemstemp.get(i)) > Integer
							.parseInt(dayByItemstemp.get(j))) {
						int temp = Integer.parseInt(dayByItemstemp.get(j));
						dayByItemstemp.set(j, dayByItemstemp.get(i));
						dayByItemstemp.set(i, String.valueOf(temp));
					}
				}
			}
			
			// Restores the two-digit form lost in the sort. The matching below compares this text
			// with the slots' zero-padded labels, and "9" would not match "09".
			for (int i = 0; i < dayByItemstemp.size(); i++) {
				if (dayByItemstemp.get(i).length() == 1) {
					dayByItemstemp.set(i, "0" + dayByItemstemp.get(i));
				}
			}
			// Rebuilds the slot list in sorted hour order by taking, for each kept hour, every
			// slot whose label starts with that hour; slots filtered out above are left out.
			for (int i = 0; i < dayByItemstemp.size(); i++) {
				for (int j = 0; j < timeItems.size(); j++) {
					if (timeItems.get(j).getTime().split("-")[0].split(":")[0].equals(dayByItemstemp.get(i))) {

						byItems.add(timeItems.get(j));
					}
				}
			}
			
			timeItems=byItems;
		}
		return timeItems;

	}

	/**
	 * Changes the week of every item in place: cell k gets (k + 6) % 7, so cell 0 is 6, cell 1 is 0
	 * and cell 7 is 6 again.
	 */
	List<DateTimeItem> buildDayGrid(List<DateTimeItem> dateTimeItems) {
		int beginIndex = 6;
		for (int i = 0; i * 7 < dateTimeItems.size(); i++) {
			for (int j = 0; j < 7 && i * 7 + j < dateTimeItems.size(); j++) {
				DateTimeItem dateTimeItem = dateTimeItems.get(i * 7 + j);
				dateTimeItem.setWeek(beginIndex);
				dateTimeItems.set(i * 7 + j, dateTimeItem);
				beginIndex++;
				if (beginIndex == 7) {
					beginIndex = 0;
				}
			}
		}
		for (int i = 0; i < dateTimeItems.size(); i++) {

			Log.e("zzz", dateTimeItems.get(i).getMonth() + "---"
					+ dateTimeItems.get(i).getDay() + "--"
					+ dateTimeItems.get(i).getWeek() + "'");
		}
		List<DateTimeItem> shownDays = new ArrayList<>();
		// The window starts at the cell of the server date, moved forward by beforeDay days when
		// that is set; if the server date is not found it starts at cell 0. Example: server date
		// in cell 9 and beforeDay "2" give cells 11 to 40.
		int index = 0;
		for (int i = 0; i < dateTimeItems.size(); i++) {
			if (dateTimeItems.get(i).getMonth() == Integer
					.parseInt(Act_home.serverDatetime.split("-")[1]) - 1
					&& dateTimeItems.get(i).getDay() == Integer
							.parseInt(Act_home.serverDatetime.split("-")[2])) {
				index = i;
			}
		}
		if(!TextUtils.isEmpty(beforeDay)){
			index+=Integer.parseInt(beforeDay);
		}
		// 从起始日起取30天 (fewer when the two months shown end sooner)
		for (int i = 0; i < 30 && index + i < dateTimeItems.size(); i++) {
			shownDays.add(dateTimeItems.get(index + i));
		}
		return shownDays;
	}

	Handler handler = new DateTimeHandler(this);

	/**
	 * Formats the one-hour slot starting at startHour, zero-padding both ends to two digits: 9
	 * gives 09:00-10:00 and 23 gives 23:00-24:00.
	 */
	private String formatTimeSlot(int startHour) {
		StringBuffer timeSlot = new StringBuffer();
		String start = String.valueOf(startHour);
		if (start.length() == 1) {
			timeSlot.append("0" + start + ":00-");
		} else {
			timeSlot.append(start + ":00-");
		}
		String end = String.valueOf(startHour + 1);
		if (end.length() == 1) {
			timeSlot.append("0" + end + ":00");
		} else {
			timeSlot.append(end + ":00");
		}
		return timeSlot.toString();
	}

	// 生成日历
	private void fillCalendar() {
		// Fills monthDays with a 6-by-7 grid (42 cells) for calendarDate's month: leading cells
		// from the previous month, then the month itself, then the following month. It then
		// appends a subset to visibleDays, which is not cleared here, so the two calls in initView
		// build one continuous list.
		monthDays.clear();
		// Date.getDay gives 0 for Sunday, so this is also the number of previous-month cells
		// before day 1.
		int dayOfWeek = calendarDate.getDay();
		Log.e("weekday", dayOfWeek + "");
		int daysInCurrentMonth = daysInMonth(calendarDate.getYear(),
				calendarDate.getMonth());
		int current = 1;
		int nextMonthDay = 1;
		DateTimeItem dayItem;
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {
				if (i == 0 && j == 0 && dayOfWeek != 0) {
					// 用上月末尾的日期补齐第一周
					int temp_year=calendarDate.getYear();
					int temp_lastMonth;
					// January's previous month is December of the year before.
					if (calendarDate.getMonth() == 0) {
						temp_year=calendarDate.getYear() - 1;
						temp_lastMonth = 11;
					} else {
						temp_lastMonth = calendarDate.getMonth() - 1;
						
					}
					int daysInLastMonth = daysInMonth(temp_year,
							temp_lastMonth);
					// Example: the month starts on a Wednesday (3) and the previous month has 30
					// days, so start is 28 and days 28, 29 and 30 fill the first three cells.
					int start = daysInLastMonth - dayOfWeek + 1;
					for (int k = 0; k < dayOfWeek; k++) {
						dayItem = new DateTimeItem();
						dayItem.setDay(start + k);
						dayItem.setMonth(temp_lastMonth);
						dayItem.setYear(temp_year);
						dayItem.setWeek(j);
						monthDays.add(dayItem);
					}
					// Moves the inner loop past the filler cells, so row 0 continues with day 1 at
					// column dayOfWeek and every row still holds seven cells.
					j = dayOfWeek - 1;
				} else if (current <= daysInCurrentMonth) {
					dayItem = new DateTimeItem();
					dayItem.setWeek(j);
					dayItem.setDay(current);
					dayItem.setMonth(calendarDate.getMonth());
					dayItem.setYear(calendarDate.getYear());
					monthDays.add(dayItem);
					current++;
				} else {
					// Once the month runs out, trailing cells count up from 1 in the following
					// month, which after December is January of the next year.
					dayItem = new DateTimeItem();
					dayItem.setDay(nextMonthDay);
					dayItem.setWeek(j);
					if (calendarDate.getMonth() == 11) {
						dayItem.setMonth(0);
						dayItem.setYear(calendarDate.getYear() + 1);
					} else {
						dayItem.setMonth(calendarDate.getMonth() + 1);
						dayItem.setYear(calendarDate.getYear());
					}

					monthDays.add(dayItem);

					nextMonthDay++;
				}
			}
		}

		// First pass (the server's month) keeps cells up to the first cell of the next month. The
		// server month is read 1-based, so month indexes below it are this month or earlier.
		// December and January need their own cases: the next month index 0 is below 12, and the
		// previous-month filler index 11 is not below 1.
		if (currentMonthOnly) {
			for (int i = 0; i < monthDays.size(); i++) {
				Log.e("adf11", monthDays.get(i).getMonth() + "---"
						+ monthDays.get(i).getDay() + "--"
						+ monthDays.get(i).getWeek() + "'");
				if (Act_home.serverDatetime.split("-")[1].equals("12")) {
					if (monthDays.get(i).getMonth() == 0) {
						break;
					}else{
						visibleDays.add(monthDays.get(i));
					}
				}else if(Act_home.serverDatetime.split("-")[1].equals("01")){
					if (monthDays.get(i).getMonth() == 1) {
						break;
					}else{
						visibleDays.add(monthDays.get(i));
					}
				}
				else {
					if (!(monthDays.get(i).getMonth() < Integer
								.parseInt(Act_home.serverDatetime.split("-")[1]))) {
						break;
					}else{
						visibleDays.add(monthDays.get(i));
					}
				}

			}
		} else {
			for (int i = 0; i < monthDays.size(); i++) {
				Log.e("adf", monthDays.get(i).getMonth() + "---"
						+ monthDays.get(i).getDay() + "--"
						+ monthDays.get(i).getWeek() + "'");
				// Second pass (the month after the server's) drops the cells of the server's
				// month, which the first pass already added, and keeps this month and its trailing
				// cells.
				if ((monthDays.get(i).getMonth()) != Integer
						.parseInt(Act_home.serverDatetime.split("-")[1]) - 1) {
					visibleDays.add(monthDays.get(i));
				}
			}
		}
	}

	/**
	 * Sets the confirm button text for TW, CN or EN; any other code leaves it unchanged.
	 */
	private void applyLanguageLabels(String language) {
		if (language.equals("TW")) {
			((Button) findViewById(R.id.btn_sure_dateTime)).setText("確定");
		} else if (language.equals("CN")) {
			((Button) findViewById(R.id.btn_sure_dateTime)).setText("确定");
		} else if (language.equals("EN")) {
			((Button) findViewById(R.id.btn_sure_dateTime)).setText("Confirm");
		}
	}

	/**
	 * Reads the caller's tag, facility id (FTID), booking id (ID) and title from the intent,
	 * builds the two-month day list, wires the buttons and starts the request chain; replies
	 * arrive in onResult.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.act_datetime);
		tag = getIntent().getStringExtra("tag");
		facilityId = getIntent().getStringExtra("FTID");
		bookingId = getIntent().getStringExtra("ID");
		((TextView) findViewById(R.id.tv_title_titleClub)).setText(getIntent()
				.getStringExtra("name"));

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// serverDatetime is split on '-' into year, 0-based month and day; without it the device
		// date is used.
		if (!TextUtils.isEmpty(Act_home.serverDatetime)) {
			year = Integer.parseInt(Act_home.serverDatetime.split("-")[0]);
			month = Integer.parseInt(Act_home.serverDatetime.split("-")[1]) - 1;
			day = Integer.parseInt(Act_home.serverDatetime.split("-")[2]);
		} else {
			year = today.getYear() + 1900;
			month = today.getMonth();
			day = today.getDate();
			// The calendar and the day grid read the date from serverDatetime: use the device date.
			Act_home.serverDatetime = new SimpleDateFormat("yyyy-MM-dd").format(today);
		}
		// Deprecated Date constructor: year minus 1900, 0-based month, first day of the month.
		calendarDate = new Date(year - 1900, month, 1);

		((TextView) findViewById(R.id.tv_year_dateTime)).setText(year+"");
		// The year label shows the server year before it is rolled forward below.
		fillCalendar();
		// Moves to the next month, wrapping December to January of the next year, for the second
		// fillCalendar pass with currentMonthOnly false.
		if (month == 11) {
			year++;
			month = 0;
		} else {
			month++;
		}
		calendarDate = new Date(year - 1900, month, 1);
		Log.e("calendarday", calendarDate + "");

		currentMonthOnly = false;
		fillCalendar();

		for (int i = 0; i < visibleDays.size(); i++) {
			Log.e("data", visibleDays.get(i).getYear() + "---"
					+ visibleDays.get(i).getMonth() + "---"
					+ visibleDays.get(i).getDay());
		}

		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new DateTimeFacilitiesClickListener(this));
		findViewById(R.id.btn_sure_dateTime).setOnClickListener(
				new DateTimeConfirmClickListener(this));

		timeListView = (ListView) findViewById(R.id.lv_dateTime);
		// The server-time request (type 24) must come first: its reply sets startHour and then
		// sends the booking-times request.
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<BasicNameValuePair> values = new ArrayList<>();
		values.add(new BasicNameValuePair("type", "24"));
		values.add(new BasicNameValuePair("language",Act_tab.language));
		apiTask.execute(getParent(), "datetime", values,
				StaticData.REQUEST_DATETIME);
	}

	@Override
	public void onResult(Message msg, Object result, int requestType) {
		// Booking-times reply. The item whose ID equals the intent's booking id becomes booking
		// (the last one if several match); with no match, booking keeps its previous value.
		if (requestType == StaticData.REQUEST_GETBOOKTIME) {
			if (result != null) {
				Result_bookTime booktimeResult = (Result_bookTime) result;
				if (booktimeResult.getResult().equals("1")) {
					if (booktimeResult.getData().size() > 0) {

						for (int i = 0; i < booktimeResult.getData().size(); i++) {
							if (booktimeResult.getData().get(i).getID()
									.equals(bookingId)) {
								booking = booktimeResult.getData().get(i);
							}
						}
					}
					beforeDay=booking.getBeforeDay();
					// A positive beforeDay on the first reply sends one more request for the
					// earliest allowed day. firstLoad is cleared first, so that second reply comes
					// back here and is rendered.
					if(!TextUtils.isEmpty(beforeDay)&&firstLoad){
						if(Integer.parseInt(beforeDay)>0){
							// 需要提前预订时，改为请求最早可订日期的时段
							int index=0;
							// Finds the server date's position in visibleDays, then steps
							// beforeDay days ahead: position 12 with beforeDay 3 picks
							// visibleDays[15].
							for (int i = 0; i < visibleDays.size(); i++) {
								if (visibleDays.get(i).getMonth() == Integer
										.parseInt(Act_home.serverDatetime.split("-")[1]) - 1&& visibleDays.get(i).getDay()==Integer.parseInt(Act_home.serverDatetime.split("-")[2])) {
									index = i;
								}
							}
							firstLoad=false;
							DateTimeItem startSelectedDate=visibleDays.get(Integer.parseInt(beforeDay)+index);
							gatewayTask = new GatewayTask();
							gatewayTask.setListener(this);
							Map<String, String> params = new HashMap<>();
							// BookDay here is built without zero padding from the full year,
							// 1-based month and day, e.g. month index 2 and day 5 end in -3-5.
							params.put("BookDay",startSelectedDate.getYear()+1900+ "-" + (startSelectedDate.getMonth()+1) + "-" + startSelectedDate.getDay());
							params.put("FTID", facilityId);
							params.put("MinSpanTime", "MinUnitE");
							params.put("OrgID", "10000");
							gatewayTask.execute(getParent(), "getBookTime",params,StaticData.REQUEST_GETBOOKTIME);
						}else{
							// Rebuilds the strip from a fresh window; buildDayGrid also applies
							// beforeDay, so the strip starts on the same day as the requested
							// times.
							calendarLayout = (LinearLayout) findViewById(R.id.ll_date_dateTime);
							calendarLayout.removeAllViews();
							gridDays.clear();
							gridDays = buildDayGrid(visibleDays);
							DateTimeStrip strip = new DateTimeStrip(context, gridDays,
									selectedIndex, metrics.widthPixels, handler);
							calendarLayout.addView(strip);
							if (booktimeResult.getData().size() > 0) {

								for (int i = 0; i < booktimeResult.getData()
										.size(); i++) {
									if (booktimeResult.getData().get(i).getID()
											.equals(bookingId)) {
										booking = booktimeResult.getData().get(
												i);
									}
									
								}
								selectedBookingId = booking.getID();
								// Empty use-time limits fall back to 24 and 1 before being passed
								// to the slot adapter.
								if(!TextUtils.isEmpty(booking.getMaxUseTime())){
									maxUseTime=Integer.parseInt(booking.getMaxUseTime());
								}else{
									maxUseTime=24;
								}
								if(!TextUtils.isEmpty(booking.getMinUseTime())){
									minUseTime=Integer.parseInt(booking.getMinUseTime());
								}else{
									minUseTime=1;
								}
								timeAdapter = new TimeSelectionAdapter(context,
										getBookedItems(booking), handler,minUseTime,maxUseTime);
								timeListView.setAdapter(timeAdapter);
								timeListView.setVisibility(View.VISIBLE);

							} else {
								// No booking data: the slot list is hidden, but the day strip
								// stays.
								timeListView.setVisibility(View.GONE);
							}
						}
					}else{
					// Same rendering, used when beforeDay is empty or when this is the reply to
					// the follow-up request.
					calendarLayout = (LinearLayout) findViewById(R.id.ll_date_dateTime);
					calendarLayout.removeAllViews();
					gridDays.clear();
					gridDays = buildDayGrid(visibleDays);
					DateTimeStrip strip = new DateTimeStrip(context, gridDays,
							selectedIndex, metrics.widthPixels, handler);
					calendarLayout.addView(strip);
					if (booktimeResult.getData().size() > 0) {

						for (int i = 0; i < booktimeResult.getData()
								.size(); i++) {
							if (booktimeResult.getData().get(i).getID()
									.equals(bookingId)) {
								booking = booktimeResult.getData().get(i);
							}
							
						}
						selectedBookingId = booking.getID();
						if(!TextUtils.isEmpty(booking.getMaxUseTime())){
							maxUseTime=Integer.parseInt(booking.getMaxUseTime());
						}else{
							maxUseTime=24;
						}
						if(!TextUtils.isEmpty(booking.getMinUseTime())){
							minUseTime=Integer.parseInt(booking.getMinUseTime());
						}else{
							minUseTime=1;
						}
						timeAdapter = new TimeSelectionAdapter(context,
								getBookedItems(booking), handler,minUseTime,maxUseTime);
						timeListView.setAdapter(timeAdapter);
						timeListView.setVisibility(View.VISIBLE);

					} else {
						timeListView.setVisibility(View.GONE);
					}
					}
				}
			}
		} else if (requestType == StaticData.REQUEST_DATETIME) {
			// Server-time reply: a JSON object whose datetime value is split on a space, and the
			// hour of the clock part becomes startHour. A value without a space is read as the
			// clock time alone. A JSON error leaves startHour unchanged, and the booking request
			// is still sent.
			if (result != null) {
				String serverDate = "", serverTime = "";
				try {
					JSONObject jo = new JSONObject((String) result);
					if (!TextUtils.isEmpty(jo.getString("datetime"))) {
						String temp = jo.getString("datetime");
						String[] tempArr = temp.split(" ");
						if (tempArr.length > 1) {
							serverDate = tempArr[0];
							serverTime = tempArr[1];
						} else {
							serverTime = temp;
						}
						startHour=Integer.parseInt(serverTime.split(":")[0]);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				gatewayTask = new GatewayTask();
				gatewayTask.setListener(this);
				Map<String, String> params = new HashMap<>();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				// BookDay is the server date, or the device date formatted yyyy-MM-dd when that is
				// empty.
				if (TextUtils.isEmpty(Act_home.serverDatetime)) {
					params.put("BookDay", formatter.format(curDate));
				} else {
					params.put("BookDay", Act_home.serverDatetime);
				}
				params.put("FTID", facilityId);
				params.put("MinSpanTime", "MinUnitE");
				params.put("OrgID", "10000");
				gatewayTask.execute(getParent(), "getBookTime",params,StaticData.REQUEST_GETBOOKTIME);
			}
		}
	}

	/**
	 * Returns to the facilities list inside the tab group named by the tag extra. super is not
	 * called, so with any other tag back does nothing.
	 */
	@Override
	public void onBackPressed() {
		if (tag.equals("Act_home")) {
			Intent intent = new Intent(context, Act_bookClubs_facilities.class);
			Window w = GroupAct_home.currentGroup.getLocalActivityManager()
					.startActivity("Act_bookClubs_facilities", intent);
			View view = w.getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		} else if (tag.equals("Act_member")) {
			Intent intent = new Intent(context, Act_bookClubs_facilities.class);
			Window w = GroupAct_member.currentGroup.getLocalActivityManager()
					.startActivity("Act_bookClubs_facilities", intent);
			View view = w.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}

	}

	/**
	 * Labels are refreshed on each resume to follow Act_tab.language. When needsReload is set, the
	 * server-time request is sent again, restarting the chain, and the flag is cleared so this
	 * happens once.
	 */
	@Override
	protected void onResume() {
		applyLanguageLabels(Act_tab.language);
		super.onResume();
		if (needsReload) {
			apiTask = new ApiTask();
			apiTask.setListener(this);
			List<BasicNameValuePair> values = new ArrayList<>();
			values.add(new BasicNameValuePair("type", "24"));
			values.add(new BasicNameValuePair("language",Act_tab.language));
			apiTask.execute(getParent(), "datetime", values,
					StaticData.REQUEST_DATETIME);
			needsReload = false;
		}
	}
}
