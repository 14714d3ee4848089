/*
 * FlingScroller backed by an OverScroller, with each call passed straight through. When
 * pendingStart is set, the next computeScrollOffset first advances the scroller once and discards
 * that result, then clears the flag.
 */
package com.belnofen.oasis.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class GingerbreadScroller extends FlingScroller {

  protected final OverScroller scroller;
  private boolean pendingStart = false;

  public GingerbreadScroller(Context context) {
    this.scroller = new OverScroller(context);
  }

  /**
   * overX and overY set how far the fling may run past the min/max bounds before it springs back.
   */
  public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
      int minY, int maxY, int overX, int overY) {
    scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
  }

  public void forceFinished(boolean finished) {
    scroller.forceFinished(finished);
  }

  public boolean computeScrollOffset() {
    if (pendingStart) {
      scroller.computeScrollOffset();
      pendingStart = false;
    }

    // Returns true while the animation is still running; getCurrX and getCurrY read the updated
    // position.
    return scroller.computeScrollOffset();
  }

  public int getCurrX() {
    return scroller.getCurrX();
  }

  public int getCurrY() {
    return scroller.getCurrY();
  }

  public boolean isFinished() {
    return scroller.isFinished();
  }

}
