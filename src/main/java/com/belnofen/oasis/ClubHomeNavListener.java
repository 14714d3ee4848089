/*
 * Click handler that returns from the club screen to the root screen of its tab. That is Act_home
 * in the home group or Act_member in the member group, picked by the activity's tag.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class ClubHomeNavListener implements android.view.View.OnClickListener {
	final Act_bookClub activity;

	ClubHomeNavListener(Act_bookClub context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// Unlike the forward navigation, no tag extra is set here. A tag other than the two
		// handled leaves the screen unchanged.
		if(activity.tag.equals("Act_home"))
		{
			Intent intent = new Intent(activity.context, Act_home.class);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_home", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.tag.equals("Act_member"))
		{
			Intent intent = new Intent(activity.context, Act_member.class);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
