/*
 * Handles taps for an ImageZoomer that can be swapped or cleared through setAttacher. A double tap
 * zooms around the tap point to the next level: below min goes to min, from min up to mid goes to
 * mid, and anything else goes to max. A confirmed single tap goes to the photo tap listener, as
 * fractions of the drawn image, when it lands inside the display rect. Otherwise it goes to the
 * view tap listener in raw view coordinates.
 */
package com.belnofen.oasis.view;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GestureTapListener implements GestureDetector.OnDoubleTapListener {

    private ImageZoomer attacher;
    
    public GestureTapListener(ImageZoomer attacher) {
    	setAttacher(attacher);
    }
    
    public void setAttacher(ImageZoomer attacher) {
    	this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
    	boolean handle = true;
    	
        if (null == attacher) {
        	handle = false;
        } else {
            // An ArrayIndexOutOfBoundsException thrown while zooming is dropped, and the tap is
            // still reported as handled.
            try {
                float scale = attacher.getScale();
                float x = e.getX();
                float y = e.getY();

                // With min 1, mid 1.75 and max 3, scale 0.8 goes to 1, scale 1.2 goes to 1.75, and
                // scale 2 goes to 3; at max it stays at max.
                if (scale < attacher.getMinScale()) {
                    attacher.zoomTo(attacher.getMinScale(), x, y, true);
                } else if (scale >= attacher.getMinScale() && scale < attacher.getMidScale()) {
                    attacher.zoomTo(attacher.getMidScale(), x, y, true);
                } else {
                    attacher.zoomTo(attacher.getMaxScale(), x, y, true);
                }
            } catch (ArrayIndexOutOfBoundsException e2) {

            }
        }

        return handle;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Wait for the confirmed onDoubleTap() instead
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
    	// Stays false unless the photo tap path returns early, even when the view tap listener is
    	// called.
    	boolean handle = false;
    			
        if (null != attacher) {
            ImageView imageView = attacher.getImageView();

            if (null != attacher.getPhotoTapListener()) {
                final RectF displayRect = attacher.getDisplayRect();

                if (null != displayRect) {
                    final float x = e.getX(), y = e.getY();

                    // Check to see if the user tapped on the photo
                    if (displayRect.contains(x, y)) {

                        // Coordinates become fractions of the drawn image. With left 100 and width
                        // 400, a tap at x 300 gives 0.5.
                        float xResult = (x - displayRect.left) / displayRect.width();
                        float yResult = (y - displayRect.top) / displayRect.height();

                        attacher.getPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                        return true;

                    }
                }
            }

            // Reached when there is no photo listener, no display rect, or the tap falls outside
            // the rect.
            if (attacher.getViewTapListener() != null) {
            	attacher.getViewTapListener().onViewTap(imageView, e.getX(), e.getY());

            }
        }

        return handle;
    }

}
