/*
 * Downloads a file from a network URL to the root of external storage under one fixed name,
 * showing a horizontal progress dialog, and then opens it with ACTION_VIEW. check() is the entry
 * point: it needs a connected network and mounted storage, then creates the dialog and starts
 * downloadTheFile. That order is required because doDownloadTheFile writes to the dialog. The
 * download runs on a new thread, and getMIMEType picks the type for the viewer Intent from the
 * file's extension.
 */
package com.belnofen.oasis.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownAPK {

	public Activity activity = null;
	
	/**
	 * Null until showWaitDialog runs.
	 */
	private ProgressDialog dialog = null;
	
	private String strURL = "";
	public DownAPK(Activity act, String uri) {
		activity = act;
		strURL = uri;
	}
	
	/**
	 * Returns true only for MEDIA_MOUNTED, so storage mounted read-only counts as absent.
	 */
	public static boolean ExistSDCard() {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}

	/**
	 * The parameter is the URL to fetch. A URL that is not http or https is only logged.
	 */
	final void doDownloadTheFile(final String currentFilePath) throws IOException {
		android.util.Log.i("zl_1", "getDataSource()");
		if (URLUtil.isNetworkUrl(currentFilePath)) {
			URL myURL = new URL(currentFilePath);
			URLConnection conn = myURL.openConnection();
			// Identity encoding asks the server not to compress the body, so the content length
			// set as the dialog maximum matches the byte count reported as progress.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.connect();
			dialog.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			if (is == null) {
				throw new RuntimeException("stream is null");
			}
			BufferedInputStream bis = null;
			String rootPath = Environment.getExternalStorageDirectory()
					.getPath();
			android.util.Log.e("fileEX", fileEx);
			// The name is fixed, so each download replaces the previous file. currentTempFilePath
			// is set before delFile runs because delFile reads it.
			String finalFileName = rootPath + "/" + "示例小区.apk";
			File myTempFile = new File(finalFileName);
			currentTempFilePath = myTempFile.getAbsolutePath();
			if(!myTempFile.exists()){
				myTempFile.createNewFile();
			}else{
				delFile();
				myTempFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(myTempFile);
			bis = new BufferedInputStream(is);
			byte[] buf = new byte[1024];
			int ch = -1;
			int count = 0;
			// Progress is the running byte total. For a 3000-byte file read in full 1024-byte
			// chunks, it goes 1024, 2048, 3000; read may also return fewer bytes.
			while ((ch = bis.read(buf)) != -1) {
				fos.write(buf, 0, ch);
				count += ch;
				dialog.setProgress(count);

			}
			android.util.Log.i("zl_4", "getDataSource() Download  ok...");
			dialog.cancel();
			dialog.dismiss();
			openFile(myTempFile);
			try {
				bis.close();
				fos.close();
				is.close();

			} catch (Exception ex) {
				android.util.Log.e("zl_5", "getDataSource() error: " + ex.getMessage(), ex);
			}

		} else {
			android.util.Log.i("zl_2", "getDataSource() It's a wrong URL!");
		}
	}

	private String fileEx = "";
	private String fileNa = "";
	private String currentFilePath = "";// 下载的路径
	private String currentTempFilePath = "";// 下载的路径

	/** begin:方法说明：下载文件 */
	private void downloadTheFile(final String filepath) {
		fileEx = strURL.substring(strURL.lastIndexOf(".") + 1, strURL
				.length()).toLowerCase();
		fileNa = strURL.substring(strURL.lastIndexOf("/") + 1, strURL
				.lastIndexOf(".") > strURL.lastIndexOf("/") ? strURL.lastIndexOf(".") : strURL.length());
		try {
			if (filepath.equals(currentFilePath)) {
				doDownloadTheFile(filepath);
			}
			currentFilePath = filepath;
			new Thread(new Runnable() {
				public void run() {
					try {
						doDownloadTheFile(filepath);
					} catch (Exception e) {
						android.util.Log.e("zl_3", e.getMessage(), e);
					}
				}
			}).start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** begin:方法说明：获取打开文件的MIME类型 */
	private String getMIMEType(File file) {
		String type = "*";
		String fName = file.getName();
		String end = fName.substring(fName.lastIndexOf(".") + 1,
				fName.length()).toLowerCase();
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image";
		} else if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		}
		if (!end.equals("apk"))
			type += "/*";
		return type;
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean b = false;
		// Any exception, or having no active network, gives false.
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conn.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {

				b = true;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return b;
	}

	/** begin:方法说明：打开文件 */
	private void openFile(File f) {
		Intent intent = new Intent();
		// NEW_TASK lets the viewer start from the download thread as well as from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = getMIMEType(f);
		intent.setDataAndType(Uri.fromFile(f), type);
		activity.startActivity(intent);
	}

	public void check() {

		if (!isNetworkAvailable(activity)) {
			Toast.makeText(activity, "网络故障,请重试", Toast.LENGTH_SHORT).show();
		} else if (!ExistSDCard()) {
			Toast.makeText(activity, "请检查是否已插入SD卡", Toast.LENGTH_SHORT).show();
		} else {
				showWaitDialog();
				downloadTheFile(strURL);
		}
	}

	
	public void delFile(){
		android.util.Log.i("zl_6", "The TempFile("
				+ currentTempFilePath
				+ ") was deleted.");
		File myTempFile = new File(currentTempFilePath);
		if(myTempFile.exists()){
			myTempFile.delete();
		}
	}
	public void showWaitDialog() {
		dialog = new ProgressDialog(activity);
		dialog.setMessage("正在下载，请稍后......");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Cancelling only closes the dialog; the copy loop does not check for it and keeps
		// running.
		dialog.setCancelable(true);
		dialog.show();
	}
}
