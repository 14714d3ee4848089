/*
 * Runnable for the welcome screen that waits three seconds, then opens Act_tab and finishes the
 * welcome activity.
 */
package com.belnofen.oasis;

import android.content.Intent;

class WelcomeDelayRunnable implements Runnable{
	final Act_welcome activity;

	WelcomeDelayRunnable(Act_welcome context) {
		this.activity = context;
	}

	@Override
	public void run() {
		try {
			// The sleep blocks whichever thread runs this. If the thread is interrupted, the trace
			// is printed and Act_tab is never started.
			Thread.sleep(3000L);
			Intent intent = new Intent(activity.context, Act_tab.class);
			activity.startActivity(intent);
			activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
