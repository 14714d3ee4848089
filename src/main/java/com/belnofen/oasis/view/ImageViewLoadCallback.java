/*
 * Puts a Drawable delivered by AsyncImageLoader into the ImageView captured at construction, and
 * does nothing when that view is null. The URL argument is ignored.
 */
package com.belnofen.oasis.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belnofen.oasis.util.AsyncImageLoader.ImageCallback;

class ImageViewLoadCallback implements ImageCallback {
	final ImageView imageView;
	final ClubListView owner;
	
	ImageViewLoadCallback(ClubListView owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}
	
	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		if (this.imageView != null)
			this.imageView.setImageDrawable(imageDrawable);
	}

}
