/*
 * Runs a WheelView scroll animation one step per message. Each step advances the scroller and
 * passes the change in Y since the last step to applyScrollDelta. It snaps the scroller to
 * finished once it is within one pixel of the final Y, and re-posts itself until the scroll is
 * done.
 */
package com.belnofen.oasis.view;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
	
	final WheelView wheelView;
	
	WheelScrollHandler(WheelView wheelView) {
		this.wheelView = wheelView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		wheelView.scroller.computeScrollOffset();
		int currY = wheelView.scroller.getCurrY();
		// The delta is the old position minus the new one: if lastY is 100 and currY is 90, the
		// delta is 10.
		int delta = wheelView.lastY - currY;
		wheelView.lastY = currY;
		
		if (delta != 0) {
			wheelView.applyScrollDelta(delta);
		}
		
		// Forces the scroller to finish once it is within one pixel of the final Y.
		if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
			currY = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		// The same what is re-posted until finished; MESSAGE_SCROLL ends in onScrollSettled, any other
		// value in onScrollStopped.
		if (!wheelView.scroller.isFinished()) {
			wheelView.handler.sendEmptyMessage(msg.what);
		} else if (msg.what == WheelView.MESSAGE_SCROLL) {
			wheelView.onScrollSettled();
		} else {
			wheelView.onScrollStopped();
		}
	}
}
