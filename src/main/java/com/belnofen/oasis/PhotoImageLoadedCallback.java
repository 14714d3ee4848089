/*
 * Receives an image from AsyncImageLoader and puts it into the ImageView given at construction,
 * regardless of the URL passed back. A null view turns the callback into a no-op.
 */
package com.belnofen.oasis;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belnofen.oasis.util.AsyncImageLoader;

class PhotoImageLoadedCallback implements AsyncImageLoader.ImageCallback {
    final Act_photoDetails details;
    final ImageView imageView;

    PhotoImageLoadedCallback(Act_photoDetails details, ImageView view) {
        this.details = details;
        this.imageView = view;
    }

    @Override
    public void imageLoaded(Drawable drawable, String url) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
