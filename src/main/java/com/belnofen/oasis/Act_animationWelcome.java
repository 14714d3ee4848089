/*
 * Plays the full-screen welcome animation. initContent starts the big sun and bottom picture
 * animations on views from the layout. Everything else waits for the first window focus, when
 * views have real sizes: then a name picture, a small sun, a cursor and a line are added to the
 * root layout, placed from those measured sizes. The cursor sweeps across the screen and the line
 * slides in from the left, each reporting to its own animation listener.
 */
package com.belnofen.oasis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Act_animationWelcome extends BaseActivity {
	/**
	 * Reused for each animation loaded in turn; every view keeps the instance it was given when it
	 * was set.
	 */
	private Animation animation = null;
	private Display display;
	private DisplayMetrics metrics;
	private RelativeLayout rootLayout;
	private ImageView sunBig;
	private ImageView sunSmall; // 小太阳
	private ImageView bottomImage;
	private ImageView middleAbove;
	private ImageView middleBelow;
	private ImageView lineImage;
	private ImageView nameImage;
	ImageView cursorImage;

	@Override
	protected void initContent() {
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_animationwelcome);

		metrics = new DisplayMetrics();
		display = getWindowManager().getDefaultDisplay();
		// Fills metrics with the screen size; widthPixels decides how far the cursor and line
		// travel.
		display.getMetrics(metrics);
		// 初始化界面控件
		rootLayout = (RelativeLayout) findViewById(R.id.rl_all_welcome);// 整体布局
		sunBig = (ImageView) findViewById(R.id.iv_bigSun_welcome);
		sunBig.clearAnimation();
		animation = AnimationUtils.loadAnimation(context, R.anim.scale_sunbig);// 加载放大太阳动画
		// Keeps the big sun at its final scaled state; the bottom picture below gets no such flag
		// and returns to its layout state when its animation ends.
		animation.setFillAfter(true);
		sunBig.setImageResource(R.drawable.welcome_sunbig);
		sunBig.setAnimation(animation);
		bottomImage = (ImageView) findViewById(R.id.iv_bottom_welcome);
		bottomImage.clearAnimation();
		animation = AnimationUtils.loadAnimation(context, R.anim.scale_bottom);// 加载放大底部动画
		bottomImage.setImageResource(R.drawable.welcome_bottom);
		bottomImage.setAnimation(animation);
		middleAbove = (ImageView) findViewById(R.id.iv_middle_above);
		middleBelow = (ImageView) findViewById(R.id.iv_middle_belowe);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 防止项页面未完全加载时执行以下动画，引起报错
		if (hasFocus && nameImage == null) {
			// 文字图片
			nameImage = new ImageView(context);
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 水平居中
			// Places the name half the big sun's height down, e.g. a 200 px top margin for a 400
			// px tall sun.
			layoutparams.setMargins(0, sunBig.getHeight() / 2, 0, 0);
			nameImage.setLayoutParams(layoutparams);
			nameImage.setImageResource(R.drawable.welcome_name);
			rootLayout.addView(nameImage);
			nameImage.clearAnimation();
			animation = AnimationUtils.loadAnimation(context, R.anim.scale);// 加载缩放动画
			nameImage.setImageResource(R.drawable.welcome_name);
			nameImage.setAnimation(animation);

			// 小太阳图片
			sunSmall = new ImageView(context);
			RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// For a 400 by 300 px big sun, the small sun's margins are 200 px left and 150 px top.
			layoutparams1.setMargins(sunBig.getWidth() / 2, sunBig.getHeight() / 2, 0, 0);
			sunSmall.setLayoutParams(layoutparams1);
			sunSmall.setImageResource(R.drawable.welcome_sunsmall);
			rootLayout.addView(sunSmall);
			sunSmall.clearAnimation();
			animation = AnimationUtils.loadAnimation(context, R.anim.scale_sunbig);
			animation.setFillAfter(true);
			sunSmall.setImageResource(R.drawable.welcome_sunsmall);
			sunSmall.setAnimation(animation);

			// 光标向右移动
			cursorImage = new ImageView(context);
			// Decoded only to read the cursor picture's pixel size for its margin and its start
			// offset.
			Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_cursor);// 创建一个图片对象用来得到图片宽高
			RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Centres the cursor on the lower edge of middleAbove: with middleAbove 300 px tall
			// and a 40 px tall cursor, the top margin is 280.
			layoutparams2.setMargins(0, middleAbove.getHeight() - cursorBitmap.getHeight() / 2, 0, 0);
			cursorImage.setLayoutParams(layoutparams2);
			cursorImage.setImageResource(R.drawable.welcome_cursor);
			rootLayout.addView(cursorImage);

			// Moves the cursor from just off the left edge to the right edge: a 30 px wide cursor
			// on a 1080 px screen travels from -30 to 1080 over 3 seconds.
			TranslateAnimation anim = new TranslateAnimation(-cursorBitmap.getWidth(), metrics.widthPixels, 0, 0);// 从屏幕左侧外移动到屏幕右侧
			anim.setDuration(3000);
			cursorImage.setAnimation(anim);
			anim.start();
			anim.setAnimationListener(new WelcomeAnimationListener(this));

			// 线条
			lineImage = new ImageView(context);
			Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.welcome_line);// 创建一个图片对象用来得到图片高度
			RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Same centring as the cursor, using the line picture's height.
			layoutparams3.setMargins(0, middleAbove.getHeight() - lineBitmap.getHeight() / 2, 0, 0);
			lineImage.setLayoutParams(layoutparams3);
			lineImage.setScaleType(ImageView.ScaleType.FIT_XY);// 拉伸 使图片填满ImageView
			lineImage.setImageResource(R.drawable.welcome_line);
			rootLayout.addView(lineImage);

			// Slides in from one screen width to the left to its laid-out place over 2.6 seconds,
			// so it ends 0.4 seconds before the cursor does.
			TranslateAnimation anim1 = new TranslateAnimation(-metrics.widthPixels, 0, 0, 0);
			anim1.setDuration(2600);
			lineImage.setAnimation(anim1);
			anim1.start();
			// Without fill-after the line returns to its layout position, which is also where the
			// slide ends.
			anim1.setFillAfter(false);
			anim1.setAnimationListener(new LineAnimationListener(this));
		}

	}
}
