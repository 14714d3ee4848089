/*
 * Exercises ImageZoomer directly, without touch dispatch except for the lift that ends a pinch.
 * Before each test, picture() lays out a 200x100 bitmap in a 400x400 ImageView and builds the
 * zoomer. The tests call zoomTo, onDrag, onScale and onTouch, and check getDisplayRect and
 * getScale. Scales are relative to the fitted size: 1 is the picture fitted to the view, and the
 * tests show 3 as the highest scale reached.
 */
package com.belnofen.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnofen.oasis.harness.AppTest;
import com.belnofen.oasis.view.GestureTapListener;
import com.belnofen.oasis.view.ImageZoomer;
import com.belnofen.oasis.view.OnTapListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The zoom rules of view.ImageZoomer on a 200x100 picture in a 400x400 view. */
public class ZoomRulesTest extends AppTest {
	private ImageView view;
	private ImageZoomer zoomer;
	/**
	 * Fractions reported by the tap listener; null until a photo tap arrives.
	 */
	private float[] tapped;

	@Before
	public void picture() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		view = new ImageView(screen);
		view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		FrameLayout root = new FrameLayout(screen);
		root.addView(view, new FrameLayout.LayoutParams(400, 400));
		screen.setContentView(root);
		// Running the main looper lays the view out at 400x400 before the zoomer is built and
		// update() reads its size.
		shadowOf(Looper.getMainLooper()).idle();
		zoomer = new ImageZoomer(view);
		zoomer.update();
	}

	/**
	 * Down time and event time are the same instant; meta state 0.
	 */
	private static MotionEvent at(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, x, y, 0);
	}

	@Test
	public void pictureIsFittedCentredAndItsEdgesStayOnTheViewWhenZoomed() {
		// Width decides the fit: 200 to 400 is a factor of 2, giving 400x200, centred vertically
		// at (400-200)/2 = 100.
		assertEquals(new RectF(0, 100, 400, 300), zoomer.getDisplayRect());

		// Doubling about the view's centre (200,200): x from 0..400 becomes -200..600, and y from
		// 100..300 becomes 0..400.
		zoomer.zoomTo(2f, 200, 200, false);
		assertEquals(new RectF(-200, 0, 600, 400), zoomer.getDisplayRect());
		// dragged far right, the left edge stops at the view's; as high as the view, it stays put vertically
		zoomer.onDrag(500, 300);
		// A drag of 500 would put the left edge at 300, so it stops at 0 and the right edge is at
		// 800; the vertical 300 is dropped.
		assertEquals(new RectF(0, 0, 800, 400), zoomer.getDisplayRect());
	}

	@Test
	public void scaleStaysBetweenMinAndMax() {
		zoomer.zoomTo(5f, 200, 200, false);
		// A zoomTo beyond the range leaves the scale where it was (1), rather than setting it to
		// the maximum.
		assertEquals(1f, zoomer.getScale(), 0.001f);

		// pinched below the minimum, it springs back to the minimum when the fingers lift
		zoomer.onScale(0.5f, 200, 200);
		assertEquals(0.5f, zoomer.getScale(), 0.001f);
		// The lift of the fingers starts the spring back; 400 ms of looper time lets it run to the
		// end.
		zoomer.onTouch(view, at(MotionEvent.ACTION_UP, 200, 200));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(1f, zoomer.getScale(), 0.001f);

		// at the maximum a pinch out does nothing more
		zoomer.zoomTo(3f, 200, 200, false);
		// 3 × 1.5 would be 4.5; the scale stays at 3.
		zoomer.onScale(1.5f, 200, 200);
		assertEquals(3f, zoomer.getScale(), 0.001f);
	}

	@Test
	public void aTapOnThePictureGivesItsFractionsATapBesideItIsNotAPhotoTap() {
		zoomer.setOnTapListener(new OnTapListener() {
			@Override
			public void onPhotoTap(View v, float x, float y) {
				tapped = new float[] { x, y };
			}
		});
		// onSingleTapConfirmed returns whether the tap fell on the picture.
		GestureTapListener taps = new GestureTapListener(zoomer);

		// The picture spans x 0..400 and y 100..300, so (100,150) gives 100/400 = 0.25 and
		// (150-100)/200 = 0.25.
		assertTrue(taps.onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 100, 150)));
		assertEquals(0.25f, tapped[0], 0.001f);
		assertEquals(0.25f, tapped[1], 0.001f);

		tapped = null;
		// y 50 is above the picture's top edge at 100, so the tap is not handled and the listener
		// is not called.
		assertFalse(taps.onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 100, 50)));
		assertEquals(null, tapped);
	}
}
