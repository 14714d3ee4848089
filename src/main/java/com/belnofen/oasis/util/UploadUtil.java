/*
 * Sends a file plus text fields as one multipart/form-data POST, on a new thread for each call.
 * Progress and the result go to the listener set on the shared instance, and its callbacks run on
 * that background thread, not the UI thread. The listener is read again at each callback, so
 * replacing it also affects uploads already running.
 */
package com.belnofen.oasis.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 上传文件：multipart/form-data 的 POST，文字参数加一个文件，在自己的线程上进行
 */
public class UploadUtil {

	private static UploadUtil uploadUtil;
	private OnUploadProcessListener onUploadProcessListener;

	public static UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
		this.onUploadProcessListener = onUploadProcessListener;
	}

	/**
	 * This returns at once, and the result arrives only through onUploadDone.
	 */
	public void uploadFile(final File file, final String fileKey, final String url, final Map<String, String> params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				toUploadFile(file, fileKey, url, params);
			}
		}).start();
	}

	private void toUploadFile(File file, String fileKey, String url, Map<String, String> params) {
		// Each upload gets a fresh random boundary that separates the parts and must match the one
		// in the Content-Type header.
		String boundary = UUID.randomUUID().toString();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// Each field becomes its own part: a boundary line, a Content-Disposition naming the
			// key, a blank line, then the value.
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
							+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			if (onUploadProcessListener != null) {
				// Called once before any file bytes are sent, with the file length in bytes.
				onUploadProcessListener.initUpload((int) file.length());
			}
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			int length, sent = 0;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
				sent += length;
				if (onUploadProcessListener != null) {
					// Reports the running total, so a 2500-byte file read in full buffers reports
					// 1024, 2048 and then 2500.
					onUploadProcessListener.onUploadProcess(sent);
				}
			}
			in.close();
			// The closing boundary ends in "--", which marks the last part.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.flush();
			int code = conn.getResponseCode();
			// Only 200 counts as success here. Any other code reads the error stream, which can be
			// null, so the loop below checks for null.
			InputStream reply = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			while (reply != null && (length = reply.read(buffer)) != -1) {
				body.write(buffer, 0, length);
			}
			out.close();
			conn.disconnect();
			if (onUploadProcessListener != null) {
				onUploadProcessListener.onUploadDone(code, body.toString("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (onUploadProcessListener != null) {
				// Failures report code -1, and an exception without a message gives the text
				// "null".
				onUploadProcessListener.onUploadDone(-1, String.valueOf(e.getMessage()));
			}
		}
	}

	public static interface OnUploadProcessListener {
		void onUploadDone(int responseCode, String message);

		void onUploadProcess(int uploadSize);

		void initUpload(int fileSize);
	}
}
