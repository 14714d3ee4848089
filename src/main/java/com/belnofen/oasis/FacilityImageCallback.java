/*
 * Receives a loaded image from AsyncImageLoader and puts it into the facility screen's picture
 * view.
 */
package com.belnofen.oasis;

import android.graphics.drawable.Drawable;

import com.belnofen.oasis.util.AsyncImageLoader;

class FacilityImageCallback implements AsyncImageLoader.ImageCallback{
	final Act_bookClubs_facilities activity;

	FacilityImageCallback(Act_bookClubs_facilities context) {
		this.activity = context;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// If the view is null when loading finishes, the image is dropped.
		if (activity.picView != null) {
			activity.picView.setImageDrawable(imageDrawable);
		}
	}
}
