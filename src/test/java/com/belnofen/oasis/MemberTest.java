/*
 * Drives the member tab through a Device, against the backend that Device.start launches, covering
 * log-in, refused log-ins, the five member-area tiles, log-out from the sidebar and a password
 * change. Each check reads what is shown now (current() or top()), the latest toast, the static
 * flags on Act_tab and the "userInfo" shared preferences. A log-in stores the user name, a
 * Utils.passwordDigest of user and password, and the isLoadIn flag there. Tests that pass a user
 * to Device.start seed those same preferences first, so the app opens already logged in. The
 * password test sets A1002's password back at its end, because the other tests log in with it.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;
import com.belnofen.oasis.net.HttpHelper;
import com.belnofen.oasis.util.Utils;
import com.sun.net.httpserver.HttpServer;

import cn.jpush.android.api.JPushInterface;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Member tab: log in, member area tiles, log out, change password. */
public class MemberTest extends AppTest {

	/**
	 * Mode 0 is Context.MODE_PRIVATE; this is the same file Device.start writes when it seeds a
	 * logged-in member.
	 */
	private static SharedPreferences userInfo() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
	}

	/**
	 * Every type and tap ends with Device.step, so by the time this returns, the log-in's screen
	 * change and toast are ready to assert.
	 */
	private static Device logIn(Device device, String user, String password) {
		return device.type("et_userName_login", user).type("et_password_login", password).tap("btn_login_login");
	}

	@Test
	public void logInShowsMemberAreaAndKeepsTheMember() {
		// No user is seeded, so selecting tab 2 (the member tab) shows the login screen inside the
		// tab rather than the member area.
		Device device = Device.start().tab(2);
		assertTrue(device.screen(), device.current() instanceof Act_login);
		assertEquals("住户登录", device.text("tv_title_titleClub"));

		logIn(device, "A1001", "123456");
		assertTrue(device.screen(), device.current() instanceof Act_member);
		assertEquals("登录成功", device.toast());
		assertEquals("班车时刻表", device.text("tv_tag_classTable_member"));
		assertTrue(Act_tab.isLoggedIn);
		assertEquals("A1001", userInfo().getString("userName", ""));
		// The preferences hold the digest of user and password, never the typed password itself.
		assertEquals(Utils.passwordDigest("A1001", "123456"), userInfo().getString("password", ""));
		assertTrue(userInfo().getBoolean("isLoadIn", false));
		// The push alias is expected to be set to the user name on log-in.
		assertEquals("A1001", JPushInterface.alias);
	}

	@Test
	public void emptyWrongAndDisabledLogInsAreRefused() {
		Device device = Device.start().tab(2);
		// toast() gives only the latest toast, so each assertion must directly follow the attempt
		// it checks.
		logIn(device, "", "123456");
		assertEquals("用户名不能为空", device.toast());
		logIn(device, "A1001", "");
		assertEquals("密码不能为空", device.toast());

		// A known member with a wrong password.
		logIn(device, "A1001", "000000");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_result_3), device.toast());
		// An unknown user.
		logIn(device, "Z9999", "123456");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_result_2), device.toast());
		// A third member whose log-in the test expects refused with its own message,
		// load_result_4.
		logIn(device, "A1009", "999999");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_result_4), device.toast());

		// None of the five refused attempts may leave the login screen or mark the member as
		// logged in.
		assertTrue(device.screen(), device.current() instanceof Act_login);
		assertFalse(Act_tab.isLoggedIn);
		assertFalse(userInfo().getBoolean("isLoadIn", false));
	}

	@Test
	public void memberTilesOpenTheirScreensInTheMemberGroup() {
		// Seeded as logged in, so tab 2 opens straight on Act_member.
		Device device = Device.start("A1001", "123456").tab(2);
		// tiles[i] must open screens[i]; the two arrays are read in step and must stay the same
		// length.
		String[] tiles = { "rl_noticeInformation_memberArea", "rl_classTab_member", "rl_bookClub_memberArea",
				"rl_managementFee_memberArea", "rl_calendarOfEvents_memberArea" };
		Class<?>[] screens = { Act_noticeInformation.class, Act_classTable.class, Act_bookClubs_club.class,
				Act_managementFee.class, Act_calendarOfEvents.class };
		for (int i = 0; i < tiles.length; i++) {
			assertTrue(device.screen(), device.current() instanceof Act_member);
			device.tap(tiles[i]);
			assertEquals(screens[i], device.current().getClass());
			// The opened screen must be a child of the member group, so it shows inside the tab
			// and the tab bar stays.
			assertEquals(GroupAct_member.currentGroup, device.current().getParent());
			// Switching to the home tab and back must return the member tab to Act_member; the
			// assertion at the top of the next round relies on this.
			device.tab(0).tab(2);
		}
	}

	@Test
	public void logOutFromTheSidebarShowsLogIn() {
		Device device = Device.start("A1001", "123456").tab(2);
		assertTrue(device.screen(), device.current() instanceof Act_member);
		// In the member area, the title's back button opens the sidebar.
		device.tap("btn_back_titleClub");
		assertTrue(Act_tab.sidebar.isOpen());

		device.tap("ll_exit_sidebar");
		assertTrue(device.screen(), device.current() instanceof Act_login);
		// Logging out keeps the member tab (2) selected and shows the login screen in it.
		assertEquals(2, Act_tab.currentTab);
		assertFalse(Act_tab.isLoggedIn);
		// The default here is true, so the check passes only if false was actually written, not
		// merely if the key is missing.
		assertFalse(userInfo().getBoolean("isLoadIn", true));
		assertFalse(Act_tab.sidebar.isOpen());
	}

	@Test
	public void changedPasswordIsTheOnlyOneLogInAccepts() {
		// Without tab(), the app stays on the home tab; the sidebar is reached from the home
		// title's back button.
		Device device = Device.start("A1002", "654321");
		device.tap("btn_back_titleClub").tap("ll_changePassword_sidebar");
		// The password screen is started as its own activity over Act_tab, so it is checked with
		// top(), not current().
		assertTrue(device.screen(), device.top() instanceof Act_changePassword);
		assertEquals("修改密码", device.text("tv_title_titleClub"));

		// the screen's own checks, before anything is sent
		device.tap("btn_confirmChangePassword_changePassword");
		// All fields are still empty when confirm is tapped.
		assertEquals("原密码不能为空", device.toast());
		changePassword(device, "111111", "246810", "246810");
		assertEquals("原密码不正确", device.toast());
		changePassword(device, "654321", "246810", "246811");
		assertEquals("两次输入的密码不一致", device.toast());
		assertTrue(device.top() instanceof Act_changePassword);

		// A valid change finishes the screen; Device.step destroys finishing activities, which
		// leaves Act_tab on top.
		changePassword(device, "654321", "246810", "246810");
		assertTrue(device.screen(), device.top() instanceof Act_tab);
		assertEquals(Utils.passwordDigest("A1002", "246810"), userInfo().getString("password", ""));

		device.tap("ll_exit_sidebar"); // the sidebar is still open
		logIn(device, "A1002", "654321");
		// The old password is now refused with the same message as the wrong password at the start
		// of the refusal test.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_result_3), device.toast());
		logIn(device, "A1002", "246810");
		assertTrue(device.screen(), device.current() instanceof Act_member);

		// the member's first password back, for the other tests
		device.tap("btn_back_titleClub").tap("ll_changePassword_sidebar");
		// Swaps back so that later tests logging in as A1002 with 654321 still succeed.
		changePassword(device, "246810", "654321", "654321");
		assertTrue(device.screen(), device.top() instanceof Act_tab);
	}

	private static void changePassword(Device device, String old, String next, String confirm) {
		device.type("et_oldPassword_changPassword", old).type("et_newPassword_changePassword", next)
				.type("et_confirmNewPassword_changePassword", confirm).tap("btn_confirmChangePassword_changePassword");
	}

	@Test
	public void answersOfNoneOrOneCharacterAreReadWhole() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", e -> {
			// Echoes the path without its leading slash, e.g. "/1" answers "1" and "/" answers an
			// empty body.
			byte[] body = e.getRequestURI().getPath().substring(1).getBytes();
			// For HttpServer, a length of -1 means no body is sent, while 0 would mean a chunked
			// body; so the empty case has no body at all.
			e.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			e.getResponseBody().write(body);
			e.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			assertEquals("1", HttpHelper.httpGet(url + "1"));
			assertEquals("", HttpHelper.httpGet(url));
		} finally {
			// stop(0) closes at once; in finally so the port is freed even when an assertion
			// fails.
			server.stop(0);
		}
	}
}
