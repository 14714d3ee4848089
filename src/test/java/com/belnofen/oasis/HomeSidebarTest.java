/*
 * Exercises the home tab and the sidebar through the Device harness, reading shared state such as
 * Act_tab.language, Act_tab.currentTab, Act_tab.sidebar and Act_contact.needsRefresh directly.
 * Language buttons are checked on screen and in the "language" shared preferences that a later
 * Device.start reads back. Feedback tests fill the form, submit it, and inspect the last map
 * stored in AccountArea.FEEDBACK. Picture tests answer the gallery or camera intent with a
 * resource file through pick. Update tests drive the sidebar's setting entry and compare the
 * downloaded file and the install intent.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;
import com.belnofen.oasis.util.DownAPK;

import backend.AccountArea;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Home (languages, menu button, tiles) and the sidebar: feedback, disclaimer, update. */
public class HomeSidebarTest extends AppTest {

	@Test
	public void languageButtonRelabelsAndIsKeptForTheNextStart() {
		Device device = Device.start();
		// Cleared first, so that the assertion below proves the language tap set it.
		Act_contact.needsRefresh = false;
		device.tap("iv_tw_home");
		assertEquals("會所首頁", device.text("tv_title_titleClub"));
		assertEquals("TW", Act_tab.language);
		// The first tab's background becomes the TW variant of the home drawable, checked by the
		// resource it was created from.
		assertEquals(R.drawable.home_tw_click, shadowOf(Act_tab.tabViews.get(0).getBackground()).getCreatedFromResId());
		// The sidebar label is read from the top activity, because the sidebar is not inside the
		// current tab's screen.
		assertEquals("退出登錄", ((TextView) device.top().findViewById(R.id.tv_exit_sidebar)).getText().toString());
		assertTrue(Act_contact.needsRefresh);
		// The choice is stored under key "language" in the preferences file of the same name; ""
		// is only the default when nothing is stored.
		assertEquals("TW", RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).getString("language", ""));

		device.tap("iv_eng_home");
		assertEquals("Clubhouse", device.text("tv_title_titleClub"));
		assertEquals("Log out", ((TextView) device.top().findViewById(R.id.tv_exit_sidebar)).getText().toString());

