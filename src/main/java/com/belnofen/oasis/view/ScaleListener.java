/*
 * Passes ScaleGestureDetector callbacks to the owner's OnGestureListener. Each finite scale factor
 * is forwarded with its focus point. NaN or infinite factors are dropped and false is returned, so
 * the detector keeps accumulating change until a later onScale returns true. onScaleBegin accepts
 * every pinch.
 */
package com.belnofen.oasis.view;

import android.view.ScaleGestureDetector;

class ScaleListener implements android.view.ScaleGestureDetector.OnScaleGestureListener {
	final ScaleTouchGestureDetector owner;

	ScaleListener(ScaleTouchGestureDetector owner) {
		this.owner = owner;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		boolean result = true;
		float scaleFactor = detector.getScaleFactor();

		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			result = false;
		} else {
			owner.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
		}

		return result;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}

}
