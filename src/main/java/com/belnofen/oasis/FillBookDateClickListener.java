/*
 * Opens the date and time picker from the booking screen inside whichever tab group the booking
 * screen was opened from.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class FillBookDateClickListener implements View.OnClickListener {

	final Act_fillBook fillBook;
	
	FillBookDateClickListener(Act_fillBook fillBook) {
		this.fillBook = fillBook;
	}
	
	@Override
	public void onClick(View v) {
		// sourceTag picks the group: Act_home uses the home group, Act_member the member group;
		// any other value does nothing, and a null tag throws here.
		if (fillBook.sourceTag.equals("Act_home")) {
			Intent intent = new Intent(fillBook.context, Act_dateTime.class);
			View view = GroupAct_home.currentGroup
					.getLocalActivityManager().startActivity("Act_dateTime", intent)
					.getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		} else if (fillBook.sourceTag.equals("Act_member")) {
			Intent intent = new Intent(fillBook.context, Act_dateTime.class);
			View view = GroupAct_member.currentGroup
					.getLocalActivityManager().startActivity("Act_dateTime", intent)
					.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
