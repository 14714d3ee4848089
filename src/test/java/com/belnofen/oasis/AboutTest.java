/*
 * Drives the About tab through the Device harness: each test opens a sub-screen from the About
 * list, checks its texts by view id, taps through and checks which screen is current afterwards.
 * The navigation test feeds a fake location fix and reads state through fields of Act_transport.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.harness.Device;
import com.belnofen.oasis.view.ImageZoomer;
import com.belnofen.oasis.util.TTSController;
import com.belnofen.oasis.view.PhotoRowView;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** About tab: summary, location map with zoom, photo wall and gallery, transport and navigation. */
public class AboutTest extends AppTest {

	@Before
	public void forgetEarlierScreens() {
		// the navigation engine and the voice are process singletons: drop the listeners of earlier tests' screens
		ReflectionHelpers.setStaticField(AMapNavi.class, "instance", null);
		ReflectionHelpers.setStaticField(TTSController.class, "instance", null);
	}

	/**
	 * Shared start: launches the app on tab 1 and fails unless the About list is showing.
	 */
	private static Device about() {
		Device d = Device.start().tab(1);
		assertTrue(d.screen(), d.current() instanceof Act_about);
		return d;
	}

	@Test
	public void summaryShownAndBackReturnsToTheList() {
		Device d = about();
		assertEquals("关于我们", d.text("tv_title_titleClub"));
		d.tap("rl_summary_about");
		assertTrue(d.screen(), d.current() instanceof Act_about_summary);
		// The screen dump renders a web view as "id: <web> text".
		assertTrue(d.screen(), d.screen().contains("wv_about_summary: <web> 会所简介 绿洲花园会所位于小区中心花园旁"));

		d.tap("btn_back_titleClub");
		assertTrue(d.screen(), d.current() instanceof Act_about);
		// The back key returns to the list just as the title's back button does.
		d.tap("rl_summary_about").back();
		assertTrue(d.screen(), d.current() instanceof Act_about);
	}

	@Test
	public void locationMapZoomsStepByStepOnDoubleTapAndATapCloses() {
		Device d = about().tap("rl_adress_about");
		assertTrue(d.screen(), d.current() instanceof Act_about_map);
		assertEquals("地理位置", d.text("tv_title_titleClub"));

		d.tap("iv_pic_aboutMap");
		assertTrue(d.screen(), d.current() instanceof Act_aboutMapDetails);
		// Reads the screen's private zoomer field, since only it reports the current scale.
		ImageZoomer zoomer = ReflectionHelpers.getField(d.current(), "zoomer");
		View picture = d.view("iv_pic_aboutMapDetails");
		// A scale of 1 means the picture is exactly fitted.
		assertEquals(1f, zoomer.getScale(), 0.01f);
		// min → mid → max, and max stays max
		d.touch(picture, 2);
		assertEquals(1.75f, zoomer.getScale(), 0.01f);
		d.touch(picture, 2);
		assertEquals(3f, zoomer.getScale(), 0.01f);
		d.touch(picture, 2);
		assertEquals(3f, zoomer.getScale(), 0.01f);

		// A single touch reaches the tap listeners, which close the detail screen.
		d.touch(picture, 1);
		// the map screen is kept in the group
		assertTrue(d.screen(), d.current() instanceof Act_about_map);
		d.back();
		assertTrue(d.screen(), d.current() instanceof Act_about);
	}

	@Test
	public void photoWallShowsRowsOfThreeAndOpensTheGalleryAtTheTappedPicture() {
		Device d = about().tap("rl_photoWall_about");
		assertTrue(d.screen(), d.current() instanceof Act_photeWall);
		assertEquals("图照墙", d.text("tv_title_titleClub"));
		// The wall reports 7 pictures.
		assertEquals("7", d.text("tv_countOfPic_photoWall"));
		ViewGroup wall = (ViewGroup) d.view("ll_pic_photoWall");
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < wall.getChildCount(); i++) {
			if (wall.getChildAt(i) instanceof PhotoRowView) {
				rows.append(((ViewGroup) wall.getChildAt(i)).getChildCount());
			}
		}
		// Child counts of the row views joined together: two full rows and one picture left over.
		assertEquals("331", rows.toString());

		// the middle picture of the second row is picture 5
		((ViewGroup) wall.getChildAt(2)).getChildAt(1).performClick();
		d.step();
		assertTrue(d.screen(), d.current() instanceof Act_photoGalleryDetails);
		// Page 4 is row 1 × 3 + column 1; the indicator shows it counting from 1.
		assertEquals(4, ((ViewPager) d.view("page_photoGallery")).getCurrentItem());
		assertEquals("5/7", d.text("indicator_bottome"));
		assertEquals("多功能厅", d.text("indicator_top"));

