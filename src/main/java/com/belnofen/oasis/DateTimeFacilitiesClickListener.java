/*
 * Opens the facilities list inside whichever tab group hosts the date-time screen, chosen by the
 * activity's tag. The list activity is started by the group's local activity manager, and its
 * window's decor view replaces the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;

/**
 * Listener for click on Facilities button (List view)
 */
class DateTimeFacilitiesClickListener implements View.OnClickListener {

	//Reference variable
	final Act_dateTime act_dateTime;
	
	DateTimeFacilitiesClickListener(Act_dateTime act_dateTime){
		this.act_dateTime = act_dateTime;
	}

	@Override
	public void onClick(View v) {
		// Any tag other than these two leaves the screen unchanged.
		if(act_dateTime.tag.equals("Act_home")){
			Intent intent = new Intent (act_dateTime.context, Act_bookClubs_facilities.class);
			Window window = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_facilities", intent);
			View currentView = window.getDecorView();
			GroupAct_home.currentGroup.setContentView(currentView);
		}else if(act_dateTime.tag.equals("Act_member")){
			Intent intent = new Intent (act_dateTime.context, Act_bookClubs_facilities.class);
			Window window = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_facilities", intent);
			View currentView = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(currentView);
		}
	}
}
