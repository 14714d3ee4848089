/*
 * Shows the map picture over a semi-transparent background, wraps it in ImageZoomer for zooming,
 * and hands taps on it to MapDetailsTapListener.
 */
package com.belnofen.oasis;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnofen.oasis.view.ImageZoomer;

public class Act_aboutMapDetails extends BaseActivity {
	private ImageZoomer zoomer;
	private LinearLayout rootLayout;
	private ImageView picView;

	@Override
	protected void initContent() {
		setContentView(R.layout.act_aboutmapdetails);

		rootLayout = (LinearLayout) findViewById(R.id.ll_all_aboutMapDetails);// 获取整体布局
		// Alpha runs from 0 to 255, so 180 leaves the background about 70 percent opaque.
		rootLayout.getBackground().setAlpha(180);// 设置布局背景的透明度

		picView = (ImageView) findViewById(R.id.iv_pic_aboutMapDetails);// 获取图片

		zoomer = new ImageZoomer(picView);// 为图片添加缩放

		zoomer.setOnTapListener(new MapDetailsTapListener(this));

	}
}
