/*
 * Each run computes an eased scale for the elapsed time, turns it into a factor relative to the
 * zoomer's current scale, applies that to suppMatrix around the focal point and shows the clamped
 * result.
 */
package com.belnofen.oasis.view;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * One animated zoom of an ImageZoomer from one scale to another around a focal point; reposts
 * itself each frame until ZOOM_DURATION has passed.
 */
class ZoomAnimation implements Runnable {
	static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

	final ImageZoomer zoomer;
	final float focalX, focalY;
	final long startTime;
	final float zoomStart, zoomEnd;

	ZoomAnimation(ImageZoomer zoomer, float currentZoom, float targetZoom, float focalX, float focalY) {
		this.zoomer = zoomer;
		this.focalX = focalX;
		this.focalY = focalY;
		this.startTime = SystemClock.uptimeMillis();
		this.zoomStart = currentZoom;
		this.zoomEnd = targetZoom;
	}

	@Override
	public void run() {
		float t = Math.min(1f, 1f * (SystemClock.uptimeMillis() - startTime) / ImageZoomer.ZOOM_DURATION);
		t = INTERPOLATOR.getInterpolation(t);
		float scale = zoomStart + t * (zoomEnd - zoomStart);
		// A ratio, because postScale multiplies the existing zoom: current 1.5 with a frame target
		// of 2.0 gives a factor of about 1.33.
		float deltaScale = scale / zoomer.getScale();
		zoomer.suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
		zoomer.checkAndDisplayMatrix();
		if (t < 1f) {
			CompatHelper.postOnAnimation(zoomer.getImageView(), this);
		}
	}
}
