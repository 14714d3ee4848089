/*
 * Checks start-up. Launching through Device.start must land on Act_tab with Act_home shown, its
 * title, and Act_home.serverDatetime set to today's date. The other splash activity and Act_main
 * must also come up when each is built on its own.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
	@Test
	public void launcherLeadsToHomeWithServerDate() {
		Device device = Device.start();
		assertTrue(device.top() instanceof Act_tab);
		assertTrue(device.current() instanceof Act_home);
		assertEquals("会所首页", device.text("tv_title_titleClub"));
		// Device.start clears serverDatetime to "", so a match shows that start-up filled it with
		// today's date in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Act_home.serverDatetime);
	}

	@Test
	public void secondSplashAndMainScreenOpenWhenLaunched() {
		Act_animationWelcome splash = Robolectric.buildActivity(Act_animationWelcome.class).setup()
				.windowFocusChanged(true).get();
		assertNotNull(splash.cursorImage);
		Act_main main = Robolectric.buildActivity(Act_main.class).setup().get();
		assertNotNull(main.getTabHost());
	}
}
