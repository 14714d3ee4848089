/*
 * Tab host that stores itself in a static field and passes back presses to its current child.
 * Every resume starts Act_contact under the id "Act_home" and shows its decor view as the group's
 * content.
 */
package com.belnofen.oasis;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GroupAct_contact extends ActivityGroup {
	public static ActivityGroup currentGroup;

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
		Intent i = new Intent(this, Act_contact.class);
		View currentView = currentGroup.getLocalActivityManager()
				.startActivity("Act_home", i).getDecorView();
		currentGroup.setContentView(currentView);
	}
}
