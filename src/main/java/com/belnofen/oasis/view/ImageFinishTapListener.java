/*
 * Closes the fragment's host activity on a photo tap, ignoring where the tap landed.
 */
package com.belnofen.oasis.view;

import android.view.View;

class ImageFinishTapListener implements OnTapListener {
	final ImageDetailFragment fragment;
	
	ImageFinishTapListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPhotoTap(View view, float x, float y) {
		fragment.getActivity().finish();
	}

}
