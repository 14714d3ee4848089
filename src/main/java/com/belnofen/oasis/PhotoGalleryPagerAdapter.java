/*
 * Supplies one ImageDetailFragment per image URL to a pager. FragmentStatePagerAdapter keeps only
 * nearby fragments alive and rebuilds the others through getItem when they come back into view.
 */
package com.belnofen.oasis;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belnofen.oasis.view.ImageDetailFragment;

class PhotoGalleryPagerAdapter extends FragmentStatePagerAdapter {
    final Act_photoGalleryDetails details;
    public String[] imageUrls;

    public PhotoGalleryPagerAdapter(Act_photoGalleryDetails details, FragmentManager fragmentManager, String[] urls) {
        super(fragmentManager);
        this.details = details;
        imageUrls = urls;
    }

    @Override
    public int getCount() {
        // A null URL array yields zero pages rather than an exception.
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, so no fragment instance is shared between positions.
        return ImageDetailFragment.newInstance(imageUrls[position]);
    }
}
