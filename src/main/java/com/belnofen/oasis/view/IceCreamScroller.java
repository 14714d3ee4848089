/*
 * Same OverScroller wrapper as its parent, except that computeScrollOffset calls the scroller
 * directly and skips the pendingStart step.
 */
package com.belnofen.oasis.view;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class IceCreamScroller extends GingerbreadScroller {

  public IceCreamScroller(Context context) {
    super(context);
  }

  public boolean computeScrollOffset() {
    return scroller.computeScrollOffset();
  }

}
