/*
 * Tap handler for the map details photo view: any tap closes the screen, whatever the coordinates.
 */
package com.belnofen.oasis;

import android.view.View;

import com.belnofen.oasis.view.OnTapListener;

class MapDetailsTapListener implements OnTapListener {
	final Act_aboutMapDetails activity;

	MapDetailsTapListener(Act_aboutMapDetails context) {
		this.activity = context;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		activity.finish();
	}
}
