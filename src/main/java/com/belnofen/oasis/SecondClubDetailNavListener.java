package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class SecondClubDetailNavListener implements android.view.View.OnClickListener {
	final Act_bookClub activity;

	SecondClubDetailNavListener(Act_bookClub context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// This behaves exactly like ClubDetailNavListener. Keep the two in step when changing
		// routing. Other tags do nothing.
		if(activity.tag.equals("Act_home"))
		{
			Intent intent = new Intent(activity.context, Act_bookClubs_club.class);
			// The tag is forwarded so the club screen's listeners can pick the matching group.
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.tag.equals("Act_member"))
		{
			Intent intent = new Intent(activity.context, Act_bookClubs_club.class);
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_bookClubs_club", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
