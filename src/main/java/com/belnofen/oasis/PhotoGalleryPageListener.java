/*
 * Updates the gallery's two indicators each time a page is selected; the scroll callbacks do
 * nothing.
 */
package com.belnofen.oasis;

import android.support.v4.view.ViewPager;

class PhotoGalleryPageListener implements ViewPager.OnPageChangeListener {
    final Act_photoGalleryDetails details;

    PhotoGalleryPageListener(Act_photoGalleryDetails details) {
        this.details = details;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so page 0 of 5 URLs shows "1/5".
        details.bottomIndicator.setText((position + 1) + "/" + details.photoUrls.length);
        // Act_photeWall.photoTitles needs an entry for every page position, or this throws.
        details.topIndicator.setText(Act_photeWall.photoTitles[position]);
    }
}
