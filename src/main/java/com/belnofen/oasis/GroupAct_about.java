/*
 * Tab host that stores itself in a static field and passes back presses to its current child. Each
 * resume loads Act_about as its content unless resumeSkipped is set; in that case the flag is
 * cleared and the current child stays.
 */
package com.belnofen.oasis;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GroupAct_about extends ActivityGroup {
	public static ActivityGroup currentGroup;
	public static boolean resumeSkipped = false;

	@Override
	public void onBackPressed() {
		currentGroup.getLocalActivityManager().getCurrentActivity()
				.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentGroup = this;
	}

	protected void onResume() {
		super.onResume();
		// The flag skips exactly one reload: the next resume loads Act_about again.
		if (!resumeSkipped) {
			Intent i = new Intent(this, Act_about.class);
			View currentView = currentGroup.getLocalActivityManager()
					.startActivity("Act_about", i).getDecorView();
			currentGroup.setContentView(currentView);
		} else {
			resumeSkipped = false;
		}
	}
}