		// A new start reads back the last stored choice, EN, and labels home in English at once.
		Device again = Device.start();
		assertEquals("EN", Act_tab.language);
		assertEquals("Clubhouse", again.text("tv_title_titleClub"));
	}

	@Test
	public void menuButtonsOfHomeAboutAndContactOpenTheSidebar() {
		Device device = Device.start();
		// Tabs 0, 1 and 4 show the menu button, and a second tap on it closes the sidebar again.
		for (int tab : new int[] { 0, 1, 4 }) {
			device.tab(tab).tap("btn_back_titleClub");
			assertTrue("tab " + tab, Act_tab.sidebar.isOpen());
			device.tap("btn_back_titleClub");
			assertFalse("tab " + tab, Act_tab.sidebar.isOpen());
		}
	}

	@Test
	public void homeTilesLeadToMemberTabUnlessLoggedIn() {
		Device device = Device.start();
		// Without a login the booking tile switches to tab 2, which shows the login screen.
		device.tap("rl_bookClubs_home");
		assertEquals(2, Act_tab.currentTab);
		assertTrue(device.screen(), device.current() instanceof Act_login);
		// The developers tile switches to tab 3.
		device.tab(0).tap("rl_developers_home");
		assertEquals(3, Act_tab.currentTab);

		device = Device.start("A1001", "123456");
		device.tap("rl_bookClubs_home");
		assertTrue(device.screen(), device.current() instanceof Act_bookClubs_club);
		// After login the booking screen opens inside the home group rather than switching tabs.
		assertEquals(GroupAct_home.currentGroup, device.current().getParent());
		device.tab(1).tab(0);
		// The tile with this id opens the shuttle timetable.
		device.tap("rl_managementFee_home");
		assertTrue(device.screen(), device.current() instanceof Act_classTable);
	}

	private static Device openFeedback() {
		Device device = Device.start();
		device.tap("btn_back_titleClub").tap("ll_feedback_sidebar");
		assertTrue(device.screen(), device.top() instanceof Act_feedback);
		return device;
	}

	private static void fill(Device device, String content, String name, String contact) {
		device.type("et_content_feedbook", content).type("et_name_feedbook", name).type("et_phone_feedbook", contact);
	}

	private static Map<String, Object> lastFeedback() {
		// The entry added most recently; with empty storage the get fails on index −1.
		return AccountArea.FEEDBACK.get(AccountArea.FEEDBACK.size() - 1);
	}

	@Test
	public void plainFeedbackIsSentAndClosesTheScreen() {
		Device device = openFeedback();
		fill(device, "泳池开放时间请延长", "王先生", "13800001001");
		device.tap("btn_submitFeedback_feedback");
		assertEquals("提交成功", device.toast());
		assertTrue(device.screen(), device.top() instanceof Act_tab);
		assertEquals("泳池开放时间请延长", lastFeedback().get("Content"));
		assertEquals("王先生", lastFeedback().get("Name"));
		assertEquals("13800001001", lastFeedback().get("Tel"));
		// A feedback without a picture stores no file entry.
		assertNull(lastFeedback().get("file"));
	}

	@Test
	public void feedbackWithoutContentOrWithABadContactIsRefused() {
		Device device = openFeedback();
		// The count taken before submitting shows that neither refused form reached storage.
		int stored = AccountArea.FEEDBACK.size();
		fill(device, "", "王先生", "13800001001");
		device.tap("btn_submitFeedback_feedback");
		assertEquals("内容不能为空", device.toast());
		fill(device, "意见", "王先生", "not a contact");
		device.tap("btn_submitFeedback_feedback");
		assertEquals("邮箱格式不正确", device.toast());
		assertTrue(device.top() instanceof Act_feedback);
		assertEquals(stored, AccountArea.FEEDBACK.size());
	}

	@Test
	public void feedbackWithAGalleryPictureIsUploaded() throws Exception {
		Device device = openFeedback();
		fill(device, "健身房空调太冷", "Mary", "mary@example.com");
		// The second tap picks row 0 of the picture chooser list, the gallery; row 1 is the
		// camera.
		device.tap("iv_addPic_feedback").tap("android:text1", 0);
		assertEquals(Intent.ACTION_GET_CONTENT, device.outside().getAction());
		device.pick(new File("src/main/res/drawable/home.png"));
		// The picked picture is written to jfna/zl.jpg under external storage before the form is
		// sent.
		File upload = new File(Environment.getExternalStorageDirectory(), "jfna/zl.jpg");
		assertTrue(upload.isFile());

		device.tap("btn_submitFeedback_feedback");
		assertEquals("提交成功", device.toast());
		assertTrue(device.screen(), device.top() instanceof Act_tab);
		assertEquals("健身房空调太冷", lastFeedback().get("Content"));
		assertEquals("mary@example.com", lastFeedback().get("Tel"));
		assertEquals("zl.jpg", lastFeedback().get("fileName"));
		// The stored bytes must equal that file's bytes, so the upload is the written picture and
		// not the resource it came from.
		assertArrayEquals(Files.readAllBytes(upload.toPath()), (byte[]) lastFeedback().get("file"));
	}

	@Test
	public void cameraPictureIsReadFromWhereTheCameraWasToldToWrite() throws Exception {
		Device device = openFeedback();
		device.tap("iv_addPic_feedback").tap("android:text1", 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, device.outside().getAction());
		// The camera must be given an output location, and imagePath must then point at that same
		// file with content in it.
		assertNotNull(device.outside().getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		device.pick(new File("src/main/res/drawable/home.png"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "jfna/zl.jpg").getPath(),
				((Act_feedback) device.top()).imagePath);
		assertTrue(new File(((Act_feedback) device.top()).imagePath).length() > 0);
	}

	@Test
	public void disclaimerShowsTheNoteOfTheLanguage() {
		Device device = Device.start();
		device.tap("iv_eng_home").tap("btn_back_titleClub").tap("ll_disclaimer_sidebar");
		assertTrue(device.screen(), device.top() instanceof Act_disclaimer);
		assertEquals("Disclaimer", device.text("tv_title_titleClub"));
		// Reads the HTML most recently passed to loadDataWithBaseURL on the web view.
		String html = shadowOf((android.webkit.WebView) device.view("wv_content_disclaimer")).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("for reference only"));
	}

	@Test
	public void sameVersionIsTheLatest() {
		Device device = Device.start();
		String app = RuntimeEnvironment.getApplication().getPackageName();
		// Setting the installed versionCode to 2 makes it equal to the version the check offers,
		// so a toast appears and no dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 2;
		device.tap("btn_back_titleClub").tap("ll_setting_sidebar");
		assertEquals("当前已是最新版本", device.toast());
		assertNull(device.dialog());
	}

	@Test
	public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
		Device device = Device.start();
		device.tap("btn_back_titleClub").tap("ll_setting_sidebar");
		assertNotNull(device.dialog());
		// Declining closes the dialog without downloading.
		device.tap("btn_no_update");
		assertNull(device.dialog());

		// The sidebar is still open after declining, so its setting entry is tapped again
		// directly.
		device.tap("ll_setting_sidebar").tap("btn_yes_update");
		File apk = new File(Environment.getExternalStorageDirectory(), "示例小区.apk");
		// The download saved under external storage must match the served file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/oasis_2.apk").toPath()), Files.readAllBytes(apk.toPath()));
		assertEquals(Intent.ACTION_VIEW, device.outside().getAction());
		assertEquals("application/vnd.android.package-archive", device.outside().getType());
		// The install intent points at the downloaded file, with the package-archive type.
		assertEquals(Uri.fromFile(apk), device.outside().getData());
	}

	@Test
	public void downloadUrlWithoutExtensionStartsTheDownload() {
		Device device = Device.start();
		// A URL with no .apk ending still leads to the update dialog, which is looked for only
		// after settle().
		new DownAPK(device.top(), "http://app.clubhouse.example:8888/files/oasis").check();
		assertNotNull(device.settle().dialog());
	}
}