		((ViewPager) d.view("page_photoGallery")).setCurrentItem(6);
		d.step();
		assertEquals("7/7", d.text("indicator_bottome"));
		assertEquals("中心花园", d.text("indicator_top"));

		// a tap on the loaded picture closes the gallery; the wall is kept
		ViewPager pager = (ViewPager) d.view("page_photoGallery");
		// Gets page 6's fragment from the adapter to reach its ImageView.
		Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 6);
		ImageView page = (ImageView) ((ViewGroup) shown.getView()).getChildAt(0);
		assertTrue(d.screen(), page.getDrawable() != null);
		d.touch(page, 1);
		assertTrue(d.screen(), d.current() instanceof Act_photeWall);
		assertEquals("7", d.text("tv_countOfPic_photoWall"));

		// the older detail screen, launched directly, pages through the same pictures
		Activity details = Robolectric.buildActivity(Act_photoDetails.class,
				new Intent(RuntimeEnvironment.getApplication(), Act_photoDetails.class).putExtra("index", 3)).setup().get();
		ViewPager detailsPager = (ViewPager) details.findViewById(R.id.vp_photoDetails);
		assertEquals(7, detailsPager.getAdapter().getCount());
		assertEquals(3, detailsPager.getCurrentItem());
	}

	@Test
	public void transportListsTheLinesAndShowsALinesDetail() {
		Device d = about().tap("rl_transport_about");
		assertTrue(d.screen(), d.current() instanceof Act_transport);
		assertEquals("交通", d.text("tv_title_titleClub"));
		String screen = d.screen();
		// Each line of the dump is "id: text", with child views indented by two spaces.
		assertTrue(screen, screen.contains("tv_transportAdapter_busName: 1 路\n  tv_transportAdapter_from: 绿洲花园\n  tv_transportAdapter_to: 火车站"));
		assertTrue(screen, screen.contains("tv_transportAdapter_busName: 机场快线"));

		// Row 1 is the second line, whose details open in an alert dialog.
		d.item("lv_transport", 1);
		AlertDialog dialog = (AlertDialog) d.dialog();
		assertEquals("绿洲花园 → 口岸\n运营时间：07:00 - 21:30\nhttp://app.clubhouse.example:8888/files/about_route2.png",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		d.back();
		// Back closes only the dialog; the transport screen stays.
		assertNull(d.dialog());
		assertTrue(d.screen(), d.current() instanceof Act_transport);

		d.tap("btn_back_titleClub");
		assertTrue(d.screen(), d.current() instanceof Act_about);
	}

	@Test
	public void routeFromMyLocationOpensNavigationAndBackReturnsToTransport() {
		Device d = about().tap("rl_transport_about").tap("tv_navigation_transportation");
		Act_transport transport = (Act_transport) d.current();
		assertEquals(View.VISIBLE, transport.mapView.getVisibility());
		assertEquals(View.GONE, transport.transportList.getVisibility());

		// A fake fix; step() lets it arrive before the history is checked.
		d.locate(22.2, 113.55);
		d.step();
		assertEquals(1, transport.locationHistory.size());
		d.tap("iv_startNavigation_transport");
		String screen = d.screen();
		// Navigation opens above the tab group, so top() rather than current() holds it.
		assertTrue(screen, d.top() instanceof SimpleNaviActivity);
		assertTrue(screen, screen.contains("spoken: 开始导航，全程"));
		assertFalse(transport.progressDialog.isShowing());
		assertEquals(2, d.top().getIntent().getIntExtra("activityindex", 0));
		assertFalse(d.top().getIntent().getBooleanExtra("isemulator", true));

		d.back();
		assertTrue(d.screen(), d.current() == transport);
		d.tap("tv_publicBuses_transportation");
		assertEquals(View.VISIBLE, transport.transportList.getVisibility());
		assertEquals(View.GONE, transport.mapView.getVisibility());
	}

	@Test
	public void withoutALocationFixNoRouteIsPlanned() {
		Device d = about().tap("rl_transport_about").tap("tv_navigation_transportation");
		Act_transport transport = (Act_transport) d.current();
		d.tap("iv_startNavigation_transport");
		// Without a fix the tap does nothing: no route screen and no progress dialog.
		assertTrue(d.screen(), d.current() == transport);
		assertFalse(transport.progressDialog.isShowing());
	}
}
