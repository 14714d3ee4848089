/*
 * Extends the basic detector to follow a single pointer during multi-touch. Each event first
 * updates activePointerId from the masked action and resolves it to an index, then goes to the
 * base logic. The base logic reads coordinates through the overridden getEventX and getEventY.
 * When the active pointer lifts, another pointer takes over, and lastX/lastY jump to it so the
 * next drag delta leaves out the switch.
 */
package com.belnofen.oasis.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class PointerTouchGestureDetector extends BasicTouchGestureDetector {

  /**
   * -1 means no pointer is being tracked.
   */
  private int activePointerId = -1;
  private int activePointerIndex = 0;

  public PointerTouchGestureDetector(Context context) {
    super(context);
  }

  float getEventX(MotionEvent ev) {
	float result = 0;
    try {
      result = ev.getX(activePointerIndex);
    } catch (Exception e) {
      result = ev.getX();
    }
    return result;
  }

  float getEventY(MotionEvent ev) {
	float result = 0;
    try {
        result = ev.getY(activePointerIndex);
    } catch (Exception e) {
        result = ev.getY();
    }
    return result;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = event.getPointerId(0);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        activePointerId = -1;
        break;
      case MotionEvent.ACTION_POINTER_UP:
        final int pointerIndex = CompatHelper.getPointerIndex(event.getAction());
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
          // The other pointer of a pair takes over: if index 0 lifts, index 1 becomes active;
          // otherwise index 0 does.
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          activePointerId = event.getPointerId(newPointerIndex);
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);
        }
        break;
    }

    activePointerIndex =
        event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    return super.onTouchEvent(event);
  }

}
