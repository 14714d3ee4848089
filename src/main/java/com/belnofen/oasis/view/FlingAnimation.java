/*
 * fling() sets the start point and bounds, and run(), posted once per animation frame, moves the
 * picture by the scroller's step. run() must be posted after fling() has set things up. It keeps
 * reposting itself until the scroller stops or cancelFling() ends it.
 */
package com.belnofen.oasis.view;

import android.graphics.RectF;

/**
 * One fling of a zoomed picture: a FlingScroller runs over the picture's overhang and each frame
 * moves the picture by the scroller's step.
 */
class FlingAnimation implements Runnable {
	final ImageZoomer zoomer;
	final FlingScroller scroller;
	int currentX, currentY;

	FlingAnimation(ImageZoomer zoomer, FlingScroller scroller) {
		this.zoomer = zoomer;
		this.scroller = scroller;
	}

	void cancelFling() {
		scroller.forceFinished(true);
	}

	void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
		RectF rect = zoomer.getDisplayRect();
		if (null == rect) {
			return;
		}
		// The start is how far the picture's left edge sits past the view, so a left of -200 gives
		// a startX of 200. With a view 400 wide and a picture 1000 wide, the range is 0 to 600.
		int startX = Math.round(-rect.left);
		int minX, maxX, minY, maxY;
		if (viewWidth < rect.width()) {
			minX = 0;
			maxX = Math.round(rect.width() - viewWidth);
		} else {
			// When the picture fits, min and max both equal the start, so this axis stays still.
			minX = maxX = startX;
		}
		int startY = Math.round(-rect.top);
		if (viewHeight < rect.height()) {
			minY = 0;
			maxY = Math.round(rect.height() - viewHeight);
		} else {
			minY = maxY = startY;
		}
		currentX = startX;
		currentY = startY;
		// 图片比视图小时无处可滑
		if (startX != maxX || startY != maxY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
		}
	}

	@Override
	public void run() {
		if (scroller.isFinished()) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// The scroller position grows as the picture moves left, so the shift is old minus
			// new: going from 200 to 230 translates by -30.
			zoomer.suppMatrix.postTranslate(currentX - newX, currentY - newY);
			zoomer.setImageViewMatrix();
			currentX = newX;
			currentY = newY;
			CompatHelper.postOnAnimation(zoomer.getImageView(), this);
		}
	}
}
