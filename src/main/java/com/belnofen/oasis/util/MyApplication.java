/*
 * Sets up the shared Universal Image Loader once, when the application process starts, before any
 * screen can request an image.
 */
package com.belnofen.oasis.util;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belnofen.oasis.R;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_alldefault)
				.showImageOnFail(R.drawable.icon_alldefault).cacheInMemory(true).cacheOnDisk(true).build();

		// The disk cache is capped at 52428800 bytes, which is 50 * 1024 * 1024, or 50 MB, and at
		// 100 files.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(options)
				.diskCacheSize(52428800).diskCacheFileCount(100).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
}
