/*
 * Static helpers that post a Runnable for the next animation frame and pull the pointer index out
 * of a packed MotionEvent action.
 */
package com.belnofen.oasis.view;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.View;

/**
 * This class provides some compatibility helper methods.
 */
public class CompatHelper {

  public static void postOnAnimation(View view, Runnable r) {
    view.postOnAnimation(r);
  }

  public static int getPointerIndex(int action) {
    return extractPointerIndex(action);
  }

  @TargetApi(5)
  private static int extractPointerIndex(int action) {
    // The mask keeps the index bits and the shift moves them down. For example, action 0x0106
    // (pointer up) yields index 1.
    return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
  }
}
