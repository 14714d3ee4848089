package com.belnofen.oasis.view;

import android.view.View;

/**
 * Called when a tap lands on the displayed photo; x and y are fractions (0 to 1) of its width and height.
 */
public interface OnTapListener {

	public void onPhotoTap(View view, float x, float y);

}
