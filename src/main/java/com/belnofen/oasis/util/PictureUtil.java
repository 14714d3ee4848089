/*
 * Bitmap helpers: picks a downsampling factor from decoded bounds, decodes a file at reduced size,
 * and saves bitmaps as JPEG files. The save methods lower quality in fixed steps until the output
 * fits a kilobyte limit.
 */
package com.belnofen.oasis.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {

	/**
	 * Takes the smaller of the rounded height and width ratios, so at least one side stays near or
	 * above the request. For example, height 3000 and width 1000 against 800 by 480 give
	 * round(3.75) = 4 and round(2.08) = 2, which returns 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int ratioHeight = Math.round((float) height / (float) reqHeight);
			int ratioWidth = Math.round((float) width / (float) reqWidth);
			inSampleSize = ratioHeight < ratioWidth ? ratioHeight : ratioWidth;
		}
		return inSampleSize;
	}

	public static File getAlbumDir(String dir) {
		File dirs = new File(dir);
		if (!dirs.exists())
			dirs.mkdirs();
		return dirs;
	}

	public static void save(String filePath, File dir, String fileName) throws IOException {
		try {
			Bitmap bitmap = Utils.zoomImg(filePath, 100, 100);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			FileOutputStream fos = new FileOutputStream(new File(dir, fileName));
			int options = 100;
			// Quality steps run 100, 70, 40; the loop stops once options hits 10 after the pass at
			// 40. The result can therefore still exceed 10 KB.
			while (baos.toByteArray().length / 1024 > 10 && options != 10) {
				baos.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
				options -= 30;
			}
			fos.write(baos.toByteArray());
			fos.close();
			baos.close();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
		} catch (Exception e) {
			// Any failure, including a null bitmap, reaches the caller wrapped in an IOException.
			throw new IOException(e);
		}
	}

	public static void save_bitmap(Bitmap bitmap, File dir, String fileName) throws IOException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			FileOutputStream fos = new FileOutputStream(new File(dir, fileName));
			int options = 100;
			// Same step sequence as save, but with an 80 KB target and no prior scaling.
			while (baos.toByteArray().length / 1024 > 80 && options != 10) {
				baos.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
				options -= 30;
			}
			fos.write(baos.toByteArray());
			fos.close();
			baos.close();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public static Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image dimensions into options. The second decode uses
		// the computed inSampleSize against 480 wide by 800 high, and returns null if the file
		// cannot be decoded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}
}
