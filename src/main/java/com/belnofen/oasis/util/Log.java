/*
 * Wraps android.util.Log so that LogSwitch gates every call and each message is also passed to
 * Logg.Logg. verbose writes at warning level through Log.w.
 */
package com.belnofen.oasis.util;

public class Log {

	private static boolean LogSwitch = true;

	public static String TAG = "global";

	/**
	 * A null object logs nothing; otherwise its simple class name becomes the tag.
	 */
	public static void debug(Object fragmentOrActivity, String msg) {
		if (LogSwitch && fragmentOrActivity != null) {
			// The delegate already passes msg to Logg.Logg, so with the next line this overload
			// passes it twice.
			debug(fragmentOrActivity.getClass().getSimpleName(), msg);
			Logg.Logg(msg);
		}
	}

	public static void debug(String where, String msg) {

		if (LogSwitch) {
			android.util.Log.d(where, msg);
			Logg.Logg(msg);
		}
	}

	public static void error(String where, String msg) {
		if (LogSwitch) {
			android.util.Log.e(where, msg);
			Logg.Logg(msg);
		}
	}

	public static void error(String where, String msg, Throwable tr) {
		if (LogSwitch) {
			android.util.Log.e(where, msg, tr);
			Logg.Logg(msg);
		}
	}

	public static void info(String where, String msg) {
		if (LogSwitch) {
			android.util.Log.i(where, msg);
			Logg.Logg(msg);
		}
	}

	public static void verbose(String where, String msg) {

		if (LogSwitch) {
			android.util.Log.w(where, msg);
			Logg.Logg(msg);
		}
	}

	public static void warn(String where, String msg) {
		if (LogSwitch) {
			android.util.Log.w(where, msg);
			Logg.Logg(msg);
		}
	}

	public static void warn(String where, String msg, Throwable tr) {
		if (LogSwitch) {
			android.util.Log.w(where, msg, tr);
			Logg.Logg(msg);
		}
	}

}
