/*
 * Implements Logger by forwarding debug and info calls to android.util.Log and returning its
 * result.
 */
package com.belnofen.oasis.view;

import android.util.Log;

/**
 * 把调用转给 android.util.Log
 */
public class AndroidLogger implements Logger {

	@Override
	public int d(String tag, String msg) {
		return Log.d(tag, msg);
	}

	@Override
	public int i(String tag, String msg) {
		return Log.i(tag, msg);
	}
}
