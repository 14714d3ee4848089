/*
 * Adds pinch zoom on top of pointer tracking. Every event goes to a ScaleGestureDetector, whose
 * ScaleListener calls onScale, and then to the drag and fling logic, so both can fire on the same
 * event. isScaling reports whether a pinch is in progress.
 */
package com.belnofen.oasis.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public class ScaleTouchGestureDetector extends PointerTouchGestureDetector {

  protected final ScaleGestureDetector scaleDetector;

  public ScaleTouchGestureDetector(Context context) {
    super(context);
    final ScaleListener scaleListener = new ScaleListener(this);
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  public boolean isScaling() {
    return scaleDetector.isInProgress();
  }

  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

}
