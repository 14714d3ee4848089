package com.belnofen.oasis.view;

/**
 * Receives the drag, fling and pinch-scale gestures a TouchGestureDetector reports.
 */
public interface OnGestureListener {

	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}
