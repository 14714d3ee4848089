/*
 * Drives the app through the Device harness to check the management fee screen. openFee logs in
 * and opens the fee tile, and the history link swaps in two wheels. turn drags those wheels by
 * whole items, and shown reads each wheel's middle row from what a Robolectric ShadowCanvas
 * recorded. Amounts are compared as displayed strings through assertAmounts, and the billing
 * period through span, both against the month held in NOW.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.View;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;

import java.time.YearMonth;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

/** Management fee: this month's bill, previous statements by the year/month wheels. */
public class FeeTest extends AppTest {
	/**
	 * Taken once when the class loads, so every expectation in the class is computed for the same
	 * month.
	 */
	private static final YearMonth NOW = YearMonth.now();

	/** Starts as a member who logged in earlier and opens the fee tile of the member area. */
	private static Device openFee(String card, String password) {
		Device device = Device.start(card, password).tab(2).tap("rl_managementFee_memberArea");
		assertTrue(device.screen(), device.current() instanceof Act_managementFee);
		return device;
	}

	/** Turns a wheel by whole items with a finger: positive drags down, to earlier values. */
	private static void turn(Device device, String wheel, int items) {
		View view = device.view(wheel);
		assertNotNull(device.screen(), view);
		// A wheel that has not been laid out has height 0, which would make every drag distance 0
		// and the turn do nothing.
		assertTrue(view.getHeight() > 0);
		// One item counts as a fifth of the wheel's height, with integer division: three items on
		// a 250 px wheel drag 3 × 250 / 5 = 150 px.
		device.drag(wheel, items * view.getHeight() / 5);
	}

	/** Turns the year and month wheels from one month to another. */
	private static void turn(Device device, YearMonth from, YearMonth to) {
		// Each wheel turns by the plain difference of its field: from January 2024 to December
		// 2023 the year wheel turns 1 (down) and the month wheel 1 − 12 = −11 (up eleven).
		turn(device, "hour", from.getYear() - to.getYear());
		turn(device, "mins", from.getMonthValue() - to.getMonthValue());
	}

