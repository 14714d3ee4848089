package com.belnofen.oasis.view;

import android.view.MotionEvent;

/**
 * Implemetation of this interface allowed to detect touch events. Each
 * implemetation depends on the Android api level.
 */
public interface TouchGestureDetector {

  public boolean onTouchEvent(MotionEvent event);

  public void setListener(OnGestureListener listener);

  /**
   * True while a pinch scale is under way; the basic detector always returns false.
   */
  public boolean isScaling();

}
