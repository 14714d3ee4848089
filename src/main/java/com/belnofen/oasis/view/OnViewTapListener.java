package com.belnofen.oasis.view;

import android.view.View;

/**
 * Called for a tap outside the photo (or when no photo tap listener is set); x and y are view pixels.
 */
public interface OnViewTapListener {

	public void onViewTap(View view, float x, float y);

}
