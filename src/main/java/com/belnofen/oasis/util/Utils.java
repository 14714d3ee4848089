/*
 * Static helpers for language-aware toasts, loading and scaling a picture file, pixel-to-dip
 * conversion, and a salted password digest.
 */
package com.belnofen.oasis.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;

import com.belnofen.oasis.Act_tab;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utils {

	/** 按当前语言（Act_tab.language）显示提示 */
	public static void showToast(Context context, String cn, String tw, String en) {
		// A null context shows nothing. Any language other than "TW" or "EN", null included, uses
		// the cn text.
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
		// Scales to exactly w by h, so the aspect ratio changes when it differs; returns null when
		// the file cannot be decoded.
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/** 像素转为 dip */
	public static float PixelsToDip(Context context, int px) {
		// For example, 300 px at density 2.0 gives 150.
		return px / context.getResources().getDisplayMetrics().density;
	}

	/** 密码的摘要（PBKDF2，以用户名为盐）：本地只保存摘要，不保存明文密码 */
	public static String passwordDigest(String userName, String password) {
		try {
			// PBKDF2 with 10000 rounds and a 256-bit key gives 32 bytes, which Base64 without line
			// breaks turns into 44 characters. The same name and password always give the same
			// digest.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), ("userInfo:" + userName).getBytes("UTF-8"), 10000, 256);
			return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
