/*
 * Back handler on the club detail screen that restarts the tab's root activity, Act_home or
 * Act_member, in the group matching the tag. It then shows that activity's decor view as the
 * group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class ClubsHomeBackListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	ClubsHomeBackListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// The tag is the one the detail screen was opened with; an unmatched tag makes the click a
		// no-op.
		if(activity.tag.equals("Act_home"))
		{
			Intent intent = new Intent(activity, Act_home.class);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_home", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.tag.equals("Act_member"))
		{
			Intent intent = new Intent(activity, Act_member.class);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
