/*
 * Drives the club flows through the Device harness, logging in with a member card and password:
 * club info, facility lists, picking days and hour slots, filling and submitting a booking, and
 * the member's records. Several tests change shared state (Act_home.serverDatetime or the
 * backend's static facility data) before opening the booking screens, and a later test reads the
 * slots a previous booking left free.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;
import com.belnofen.oasis.util.AsyncImageLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import backend.ClubArea;

/** Club: club info, facilities, booking, my records. */
public class ClubTest extends AppTest {

	/** A member who logged in earlier opens the club from Home's club tile. */
	private static Device club(String card, String password) {
		// Starting with a card and password logs that member in first.
		Device d = Device.start(card, password).tap("rl_bookClubs_home");
		assertTrue(d.screen(), d.current() instanceof Act_bookClubs_club);
		return d;
	}

	/** Club → all amenities → the facility in row n → Book. */
	private static Device book(Device d, int row) {
		// Rows count facilities across all type groups of the list.
		d.tap("btn_seeAllAmenities_bookClubs").tap("ll_item_clubList", row).tap("btn_book_bookClubsFacilities");
		return d;
	}

	/** The texts of the visible views with that id, in screen order. */
	private static String texts(Device d, String id) {
		StringBuilder out = new StringBuilder();
		for (String line : d.screen().split("\n")) {
			if (line.startsWith("  " + id + ": ")) {
				// Cuts off the two-space indent, the id, the colon and the space, which is
				// id.length() + 4 characters.
				out.append(line.substring(id.length() + 4)).append('|');
			}
		}
		// Each text ends with '|', so an empty result means no such view is visible.
		return out.toString();
	}

	@Test
	public void clubInfoCallsAndMailsTheClub() {
		Device d = club("A1002", "654321");
		assertEquals("会所", d.text("tv_title_titleClub"));
		assertEquals("每日 08:00-22:00", d.text("tv_openTime_bookclubs_club"));
		assertEquals("绿洲花园会所一楼", d.text("tv_adress_bookclubs_club"));
		assertEquals("约3000平方米", d.text("tv_clubArea_bookclubs_club"));
		assertEquals("02088881235", d.text("tv_fax_bookclubs_club"));

		d.tap("tv_phone_bookclubs_club");
		// The phone tap hands a call intent to the system and the club screen stays.
		assertEquals(Intent.ACTION_CALL, d.outside().getAction());
		assertEquals(Uri.parse("tel://02088881234"), d.outside().getData());
		assertTrue(d.screen(), d.current() instanceof Act_bookClubs_club);

		d.tap("tv_tag_email_clubOasis");
		// Mail goes through a chooser wrapping a send intent addressed to the club.
		assertEquals(Intent.ACTION_CHOOSER, d.outside().getAction());
		Intent mail = d.outside().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("club@clubhouse.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_home);
	}

	@Test
	public void facilitiesAreListedByTypeAndOpenInTheMembersLanguage() {
		// Switches the app to English first, then reaches the club through tab 2, the member area.
		Device d = Device.start("A1003", "111111").tap("iv_eng_home").tab(2).tap("rl_bookClub_memberArea");
		assertEquals("Clubhouse", d.text("tv_title_titleClub"));
		d.tap("btn_seeAllAmenities_bookClubs");
		assertTrue(d.screen(), d.current() instanceof Act_clubsList);
		String screen = d.screen();
		// Folds each item row onto its group's line so the grouping can be checked as one string.
		assertTrue(screen, screen.replaceAll("\n\\s+(\\[ll_item_clubList\\]|tv_name_clubListItem: )", " ").contains(
				"-: Sports  Tennis Court  Badminton Court  Swimming Pool\n  -: Function rooms  Banquet Hall  Multi-purpose Room\n  -: Kids' corner\n"));
		ViewGroup list = (ViewGroup) d.view("ll_clubsList_clubList");
		assertEquals(3, list.getChildCount());

		// Row 4 counts across groups: Sports holds rows 0 to 2, Function rooms rows 3 and 4, so
		// row 4 is the Multi-purpose Room.
		d.tap("ll_item_clubList", 4);
		assertTrue(d.screen(), d.current() instanceof Act_bookClubs_facilities);
		// The facility opens inside the member group, not the home group.
		assertEquals(GroupAct_member.currentGroup, d.current().getParent());
		assertEquals("Multi-purpose Room", d.text("tv_title_titleClub"));
		assertEquals("Book", d.text("btn_book_bookClubsFacilities"));
		assertTrue(d.screen(), d.screen().contains("<web> Seats 30; book a day ahead, two hours at least."));
		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_clubsList);
	}

