/*
 * Click handler on the club detail screen that opens Act_clubsList in the home or member tab
 * group, chosen by the tag. It passes the tag along so the list keeps routing within the same
 * group.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class ClubsListNavListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	ClubsListNavListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		if(activity.tag.equals("Act_home"))
		{
			// FLAG_ACTIVITY_CLEAR_TOP changes how the group's LocalActivityManager treats an
			// activity already started under the id "Act_clubsList". Both branches set it the same
			// way.
			Intent intent = new Intent(activity, Act_clubsList.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.tag.equals("Act_member"))
		{
			Intent intent = new Intent(activity, Act_clubsList.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
