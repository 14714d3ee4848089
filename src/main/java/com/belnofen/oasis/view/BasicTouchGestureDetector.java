/*
 * Turns a raw touch stream into drag and fling callbacks on an OnGestureListener. ACTION_DOWN
 * starts a VelocityTracker and records the start point. ACTION_MOVE reports nothing until the
 * pointer has moved at least the system touch slop, then reports each step as a delta from the
 * last reported point. On ACTION_UP a drag becomes a fling when either velocity axis reaches the
 * system minimum, and both UP and CANCEL recycle the tracker. setListener must be called before
 * the first drag, because listener is used without a null check.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BasicTouchGestureDetector implements TouchGestureDetector {

  /**
   * Scaled minimum fling speed from ViewConfiguration, in pixels per second, which a drag must
   * reach on release.
   */
  final float minFlingVelocity;
  /**
   * Scaled distance in pixels that the pointer must travel from the down point before movement
   * counts as a drag.
   */
  final float touchSlop;

  /**
   * Last reported position; PointerTouchGestureDetector also resets it when the active pointer
   * changes.
   */
  float lastX;
  float lastY;

  /**
   * False from DOWN until the slop is crossed; after that it stays true for the gesture, so small
   * later moves are still reported.
   */
  private boolean dragging;
  private VelocityTracker velocityTracker;

  protected OnGestureListener listener;

  public BasicTouchGestureDetector(Context context) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);
    this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    this.touchSlop = configuration.getScaledTouchSlop();
  }

  /**
   * Package-level hook that subclasses override to read a chosen pointer instead of the primary
   * one.
   */
  float getEventX(MotionEvent ev) {
    return ev.getX();
  }

  public void setListener(OnGestureListener listener) {
    this.listener = listener;
  }

  public boolean isScaling() {
    return false;
  }

  float getEventY(MotionEvent ev) {
    return ev.getY();
  }

  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = true;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        velocityTracker = VelocityTracker.obtain();

        if (null != velocityTracker) {
          velocityTracker.addMovement(event);
        } else {
          Log.i("CupcakeGestureDetector", "Velocity tracker is null");
        }

        lastX = getEventX(event);
        lastY = getEventY(event);
        dragging = false;
        break;

      case MotionEvent.ACTION_MOVE:
        float x = getEventX(event), y = getEventY(event);
        // Before dragging starts, lastX/lastY stay at the down point, so the slop test measures
        // total travel. With slop 8, a move to (3,4) gives distance 5 and no drag; a move to (6,8)
        // gives 10, and onDrag(6,8) fires.
        float dx = x - lastX, dy = y - lastY;

        if (!dragging) {
          // Use Pythagoras to see if drag length is larger than
          // touch slop
          dragging = FloatMath.sqrt(dx * dx + dy * dy) >= touchSlop;
        }

        if (dragging) {
          listener.onDrag(dx, dy);
          lastX = x;
          lastY = y;

          // Only moves that count as drags reach the tracker, so the fling speed ignores movement
          // inside the slop.
          if (null != velocityTracker) {
            velocityTracker.addMovement(event);
          }
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        // Recycle Velocity Tracker
        if (null != velocityTracker) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_UP:
        if (dragging) {
          if (null != velocityTracker) {
            lastX = getEventX(event);
            lastY = getEventY(event);

            // Compute velocity in pixels per second
            velocityTracker.addMovement(event);
            // 1000 makes the velocities pixels per second, the same unit as minFlingVelocity.
            velocityTracker.computeCurrentVelocity(1000);

            final float vX = velocityTracker.getXVelocity(), vY =
                velocityTracker.getYVelocity();

            // If the velocity is at least minFlingVelocity, perform a fling
            if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
              // Velocities are negated before they are passed on, so the listener gets the
              // opposite sign of the finger's motion.
              listener.onFling(lastX, lastY, -vX, -vY);
            }
          }
        }

        // Recycle Velocity Tracker
        if (null != velocityTracker) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
    }

    return handled;
  }

}
