/*
 * Shows the photo-wall pictures one per page in a landscape pager without a title bar. There is
 * one inflated page for each entry of Act_photeWall.picUrls, each with a semi-transparent title
 * strip and an image from AsyncImageLoader, and the pager opens at the "index" extra. Tapping an
 * image goes to PhotoDetailsCloseClick. It depends on the photo wall having filled its static list
 * first; an empty list gives a pager with no pages.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.oasis.bean.PicUrl_photoWall;
import com.belnofen.oasis.util.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图照墙 单图 内容
 * 
 */
public class Act_photoDetails extends Activity {
	ArrayList<View> pageViews = new ArrayList<View>();
	private ViewPager vp;
	private Context context;
	private AsyncImageLoader imageLoader;
	private int startIndex;

	private List<PicUrl_photoWall> photos = new ArrayList<PicUrl_photoWall>();

	protected void setupViews() {
		setContentView(R.layout.act_photodetails);
		context = this;
		// The "index" extra defaults to 0, the first picture.
		this.startIndex = this.getIntent().getIntExtra("index", 0);
		this.vp = (ViewPager) this.findViewById(R.id.vp_photoDetails);
		imageLoader = new AsyncImageLoader(context);

		photos = Act_photeWall.picUrls;
		for (int i = 0; i < photos.size(); i++) {
			RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(
					R.layout.view_photodetailsitem, null);

			ImageView pic = (ImageView) view
					.findViewById(R.id.iv_pic_photoDetailsItem);

			TextView title = ((TextView) view
					.findViewById(R.id.tv_title_photoDetailsItem));
			// An alpha of 157 out of 255 lets the picture show through behind the title.
			title.getBackground().setAlpha(157);
			title.setText(photos.get(i).getTitle());
			String url = photos.get(i).getPic() + "";
			pic.setTag(url);
			// A non-null drawable from the cache is shown at once; when it is null the default
			// icon is shown, and the callback is given this ImageView for the image that loads
			// later.
			Drawable cachedImage = imageLoader.loadDrawable(url,
					BaseActivity.buildCacheKey(url),
					new PhotoImageLoadedCallback(this, pic));

			if (cachedImage == null) {
				pic.setImageResource(R.drawable.icon_alldefault);
			} else {
				pic.setImageDrawable(cachedImage);
			}
			pic.setOnClickListener(new PhotoDetailsCloseClick(this));
			this.pageViews.add(view);
		}
		// The adapter is created only after every page has been added to pageViews.
		PhotoDetailsPagerAdapter adapter = new PhotoDetailsPagerAdapter(this);
		this.vp.setAdapter(adapter);
		vp.setCurrentItem(startIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and orientation are requested before super.onCreate and before any
		// content is set, because a feature request made after setContentView throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		setupViews();
	}
}
