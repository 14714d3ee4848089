/*
 * Builds a page that stacks a full-size picture under a centred progress spinner, attaches a
 * zoomer with a tap listener, and starts loading the url. Both the load listener and the tap
 * listener receive this fragment.
 */
package com.belnofen.oasis.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图集的一页：one zoomable picture loaded from its url, a progress view while it loads; a tap on
 * the picture closes the gallery.
 */
public class ImageDetailFragment extends Fragment {
	/**
	 * Package-private, so listeners in this package that are given the fragment can reach the
	 * spinner and the zoomer.
	 */
	View loadingView;
	ImageZoomer photoView;

	public static ImageDetailFragment newInstance(String url) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		// The url is kept in the arguments, which the platform restores when it recreates the
		// fragment. A fragment made without newInstance has no arguments, and onCreateView then
		// throws.
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout page = new FrameLayout(getActivity());
		ImageView image = new ImageView(getActivity());
		page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadingView = new ProgressBar(getActivity());
		// The spinner is added after the picture, so it draws on top of it.
		page.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		photoView = new ImageZoomer(image);
		photoView.setOnTapListener(new ImageFinishTapListener(this));

		ImageLoader.getInstance().displayImage(getArguments().getString("url"), image, new ImageDetailLoadListener(this));
		return page;
	}
}
