/*
 * Version-neutral fling interface. getScroller returns GingerbreadScroller below SDK 14 and
 * IceCreamScroller otherwise. FlingAnimation calls fling(), then polls computeScrollOffset(),
 * which stays true while motion remains, and reads getCurrX and getCurrY.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.os.Build;

/**
 * Scroller for flings; getScroller picks IceCreamScroller or GingerbreadScroller by platform version.
 */
public abstract class FlingScroller {

	public static FlingScroller getScroller(Context context) {
		if (Build.VERSION.SDK_INT < 14) {
			return new GingerbreadScroller(context);
		}
		return new IceCreamScroller(context);
	}

	/**
	 * overX and overY set how far a fling may run past the bounds; FlingAnimation passes 0.
	 */
	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract boolean computeScrollOffset();

	public abstract int getCurrX();

	public abstract int getCurrY();

	public abstract boolean isFinished();

}
