/*
 * Tab host for the member area that stores itself in a static field and passes back presses to its
 * current child. Each resume checks Act_tab.isLoggedIn to choose Act_member or Act_login, both
 * started with CLEAR_TOP.
 */
package com.belnofen.oasis;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GroupAct_member extends ActivityGroup {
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
		// A logged-in user sees Act_member unless resumeSkipped is set, which is cleared instead.
		// A logged-out user always gets Act_login, and the flag is left as it was until a later
		// logged-in resume.
		if(Act_tab.isLoggedIn){
			if(!resumeSkipped){
			    Intent i = new Intent(this, Act_member.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    View currentView = currentGroup.getLocalActivityManager().startActivity("Act_member", i).getDecorView();
			    currentGroup.setContentView(currentView);
			}
			else {
				resumeSkipped = false;
			}
		}
		else{
			Intent i = new Intent(this, Act_login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View currentView = currentGroup.getLocalActivityManager().startActivity("Act_login", i).getDecorView();
	    	currentGroup.setContentView(currentView);
		}
	}

}
