/*
 * Back button of the class table: it reloads the screen the table came from into the tab group
 * named by the table's tag.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;

/**
 * Listener for the back button of the class table
 */
class ClassTableBackClickListener implements View.OnClickListener {
	
	//Reference variable
	final Act_classTable act_classTable;
	
	ClassTableBackClickListener(Act_classTable act_classTable){
		this.act_classTable = act_classTable;
	}

	@Override
	public void onClick(View v) {

		// The tag picks the group, and "Act_member" or "Act_home" reloads that tab's start screen.
		// Any other tag makes the click do nothing, and a null tag throws.
		if(act_classTable.tag.equals("Act_member")){
			Intent intent = new Intent (act_classTable.context, Act_member.class);
			Window window = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", intent);
			View currentView = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(currentView);
		}else if(act_classTable.tag.equals("Act_home")){
			Intent intent = new Intent (act_classTable.context, Act_home.class);
			Window window = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_home", intent);
			View currentView = window.getDecorView();
			GroupAct_home.currentGroup.setContentView(currentView);
		}

	}
}
