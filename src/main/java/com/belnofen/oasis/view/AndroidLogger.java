package com.belnofen.oasis.view;

import android.util.Log;

/**
 * 把调用转给 android.util.Log
 */
public class AndroidLogger implements StringComparator {

	@Override
	public int compare(String arg0, String arg1) {
		// Logs at debug level; compareIgnoreCase below logs at info level.
		return Log.d(arg0, arg1);
	}

	@Override
	public int compareIgnoreCase(String tag, String msg) {
		return Log.i(tag, msg);
	}
}