	/** What the wheel shows in its middle row: the value with the label beside it. */
	private static String shown(Device device, String wheel) {
		// The wheel is drawn into a fresh canvas, so the recorded text history holds only this
		// wheel's strings.
		Canvas canvas = new Canvas();
		device.view(wheel).draw(canvas);
		ShadowCanvas drawn = Shadow.extract(canvas);
		// The last string drawn is taken as the label, and the loop returns the first earlier
		// string drawn on the same baseline y, which is the value in that row.
		ShadowCanvas.TextHistoryEvent label = drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1);
		for (int i = 0; i < drawn.getTextHistoryCount() - 1; i++) {
			if (drawn.getDrawnTextEvent(i).y == label.y) {
				return drawn.getDrawnTextEvent(i).text + label.text;
			}
		}
		// Null when no earlier string shares the label's row.
		return null;
	}

	private static String span(YearMonth month) {
		// For February 2024 this gives "2024-02-01 ~ 2024-02-29", from LocalDate's ISO form.
		return month.atDay(1) + " ~ " + month.atEndOfMonth();
	}

	private static void assertAmounts(Device device, String overdue, String current, String total) {
		// The screen dump is the failure message only on the first amount, enough to see which
		// screen was open.
		assertEquals(device.screen(), overdue, device.text("tv_ExpiredMoney_managementFee"));
		assertEquals(current, device.text("tv_CurrentMouthFee_managementFee"));
		assertEquals(total, device.text("tv_CopeTotalMoney_managementFee"));
	}

	@Test
	public void thisMonthsBillIsShown() {
		Device device = openFee("A1001", "123456");
		assertEquals("管理费", device.text("tv_title_titleClub"));
		assertEquals("物业单位：绿洲花园1座12楼A室", device.text("tv_PropertyUnit_managementFee"));
		assertEquals("住户：陈大文", device.text("tv_CstName_managementFee"));
		// last month unpaid 1588.456, this month 1288.456 + parking 300
		assertAmounts(device, "1588.46", "1588.46", "3176.91");
		assertEquals(span(NOW), device.text("tv_date_managementFee"));
		// This month's view has neither the no-data notice nor the search button, which belongs to
		// the history view.
		assertNull(device.view("tv_noData_managementFee"));
		assertNull(device.view("btn_search_managementFee"));

		device.back();
		assertTrue(device.screen(), device.current() instanceof Act_member);
	}

	@Test
	public void previousStatementIsFoundByTheWheels() {
		Device device = openFee("A1001", "123456").tap("tv_historyBillingInquiries_managementFee");
		// The wheels open on the current year and month, and the month is two digits, e.g. 3 shows
		// "03月".
		assertEquals(NOW.getYear() + "年", shown(device, "hour"));
		assertEquals(String.format("%02d月", NOW.getMonthValue()), shown(device, "mins"));

		YearMonth last = NOW.minusMonths(1);
		turn(device, NOW, last);
		assertEquals(last.getYear() + "年", shown(device, "hour"));
		assertEquals(String.format("%02d月", last.getMonthValue()), shown(device, "mins"));
		device.tap("btn_search_managementFee");
		// Last month's statement carries no overdue amount, so its total equals its own charge.
		assertAmounts(device, "0.00", "1588.46", "1588.46");
		assertNull(device.view("tv_noData_managementFee"));

		// the current month tab shows this month's bill again
		device.tap("tv_pendingPaymentInformation_managementFee");
		assertAmounts(device, "1588.46", "1588.46", "3176.91");
		assertEquals(span(NOW), device.text("tv_date_managementFee"));
		// The wheels are gone once the current month tab is back.
		assertNull(device.view("hour"));
	}

	@Test
	public void monthsWithoutABillSaySo() {
		Device device = openFee("A1002", "654321");
		// This account has no bill for the current month, so the notice takes the place of the
		// amounts.
		assertEquals("本月账单还未更新，请到历史账单查询", device.text("tv_noData_managementFee"));
		assertNull(device.view("tv_ExpiredMoney_managementFee"));

		device.tap("tv_historyBillingInquiries_managementFee");
		turn(device, NOW, NOW.plusMonths(1));
		device.tap("btn_search_managementFee");
		// A month after the current one has no statement, and the search button stays so another
		// month can be tried.
		assertEquals(device.screen(), "查询不到数据，请选择正确的日期重新查询", device.text("tv_noData_managementFee"));
		assertNull(device.view("tv_ExpiredMoney_managementFee"));
		assertNotNull(device.view("btn_search_managementFee"));

		// From next month to last month is two months back, which crosses a year boundary when the
		// current month is December or January.
		turn(device, NOW.plusMonths(1), NOW.minusMonths(1));
		device.tap("btn_search_managementFee");
		assertAmounts(device, "980.00", "980.00", "1960.00");
		assertNull(device.view("tv_noData_managementFee"));

		device.tap("btn_back_titleClub");
		assertTrue(device.screen(), device.current() instanceof Act_member);
	}

	@Test
	public void searchWithTheWheelsUntouchedAsksForTheWheelsMonth() {
		Device device = openFee("A1001", "123456").tap("tv_historyBillingInquiries_managementFee");
		// The wheels still show the current month, so the search returns this month's bill.
		device.tap("btn_search_managementFee");
		assertAmounts(device, "1588.46", "1588.46", "3176.91");
		assertNull(device.view("tv_noData_managementFee"));
	}

	@Test
	public void monthWheelWrapsRoundAndYearWheelStopsAtItsEnds() {
		Device device = openFee("A1003", "111111").tap("tv_historyBillingInquiries_managementFee");
		int month = NOW.getMonthValue();
		// Turning 13 − month items towards later values runs past December and wraps to January,
		// e.g. eight items from 05.
		turn(device, "mins", month - 13);
		assertEquals("01月", shown(device, "mins"));
		// One item back from January wraps to December.
		turn(device, "mins", 1);
		assertEquals("12月", shown(device, "mins"));

		// Three items more than the distance to 1111 still shows 1111, so the year wheel stops
		// there instead of wrapping.
		turn(device, "hour", NOW.getYear() - 1111 + 3);
		assertEquals("1111年", shown(device, "hour"));
		// From 1111, turning 1111 + 3 items later overshoots 2222 by three and stays on 2222.
		turn(device, "hour", -(2222 - 1111) - 3);
		assertEquals("2222年", shown(device, "hour"));
	}

	@Test
	public void inEnglishTheUnitIsTheBuildingAndTheWheelsSayYearAndMonth() {
		// Switching to English on the home tab before opening the fee tile makes the fee screen
		// come up in English.
		Device device = Device.start("A1001", "123456").tap("iv_eng_home").tab(2).tap("rl_managementFee_memberArea");
		assertEquals("Management Fee", device.text("tv_title_titleClub"));
		assertEquals("Premises: Block 1 12/F Flat A", device.text("tv_PropertyUnit_managementFee"));
		// Only the label is translated; the resident's name is shown as stored.
		assertEquals("Resident: 陈大文", device.text("tv_CstName_managementFee"));
		device.tap("tv_historyBillingInquiries_managementFee");
		assertEquals(NOW.getYear() + "Year", shown(device, "hour"));
		assertEquals("Query", device.text("btn_search_managementFee"));
	}
}
