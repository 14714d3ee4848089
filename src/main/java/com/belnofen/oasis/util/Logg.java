/*
 * Logging and file helpers: reports the external storage root when it is mounted, and appends
 * either a UTF-8 text line or raw bytes to a file at a given path. Both writers first create the
 * file and its parent directories when the path is not an existing file, then append to it. IO
 * failures are printed rather than thrown. Only the text writer caps the file size, starting it
 * over once it reaches 1 MB.
 */
package com.belnofen.oasis.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class Logg {
	public static void Logg(String string) {
	}

	/**
	 * Returns null when the storage state is anything other than mounted, so callers must check
	 * for null before building paths on it.
	 */
	public static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		return sdDir == null ? null : sdDir.toString();
	}

	public static final String LOG2 = "/sdcard/XML.txt";

	@SuppressWarnings("resource")
	private static void writeFile(String path, String result) {
		File file = new File(path);
		try {
			// The path must contain a '/': with none, lastIndexOf gives -1 and substring throws,
			// which the IOException handler does not catch.
			if (!file.isFile()) {
				int p = path.lastIndexOf("/");
				String before = path.substring(0, p);
				File parentDir = new File(before);
				parentDir.mkdirs();
				file.createNewFile();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		FileOutputStream fos = null;
		OutputStreamWriter writer = null;
		try {
			// start over once the log reaches 1 MB
			if (file.length() >= 1024 * 1024)
				fos = new FileOutputStream(file, false);
			else {
				fos = new FileOutputStream(file, true);
			}

			// 根据编码规则写入文件
			writer = new OutputStreamWriter(fos, "UTF-8");
			// Each call adds exactly one line ending in CRLF. A file already at 1024 * 1024 bytes
			// or more is truncated before this line is written.
			writer.write(result + "\r\n");
			writer.flush();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					// Closing the writer also closes fos, so the second close is a no-op on an
					// already closed stream.
					writer.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public static void writeFile(String filePathAndName, byte[] fileContent) {

		File file = new File(filePathAndName);
		try {
			if (!file.isFile()) {
				int p = filePathAndName.lastIndexOf("/");
				String before = filePathAndName.substring(0, p);
				File parentDir = new File(before);
				parentDir.mkdirs();
				file.createNewFile();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		FileOutputStream os = null;
		try {
			// Always opens in append mode with no size limit, so repeated calls keep growing the
			// file.
			os = new FileOutputStream(file, true);
			os.write(fileContent, 0, fileContent.length);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
}
