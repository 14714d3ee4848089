/*
 * Pages through the photo details screen's prebuilt pageViews. It attaches the view at a position
 * when the pager asks for it and detaches it when that page is dropped.
 */
package com.belnofen.oasis;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class PhotoDetailsPagerAdapter extends PagerAdapter {
    final Act_photoDetails details;

    PhotoDetailsPagerAdapter(Act_photoDetails details) {
        this.details = details;
    }

    @Override
    public void destroyItem(View view, int index, Object object) {
        ((ViewPager) view).removeView(details.pageViews.get(index));
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so views added to pageViews later only show up
        // after the pager is notified.
        return details.pageViews.size();
    }

    @Override
    public Object instantiateItem(View view, int index) {
        ((ViewPager) view).addView(details.pageViews.get(index));
        // The view itself serves as the page key, which is what the identity test in
        // isViewFromObject relies on.
        return details.pageViews.get(index);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
