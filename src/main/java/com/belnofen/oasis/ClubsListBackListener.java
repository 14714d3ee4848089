/*
 * Back button of the clubs list: it returns to the club booking screen inside whichever tab group
 * the list was opened from.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;

/**
 * Listener for the back button of the clubs list
 */
class ClubsListBackListener implements View.OnClickListener {

	//Reference variable
	final Act_clubsList act_clubsList;

	ClubsListBackListener(Act_clubsList act_clubsList){
		this.act_clubsList = act_clubsList;
	}

	@Override
	public void onClick(View v) {
		// Both branches open Act_bookClubs_club under the same id, and only the hosting group
		// differs, chosen by tag. Other tags do nothing, and a null tag throws.
		if(act_clubsList.tag.equals("Act_home")){
			Intent intent = new Intent (act_clubsList.context, Act_bookClubs_club.class);
			Window window = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent);
			View currentView = window.getDecorView();
			GroupAct_home.currentGroup.setContentView(currentView);
		}else if(act_clubsList.tag.equals("Act_member")){
			Intent intent = new Intent (act_clubsList.context, Act_bookClubs_club.class);
			Window window = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent);
			View currentView = window.getDecorView();
			GroupAct_member.currentGroup.setContentView(currentView);
		}
	}
}