	@Test
	public void facilitiesNotBookedByTheHourOrElsewhereGetTheCannotBookDialog() {
		Device d = club("A1002", "654321");
		for (int row : new int[] { 2, 3 }) {
			book(d, row);
			assertTrue(d.screen(), d.current() instanceof Act_bookClubs_facilities);
			assertNotNull(d.dialog());
			assertTrue(d.screen(), d.screen().contains("该设施暂不接受网上预订"));
			d.tap("btn_sure_dialog_cannotBook_cn");
			assertNull(d.dialog());
			// Two backs return to the club screen, where the next book() call starts.
			d.back().back();
		}
	}

	@Test
	public void twoFreeHoursAreBookedShownInMyRecordsAndNoLongerFree() {
		Device d = book(club("A1002", "654321"), 0);
		assertTrue(d.screen(), d.current() instanceof Act_dateTime);
		// Day item 1 is tomorrow, matching plusDays(1) below.
		d.tap("ll_item_dateTimeItem", 1);
		assertEquals("08:00-09:00|09:00-10:00|10:00-11:00|", texts(d, "tv_timeperiod_timeSelectionItem"));
		// Picks the second and third free slots, giving one two-hour range.
		d.tap("ll_item_timeSelectionItem", 1).tap("ll_item_timeSelectionItem", 2).tap("btn_sure_dateTime");
		assertTrue(d.screen(), d.current() instanceof Act_fillBook);
		// Two hours at 60.0 each.
		assertEquals("120.0", d.current().getIntent().getStringExtra("price_fillBook"));
		LocalDate day = LocalDate.parse(Act_home.serverDatetime).plusDays(1);
		// The screen shows month and day without leading zeros.
		String date = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
		// getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, indexing the weekday
		// characters.
		assertEquals(date + "    星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1), d.text("tv_date_fillbook"));
		assertEquals("09:00-11:00", d.text("tv_time_fillbook"));

		d.tap("btn_submit_fillbook");
		// Submitting without a head count is refused with a toast.
		assertEquals("人数不能为空", d.toast());
		d.type("et_countPeople_fillbook", "3").type("et_contact_fillbook", "13800001002").tap("btn_submit_fillbook");
		assertNotNull(d.dialog());
		d.tap("btn_sure_dialog_fillbook_cn");
		// Confirming the booking returns to the facility list.
		assertTrue(d.screen(), d.current() instanceof Act_clubsList);

		d.back().tap("btn_myRecord_bookClubs");
		assertTrue(d.screen(), d.current() instanceof Act_myOrder);
		assertEquals("网球场", d.text("tv_FName_myrecord"));
		assertEquals("李小红", d.text("tv_cstName_myrecord"));
		assertEquals("13800001002", d.text("tv_tel_myrecord"));
		assertEquals(day + " 09:00", d.text("tv_startTime_myrecord"));
		assertEquals(day + " 11:00", d.text("tv_endTime_myrecord"));
		assertEquals("3人", d.text("tv_userNum_myrecord"));
		// The header toggles the details: the first tap hides the bill number, the second shows it
		// again.
		d.tap("ll_title_myOrderItem");
		assertNull(d.view("tv_billNo_myrecord"));
		d.tap("ll_title_myOrderItem");
		assertNotNull(d.view("tv_billNo_myrecord"));

		book(d.back(), 0).tap("ll_item_dateTimeItem", 1);
		// The two booked hours are gone and the next two free hours fill the list.
		assertEquals("08:00-09:00|11:00-12:00|12:00-13:00|", texts(d, "tv_timeperiod_timeSelectionItem"));
	}

	@Test
	public void hoursTakenMeanwhileAreRefusedWithTheServersMessage() throws Exception {
		Device d = Device.start("A1003", "111111").tap("iv_eng_home").tap("rl_bookClubs_home");
		// An English-speaking member picks the second slot two days ahead on facility row 1.
		book(d, 1).tap("ll_item_dateTimeItem", 2).tap("ll_item_timeSelectionItem", 1).tap("btn_sure_dateTime");
		d.type("et_countPeople_fillbook", "2").type("et_contact_fillbook", "13800001003");

		// meanwhile member A1001 books 10:00-11:00 of that day
		LocalDate day = LocalDate.parse(Act_home.serverDatetime).plusDays(2);
		// Four spaces between day and time, the format the gateway is sent.
		String start = day + "    10:00", end = day + "    11:00";
		// Books the same hour directly at the gateway as another member, so the app's later submit
		// clashes.
		String query = "v=1.0&FTID=102&UserNum=1&OrgID=10000&BillingMode=BM_Hour&Phone=13800001001&Piece=40.0&CardNO=A1001"
				+ "&CstID=S1001&ResID=R1001&BatchNO=1&StartTime=" + URLEncoder.encode(start, "UTF-8") + "&EndTime="
				+ URLEncoder.encode(end, "UTF-8");
		HttpURLConnection http = (HttpURLConnection) new URL("http://app.clubhouse.example:8080/GATEWAY/ClubBookGatewayNew.aspx?" + query)
				.openConnection();
		try (InputStream in = http.getInputStream()) {
			// The test stops here unless the direct booking succeeded, so the refusal below comes
			// from the clash.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"Result\":\"1\""));
		}

		d.tap("btn_submit_fillbook").tap("btn_sure_dialog_fillbook_en");
		// The server's message is shown as a toast and the form stays open.
		assertEquals("该时段已被预订 / This time is already booked", d.toast());
		assertTrue(d.screen(), d.current() instanceof Act_fillBook);
	}

	@Test
	public void slotsMustBeContiguousAndWithinTheFacilitysHours() {
		Device d = book(club("A1001", "123456"), 1).tap("ll_item_dateTimeItem", 1);
		// Slots 0 and 2 leave a gap and are refused.
		d.tap("ll_item_timeSelectionItem", 0).tap("ll_item_timeSelectionItem", 2);
		assertEquals("请选择连续的时间段", d.toast());
		// A third slot exceeds this facility's two-hour limit.
		d.tap("ll_item_timeSelectionItem", 1).tap("ll_item_timeSelectionItem", 2);
		assertEquals("最多选择2个小时", d.toast());

		d.back().back();
		// Row 4 requires two hours at least, so one slot is refused at confirm time.
		d.tap("ll_item_clubList", 4).tap("btn_book_bookClubsFacilities");
		LocalDate first = LocalDate.parse(Act_home.serverDatetime).plusDays(1);
		assertEquals(String.valueOf(first.getDayOfMonth()), d.text("tv_day_dateTimeItem"));
		d.tap("ll_item_timeSelectionItem", 0).tap("btn_sure_dateTime");
		assertEquals("最少选择2个小时", d.toast());
		assertTrue(d.screen(), d.current() instanceof Act_dateTime);
	}

	@Test
	public void slotsWithAGapAreBookedAsTwoRanges() {
		Device d = book(club("A1002", "654321"), 0).tap("ll_item_dateTimeItem", 3);
		// Sets the flags directly, skipping the contiguity check of taps, so confirm must split
		// them into ranges.
		boolean[] selected = ((Act_dateTime) d.current()).timeAdapter.getSelectedFlags();
		selected[0] = selected[2] = true;
		d.tap("btn_sure_dateTime");
		// Ranges and their prices are comma-separated in the same order.
		assertEquals("08:00-09:00,10:00-11:00", d.current().getIntent().getStringExtra("time_fillBook"));
		assertEquals("60.0,60.0", d.current().getIntent().getStringExtra("price_fillBook"));
	}

	@Test
	public void withoutTheServersDateBookingStartsFromTheDevicesDate() {
		Device d = club("A1002", "654321");
		// An empty server date makes the strip start from the device's date.
		Act_home.serverDatetime = "";
		book(d, 0);
		assertTrue(d.screen(), d.current() instanceof Act_dateTime);
		assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), d.text("tv_day_dateTimeItem"));
	}

	@Test
	public void aLongAdvanceNearMonthEndShowsTheDaysLeftInTheStrip() {
		JsonObject room = null;
		// Finds facility "202" in the backend's static data, which every test shares.
		for (JsonElement facility : ((JsonObject) ReflectionHelpers.getStaticField(ClubArea.class, "CLUB")).getAsJsonArray("facilities")) {
			if (facility.getAsJsonObject().get("Id").getAsString().equals("202")) {
				room = facility.getAsJsonObject();
			}
		}
		room.addProperty("BeforeDay", "14");
		try {
			Device d = club("A1002", "654321");
			Act_home.serverDatetime = "2024-03-30";
			book(d, 4);
			ViewGroup strip = (ViewGroup) ((ViewGroup) d.view("ll_date_dateTime")).getChildAt(0);
			// 13 April up to 11 May, the end of April's six weeks
			assertEquals(29, strip.getChildCount());
			assertEquals("13", ((TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(1)).getText().toString());
		} finally {
			// Restored in finally because the static data outlives this test.
			room.addProperty("BeforeDay", "1");
		}
	}

	@Test
	public void weekdaysAreRightPastTheFirstSixWeeksOfTheStrip() {
		Device d = club("A1002", "654321");
		Act_home.serverDatetime = "2024-03-20";
		book(d, 0);
		ViewGroup strip = (ViewGroup) ((ViewGroup) d.view("ll_date_dateTime")).getChildAt(0);
		// Thirty day cells, each with month, day and weekday checked below.
		assertEquals(30, strip.getChildCount());
		for (int i = 0; i < 30; i++) {
			ViewGroup cell = (ViewGroup) strip.getChildAt(i);
			LocalDate date = LocalDate.of(2024, 3, 20).plusDays(i);
			assertEquals(date.getMonthValue() + "月", ((TextView) cell.getChildAt(0)).getText().toString());
			assertEquals(String.valueOf(date.getDayOfMonth()), ((TextView) cell.getChildAt(1)).getText().toString());
			assertEquals(date.toString(), "(" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1) + ")",
					((TextView) cell.getChildAt(2)).getText().toString());
		}
	}

	@Test
	public void orphanScreensOpenWhenLaunched() {
		Device.start("A1002", "654321");
		// Screens not reached by any navigation here are launched directly with a "tag" extra and
		// must not finish.
		for (Class<? extends Activity> screen : new Class[] { Act_bookClub.class, Act_timeSelection.class }) {
			Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("tag", "Act_home")).setup().get();
			assertFalse(activity.isFinishing());
			if (activity instanceof Act_timeSelection) {
				// The time list offers 16 slots.
				assertEquals(16, ((ListView) activity.findViewById(R.id.lv_timeSelection)).getAdapter().getCount());
			}
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pictureThatIsNoImageIsNotCached() {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "facility.png");
		AsyncImageLoader.loadImageFromUrl(new File("stubs/data/files/oasis_2.apk").toURI().toString(), file.getPath());
		// Nothing is written to the cache path for content that is not an image.
		assertFalse(file.exists());
	}
}
