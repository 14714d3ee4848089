/*
 * Click handler on the facility screen that shows Act_clubsList in the home or member tab group,
 * according to fromTag. It replaces the group's content with the list's decor view.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class FacilityClubsListNavListener implements android.view.View.OnClickListener {
	final Act_bookClubs_facilities activity;

	FacilityClubsListNavListener(Act_bookClubs_facilities context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// Unlike the club screen's version, this one sets no tag extra and no CLEAR_TOP flag.
		// Other fromTag values do nothing.
		if(activity.fromTag.equals("Act_home"))
		{
			Intent intent = new Intent(activity, Act_clubsList.class);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.fromTag.equals("Act_member"))
		{
			Intent intent = new Intent(activity, Act_clubsList.class);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
