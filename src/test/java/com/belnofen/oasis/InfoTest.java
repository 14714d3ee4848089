/*
 * Checks the contact, notice, member-notice, timetable and events-calendar screens for a logged-in
 * member. Lists are read by collecting every view with a given id under a container with the
 * recursive all, in layout order, and joining their texts with texts. The timetable and calendar
 * tests also read fields of the activity itself (destinationPopup, travelRouteLayout,
 * calendarDays, year, month). show sets year and month before tapping a month button, so the day
 * grid can be checked for fixed months. The last test builds a CalendarView directly from 42
 * numbered day objects.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.oasis.bean.MyCalendarInfo;
import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;
import com.belnofen.oasis.view.CalendarView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Contact tab, notice tab, member notices, shuttle timetable, events calendar. */
public class InfoTest extends AppTest {

	private static Device member() {
		// Every test here starts logged in as this account.
		return Device.start("A1003", "111111");
	}

	/** The views with this id under root, in layout order. */
	private static List<View> all(View root, int id, List<View> found) {
		// The root is added before its children, a depth-first pre-order, so the list follows
		// layout order.
		if (root.getId() == id) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				all(((ViewGroup) root).getChildAt(i), id, found);
			}
		}
		return found;
	}

	private static List<View> all(Device d, String container, int id) {
		// Searches only under the named container, starting from an empty list.
		return all(d.view(container), id, new ArrayList<View>());
	}

	private static String texts(List<View> views) {
		StringBuilder out = new StringBuilder();
		for (View v : views) {
			// Each text is followed by '|', so expected strings end with one; a view that is not a
			// TextView makes the cast fail.
			out.append(((TextView) v).getText()).append('|');
		}
		return out.toString();
	}

	@Test
	public void contactsListedDialledAndReloadedInTheNewLanguage() {
		Device d = member().tab(4);
		assertTrue(d.screen(), d.current() instanceof Act_contact);
		assertEquals("联络资料", d.text("tv_title_titleClub"));
		assertEquals("会所前台|物业管理处|保安中心（24小时）|班车调度|", texts(all(d, "lv_contactUs", R.id.tv_name_contactUs)));
		assertEquals("电话：075612345601", d.text("tv_phone_contactUs"));

		d.item("lv_contactUs", 1);
		assertEquals(Intent.ACTION_CALL, d.outside().getAction());
		assertEquals("tel://075612345602", d.outside().getData().toString());

		// Switching to English from home and returning to tab 4 reloads the list in the new
		// language.
		d.tab(0).tap("iv_eng_home").tab(4);
		assertEquals("Contact", d.text("tv_title_titleClub"));
		assertEquals("Clubhouse reception", d.text("tv_name_contactUs"));
		assertEquals("Tel: 075612345601", d.text("tv_phone_contactUs"));
		// The reload clears the flag that the language change set.
		assertFalse(Act_contact.needsRefresh);
	}

	@Test
	public void noticeTabListsArticlesExpandsOneAndShowsOpeningSoon() {
		Device d = member().tab(3);
		assertTrue(d.screen(), d.current() instanceof Act_newsAndInformation);
		List<View> titles = all(d, "ll_developersList_newsAndInformation", R.id.tv_title_developersItem);
		List<View> contents = all(d, "ll_developersList_newsAndInformation", R.id.tv_content_developersItem);
		// only category 44624381 is asked for
		assertEquals("二期工程封顶|园林绿化升级|商业街招商启动|", texts(titles));
		// Only the first article is expanded when the list opens.
		assertEquals(View.VISIBLE, contents.get(0).getVisibility());
		assertEquals(View.GONE, contents.get(1).getVisibility());

		// The contents list holds the live views, so visibility is read after each tap; tapping a
		// title toggles its article open or closed.
		d.tap("tv_title_developersItem", 1);
		assertEquals(View.VISIBLE, contents.get(1).getVisibility());
		assertTrue(d.screen().contains("中央花园新增步行径"));
		d.tap("tv_title_developersItem", 0);
		assertEquals(View.GONE, contents.get(0).getVisibility());

		// The shopping tab replaces the article list with a single opening-soon text, and the
		// developers tab brings the list back.
		d.tap("tv_shopping_newsInformation");
		assertEquals("即将开幕……", d.text("tv_shopping_newsAndInformation"));
		assertNull(d.view("tv_title_developersItem"));
		d.tap("tv_developers_newsAndInformation");
		assertNull(d.view("tv_shopping_newsAndInformation"));
		assertNotNull(d.view("tv_title_developersItem"));

		d.tap("btn_back_titleClub");
		// On this tab the title's left button is a menu button.
		assertTrue(Act_tab.sidebar.isOpen());
	}

	@Test
	public void memberNoticesOpenDetailsAndGoBack() {
		Device d = member().tab(2).tap("rl_noticeInformation_memberArea");
		assertTrue(d.screen(), d.current() instanceof Act_noticeInformation);
		assertEquals("公告讯息", d.text("tv_title_titleClub"));
		// newest first
		assertEquals("停水通知|泳池暂停开放通知|会所开放时间调整|", texts(all(d, "lv_noticeInformation", R.id.tv_title_noticeInformation)));
		// The time read here is the first row's, the newest notice.
		assertEquals("2024-06-03", d.text("tv_time_noticeInformation"));

		d.item("lv_noticeInformation", 1);
		assertTrue(d.screen(), d.current() instanceof Act_noticeInformationDetails);
		assertEquals("泳池暂停开放通知", d.text("tv_title_noticeInformationDetails"));
		assertEquals("2024-05-20", d.text("tv_time_noticeInformationDetails"));
		assertTrue(d.screen().contains("泳池将于本周六、周日进行水质维护"));

		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_noticeInformation);
		// The notice list's title button returns to the member area.
		d.tap("btn_back_titleClub");
		assertTrue(d.screen(), d.current() instanceof Act_member);
	}

	@Test
	public void noticesOpenedFromAnotherScreenGetTheMenuButton() {
		Device d = member().tab(2);
		// Started with tag "Act_home" inside the member group, the notice list gets a menu button
		// that opens the sidebar instead of going back.
		Intent notices = new Intent(d.current(), Act_noticeInformation.class).putExtra("tag", "Act_home");
		GroupAct_member.currentGroup.setContentView(GroupAct_member.currentGroup.getLocalActivityManager()
				.startActivity("Act_noticeInformation", notices).getDecorView());
		d.step().tap("btn_back_titleClub");
		assertTrue(Act_tab.sidebar.isOpen());
	}

	@Test
	public void timetableSwitchesDestinationAndDirection() {
		Device d = member().tab(2).tap("rl_classTab_member");
		Act_classTable table = (Act_classTable) d.current();
		assertEquals("市中心", d.text("et_destination_classTable"));
		assertEquals("07:30-09:30 每30分钟一班", d.text("tv_departureTime_classTable"));
		assertTrue(d.screen().contains("节假日停开"));
		assertEquals("绿洲会所|南湾大道|市政广场|市中心总站|", texts(stations(table)));

		d.tap("iv_selectDestination_classTable");
		assertTrue(table.destinationPopup.isShowing());
		// the dropdown is as wide as the destination field, not 0 px
		assertTrue(table.destinationPopup.getWidth() > 0);
		assertEquals(table.destinationView.getWidth(), table.destinationPopup.getWidth());
		// Choosing row 0 of the dropdown changes the destination, the departure times and the
		// station list together.
		d.item("lv_pw_classTable", 0);
		assertEquals("口岸", d.text("et_destination_classTable"));
		assertEquals("08:00-20:00 每小时一班", d.text("tv_departureTime_classTable"));
		assertEquals("绿洲会所|海滨公园|口岸广场|", texts(stations(table)));

		// The direction button toggles: its label names the other direction, and the station order
		// reverses with its own times.
		d.tap("btn_return_classTable");
		assertEquals("去程", d.text("btn_return_classTable"));
		assertEquals("08:30-20:30 每小时一班", d.text("tv_departureTime_classTable"));
		assertEquals("口岸广场|海滨公园|绿洲会所|", texts(stations(table)));
		d.tap("btn_return_classTable");
		assertEquals("返程", d.text("btn_return_classTable"));
		assertEquals("08:00-20:00 每小时一班", d.text("tv_departureTime_classTable"));

		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_member);
	}

	@Test
	public void homeShuttleTileOpensTheTimetableAndBackReturnsHome() {
		// On the home tab the tile with this id opens the timetable, and its back button returns
		// home.
		Device d = member().tap("rl_managementFee_home");
		assertTrue(d.screen(), d.current() instanceof Act_classTable);
		assertEquals("市中心", d.text("et_destination_classTable"));
		d.tap("btn_back_titleClub");
		assertTrue(d.screen(), d.current() instanceof Act_home);
	}

	private static List<View> stations(Act_classTable table) {
		List<View> out = new ArrayList<View>();
		// Stations are the children of the route layout's first child, in order.
		ViewGroup line = (ViewGroup) table.travelRouteLayout.getChildAt(0);
		for (int i = 0; i < line.getChildCount(); i++) {
			out.add(line.getChildAt(i));
		}
		return out;
	}

	// ------------------------------------------------------------------ events calendar

	private static Device calendar() {
		return member().tab(2).tap("rl_calendarOfEvents_memberArea");
	}

	/** The grid position of that day of the shown month. */
	private static int index(Device d, int day) {
		// Only cells whose month equals the activity's shown month match, so padding days of the
		// neighbouring months with the same number are skipped.
		Act_calendarOfEvents c = (Act_calendarOfEvents) d.current();
		for (int i = 0; i < c.calendarDays.size(); i++) {
			MyCalendarInfo info = c.calendarDays.get(i);
			if (info.getMonth() == c.month && info.getDay() == day) {
				return i;
			}
		}
		// Fails the test when the shown month has no such day.
		throw new AssertionError("no day " + day);
	}

	private static View cell(Device d, int day) {
		// Relies on the cells in layout order lining up one to one with calendarDays.
		return all(d, "ll_calendar_calendarOfEvents", R.id.ll_day_myCalendarItem).get(index(d, day));
	}

	private static String event(View cell) {
		return ((TextView) cell.findViewById(R.id.tv_events_myCalendarItem)).getText().toString();
	}

	private static int colour(View cell) {
		// 0 when the background is not a plain colour.
		return cell.getBackground() instanceof ColorDrawable ? ((ColorDrawable) cell.getBackground()).getColor() : 0;
	}

	@Test
	public void calendarMarksEventsFetchesNextMonthAndOpensEventDays() {
		int green = RuntimeEnvironment.getApplication().getResources().getColor(R.color.green);
		int gray = RuntimeEnvironment.getApplication().getResources().getColor(R.color.gray);
		LocalDate today = LocalDate.now();
		YearMonth now = YearMonth.now();
		Device d = calendar();
		assertTrue(d.screen(), d.current() instanceof Act_calendarOfEvents);
		assertEquals(now.getMonthValue() + "月 " + now.getYear(), d.text("tv_date_calendarOfEvents"));
		assertEquals("" + today.getDayOfMonth(), d.text("tv_day_calendarOfEvents"));
		// Today's cell is gray; an event day is green unless it is today, hence the guard on day
		// 18.
		assertEquals(gray, colour(cell(d, today.getDayOfMonth())));
		assertEquals("瑜伽晨练", event(cell(d, 6)));
		assertEquals("业主音乐会", event(cell(d, 18)));
		if (today.getDayOfMonth() != 18) {
			assertEquals(green, colour(cell(d, 18)));
		}
		// Day 9 has no event this month but has one next month, so the checks after the tap prove
		// the next month was fetched.
		assertEquals("", event(cell(d, 9)));

		d.tap("iv_nextMonth");
		YearMonth next = now.plusMonths(1);
		assertEquals(next.getMonthValue() + "月 " + next.getYear(), d.text("tv_date_calendarOfEvents"));
		assertEquals("网球友谊赛", event(cell(d, 9)));
		assertEquals("露天电影", event(cell(d, 24)));
		assertEquals(green, colour(cell(d, 9)));
		assertEquals("", event(cell(d, 18)));

		// A day without an event only shows a toast; a day with one opens its details.
		d.tap("ll_day_myCalendarItem", index(d, 10));
		assertEquals("没有相关活动", d.toast());
		d.tap("ll_day_myCalendarItem", index(d, 9));
		assertTrue(d.screen(), d.current() instanceof Act_eventsDetails);
		assertEquals("网球友谊赛", d.text("tv_title_eventsDetails"));
		// The start time is shown as an ISO date, e.g. 2024-07-09.
		assertEquals("活动时间：" + next.atDay(9), d.text("tv_startTime_eventsDetails"));
		assertEquals("活动地点：网球场", d.text("tv_place_eventsDetails"));

		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_calendarOfEvents);
		d.tap("btn_back_titleClub");
		assertTrue(d.screen(), d.current() instanceof Act_member);
	}

	/** Shows the month after (year, month0) by the next-month button, or before it by the previous one. */
	private static Act_calendarOfEvents show(Device d, int year, int month0, String button) {
		Act_calendarOfEvents c = (Act_calendarOfEvents) d.current();
		// month0 counts from 0, as the activity's field does, so (2024, 0) is January and the
		// next-month button shows February.
		c.year = year;
		c.month = month0;
		d.tap(button);
		return c;
	}

	private static String day(MyCalendarInfo info) {
		// The stored year is offset by 1900 and the month counts from 0, so year 124, month 1, day
		// 28 prints "2024-2-28".
		return (info.getYear() + 1900) + "-" + (info.getMonth() + 1) + "-" + info.getDay();
	}

	@Test
	public void dayGridStartsOnTheRightWeekdayWithTheRightMonthLengths() {
		Device d = calendar();
		// February 2024 (leap) starts on a Thursday: Jan 28-31 first, Feb 29 exists, then March
		Act_calendarOfEvents c = show(d, 2024, 0, "iv_nextMonth");
		assertEquals("2月 2024", d.text("tv_date_calendarOfEvents"));
		// Six rows of seven days: 42 cells.
		assertEquals(42, c.calendarDays.size());
		assertEquals("2024-1-28", day(c.calendarDays.get(0)));
		// Four padding days, Sunday to Wednesday, put 1 February at index 4, the 29th at 4 + 28 =
		// 32 and 1 March at 33; index 41 is 33 + 8, which is 9 March.
		assertEquals("2024-1-31", day(c.calendarDays.get(3)));
		assertEquals("2024-2-1", day(c.calendarDays.get(4)));
		assertEquals("2024-2-29", day(c.calendarDays.get(32)));
		assertEquals("2024-3-1", day(c.calendarDays.get(33)));
		assertEquals("2024-3-9", day(c.calendarDays.get(41)));

		// February 2023 has 28 days
		show(d, 2023, 0, "iv_nextMonth");
		// February 2023 starts on a Wednesday: three padding days, the 28th at 3 + 27 = 30 and 1
		// March at 31.
		assertEquals("2023-2-1", day(c.calendarDays.get(3)));
		assertEquals("2023-2-28", day(c.calendarDays.get(30)));
		assertEquals("2023-3-1", day(c.calendarDays.get(31)));

		// September 2024 starts on a Sunday: no cells of August
		show(d, 2024, 9, "iv_lastMonth");
		assertEquals("2024-9-1", day(c.calendarDays.get(0)));
		// Thirty days fill indexes 0 to 29, so 1 October is at 30.
		assertEquals("2024-9-30", day(c.calendarDays.get(29)));
		assertEquals("2024-10-1", day(c.calendarDays.get(30)));

		// January 2025 is padded with December 2024; December 2024 runs into January 2025
		show(d, 2025, 1, "iv_lastMonth");
		assertEquals("1月 2025", d.text("tv_date_calendarOfEvents"));
		// 1 January 2025 is a Wednesday, so three December days pad the front.
		assertEquals("2024-12-29", day(c.calendarDays.get(0)));
		assertEquals("2025-1-1", day(c.calendarDays.get(3)));
		// The previous-month button from January 2025 shows December 2024, which starts on a
		// Sunday, so the 31st sits at index 30 and 1 January 2025 at 31.
		show(d, 2025, 0, "iv_lastMonth");
		assertEquals("2024-12-31", day(c.calendarDays.get(30)));
		assertEquals("2025-1-1", day(c.calendarDays.get(31)));
		assertEquals(42, c.calendarDays.size());
	}

	private static List<MyCalendarInfo> days(int first) {
		// Builds 42 bare day objects numbered first to first + 41, with no year or month set.
		List<MyCalendarInfo> days = new ArrayList<MyCalendarInfo>();
		for (int i = 0; i < 42; i++) {
			days.add(new MyCalendarInfo());
			days.get(i).setDay(first + i);
		}
		return days;
	}

	@Test
	public void calendarViewShowsTheDaysGivenLater() {
		CalendarView view = new CalendarView(RuntimeEnvironment.getApplication(), days(1));
		// setData replaces the days given to the constructor, so the first date cell shows 10, not
		// 1.
		view.setData(days(10));
		List<View> dates = all(view, R.id.tv_date_myCalendarItem, new ArrayList<View>());
		assertEquals(42, dates.size());
		assertEquals("10", ((TextView) dates.get(0)).getText().toString());
	}
}
