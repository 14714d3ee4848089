/*
 * Shows the photo-wall images as a swipeable full-screen gallery. It builds a
 * PhotoGalleryPagerAdapter over Act_photeWall.photoUrls, shows "n/total" at the bottom and the
 * picture title at the top, and opens at the "image_index" extra. PhotoGalleryPageListener
 * receives page changes to keep the indicators current. It depends on the photo wall having filled
 * its static arrays first.
 */
package com.belnofen.oasis;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnofen.oasis.view.HackyViewPager;

/**
 * 图照墙 图集 内容
 * 
 */
public class Act_photoGalleryDetails extends FragmentActivity {

	private HackyViewPager pager;
	private int position;

	TextView bottomIndicator, topIndicator;

	String[] photoUrls;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Full-screen and no-title requests are made before the content view is set, as the window
		// requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_photogallery);

		/* 图片序列 */
		position = this.getIntent()
				.getIntExtra("image_index", 0);

		photoUrls = Act_photeWall.photoUrls;

		pager = (HackyViewPager) findViewById(R.id.page_photoGallery);
		PhotoGalleryPagerAdapter adapter = new PhotoGalleryPagerAdapter(this,
				getSupportFragmentManager(), photoUrls);
		pager.setAdapter(adapter);

		bottomIndicator = (TextView) findViewById(R.id.indicator_bottome);
		topIndicator = (TextView) findViewById(R.id.indicator_top);

		// The shown count is 1-based: position 2 of 10 pictures shows "3/10".
		bottomIndicator
				.setText((position + 1) + "/" + photoUrls.length);
		// photoTitles is filled in the same order as photoUrls, so the same position picks the
		// matching title.
		topIndicator.setText(Act_photeWall.photoTitles[position]);// 设置图片标题
		bottomIndicator.getBackground().setAlpha(157);
		topIndicator.getBackground().setAlpha(157);

		// 更新下标
		pager.setOnPageChangeListener(new PhotoGalleryPageListener(this));
		// When the activity is recreated, the saved "STATE_POSITION" value takes the place of the
		// extra for choosing the current page.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("STATE_POSITION");
		}
		pager.setCurrentItem(position);
	}
}
