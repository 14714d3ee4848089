/*
 * Loads images from URLs as Drawables, keeps them in an in-memory map of soft references keyed by
 * URL, and can also store them on disk as PNG files. loadDrawable is the entry point: on a cache
 * hit it returns the Drawable at once, and on a miss it returns null and starts a background
 * thread. That thread runs one of the static loaders, stores the result in the map, and hands it
 * back through a Handler to the ImageCallback. deleteImageCache drops one entry, so the next
 * loadDrawable call for that URL loads it again.
 */
package com.belnofen.oasis.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AsyncImageLoader {

	// SoftReference是软引用，是为了更好的为了系统回收变量
	Map<String, SoftReference<Drawable>> imageCache;
	private Context context;

	public AsyncImageLoader(Context context) {
		this.context = context;
		// The map is synchronized because loader threads put entries into it while the calling
		// thread reads from it.
		imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());
	}

	/**
	 * Returns null when url is null or when building the URL or reading from it throws.
	 */
	public static Drawable loadImageFromUrl(String url) {
		URL imageUrl;
		InputStream stream = null;
		Drawable drawable = null;
		if (url != null) {
			try {
				imageUrl = new URL(url);
				stream = (InputStream) imageUrl.getContent();
				drawable = Drawable.createFromStream(stream, "src");
				stream.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}

	/**
	 * When a file already exists at filepath, it is decoded and the network is not used. Otherwise
	 * the image is downloaded and decoded, and it is saved only if decoding produced a bitmap. Any
	 * MalformedURLException or IOException gives null.
	 */
	public static Drawable loadImageFromUrl(String url, String filepath) {
		URL imageUrl;
		InputStream stream = null;
		Bitmap bitmap;
		Drawable drawable;
		File file = new File(filepath);
		if (!file.exists()) {

			try {
				imageUrl = new URL(url);
				stream = (InputStream) imageUrl.getContent();
				bitmap = BitmapFactory.decodeStream(stream, null, null);
				stream.close();

				if (filepath != null && bitmap != null) {
					saveMyBitmap(filepath, bitmap);
				}
				drawable = new BitmapDrawable(bitmap);
			} catch (MalformedURLException e) {
				drawable = null;
				e.printStackTrace();
			} catch (IOException e) {
				drawable = null;
				e.printStackTrace();
			}
		} else {
			bitmap = BitmapFactory.decodeFile(filepath);
			drawable = new BitmapDrawable(bitmap);
		}
		return drawable;
	}

	/** 方法说明：保存位图 */
	public static void saveMyBitmap(String path, Bitmap bitmap) {
		BufferedOutputStream data_os = null;
		try {
			// Only StaticData.ALBUM_PATH is created, so path must lie inside that directory or in
			// one that already exists.
			File dir = new File(StaticData.ALBUM_PATH);
			if (!dir.exists())
				dir.mkdirs();
			File f = new File(path);
			f.createNewFile();
			data_os = new BufferedOutputStream(new FileOutputStream(f));
			// PNG is lossless, so the quality value of 70 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, data_os);
			data_os.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// 关闭BufferedOutputStream流
			if (data_os != null) {
				// Closing in finally releases the file even when compress or flush throws; a
				// failure while closing is ignored.
				try {
					data_os.close();
				} catch (Exception e2) {
				}
			}
		}
	}

	public void deleteImageCache(String imageUrl) {
		imageCache.remove(imageUrl);
	}

	public Drawable loadDrawable(final String imageUrl, final String filepath,
			final ImageCallback callback) {

		// 如果内存已经缓存了就直接返回
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;

			}
		}

		// 如果内存中没有缓存就创建Handler和线程来异步缓存数据

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				callback.imageLoaded((Drawable) msg.obj, imageUrl);
			}

		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = null;
				if (filepath != null) {
					drawable = loadImageFromUrl(imageUrl, filepath);
				} else {
					drawable = loadImageFromUrl(imageUrl);
				}
				imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}

		}).start();

		// Null means the result will come through the callback. Each miss starts its own thread,
		// so two calls for the same URL download it twice.
		return null;

	}

	// ImageCallback接口的定义
	// 使用接口回调的方法，下载完成的数据返回直接使用回调来处理
	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
