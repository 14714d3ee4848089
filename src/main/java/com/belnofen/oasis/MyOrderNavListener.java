/*
 * Click handler on the club screen that opens Act_myOrder within the home or member tab group,
 * selected by the tag. It forwards the tag to the new screen.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class MyOrderNavListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	MyOrderNavListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// Any tag other than these two leaves the screen unchanged.
		if(activity.tag.equals("Act_home"))
		{
			// FLAG_ACTIVITY_CLEAR_TOP affects how the group's LocalActivityManager treats an
			// Act_myOrder already started under the same id.
			Intent intent = new Intent(activity, Act_myOrder.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_myOrder", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}
		else if(activity.tag.equals("Act_member"))
		{
			Intent intent = new Intent(activity, Act_myOrder.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", activity.tag);
			View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_myOrder", intent).getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
