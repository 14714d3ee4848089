package com.belnofen.oasis.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.belnofen.oasis.Act_tab;

public class Utils {

	/** 按当前语言（Act_tab.language）显示提示 */
	public static void showToast(Context context, String cn, String tw, String en) {
		if (context == null) {
			return;
		}
		String text = cn;
		if ("TW".equals(Act_tab.language)) {
			text = tw;
		} else if ("EN".equals(Act_tab.language)) {
			text = en;
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** 读取图片文件并缩放到 w x h */
	public static Bitmap zoomImg(String path, int w, int h) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/** 像素转为 dip */
	public static float PixelsToDip(Context context, int px) {
		return px / context.getResources().getDisplayMetrics().density;
	}
}
