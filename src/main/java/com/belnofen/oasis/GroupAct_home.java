/*
 * Tab host that stores itself in a static field and passes back presses to its current child. Each
 * resume loads Act_home unless resumeSkipped is set; that case clears the flag and keeps the
 * current child.
 */
package com.belnofen.oasis;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GroupAct_home extends ActivityGroup {	
	public static ActivityGroup currentGroup;
	public static boolean resumeSkipped = false;
	@Override
	public void onBackPressed() {
		currentGroup.getLocalActivityManager().getCurrentActivity().onBackPressed();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentGroup = this;
	}
	
	protected void onResume() {
		super.onResume();
		// Only one resume is skipped per set flag, because the else branch resets it to false.
		if(!resumeSkipped) {
			Intent i = new Intent(this, Act_home.class);
			View currentView = currentGroup.getLocalActivityManager().startActivity("Act_home", i).getDecorView();
			currentGroup.setContentView(currentView);
		} else if(resumeSkipped) {
			resumeSkipped = false;
		}
	}
}
