/*
 * Links image loading callbacks to an ImageDetailFragment. The fragment's loadingView is shown
 * when a load starts and hidden when it succeeds or fails. On success, photoView.update() is
 * called after the bitmap arrives. On failure, a short toast chosen by the failure type is shown.
 */
package com.belnofen.oasis.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.belnofen.oasis.Act_tab;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageDetailLoadListener extends SimpleImageLoadingListener {
	final ImageDetailFragment fragment;
	
	ImageDetailLoadListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		fragment.loadingView.setVisibility(View.GONE);
		fragment.photoView.update();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		String message = null;
		switch (failReason.getType()) {
			case IO_ERROR:
				message = "下载错误";
				break;
			case DECODING_ERROR:
				message = "图片无法显示";
				break;
			case NETWORK_DENIED:
				message = "网络有问题，无法下载";
				break;
			case OUT_OF_MEMORY:
				// Only OUT_OF_MEMORY is localized through Act_tab.language; every other type uses
				// one fixed message. With any other language, the message stays null.
				if (Act_tab.language.equals("CN")) {
					message = "图片太大无法显示";
				} else if (Act_tab.language.equals("EN")) {
					message = "The image is too large to display";
				} else if (Act_tab.language.equals("TW")) {
					message = "圖片太大無法顯示";
				}
				break;
			case UNKNOWN:
				message = "未知的错误";
				break;
		}
		Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT)
				.show();

		// Runs for every failure type, after the toast.
		fragment.loadingView.setVisibility(View.GONE);
	}
}
