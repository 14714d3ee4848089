/*
 * Returns from event details to the events calendar by starting it in the member tab group and
 * making its window the group's content. It always uses the member group, whichever screen opened
 * the details.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.Window;

/**
 * Listener for back button in Event details
 */
class EventsDetailsClickListener implements View.OnClickListener {

	//Reference variable
	final Act_eventsDetails act_eventsDetails;


	EventsDetailsClickListener(Act_eventsDetails act_eventsDetails) {
		this.act_eventsDetails = act_eventsDetails;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent (act_eventsDetails.context, Act_calendarOfEvents.class);
		Window window = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_calendarOfEvents", intent);
		View currentView = window.getDecorView();
		GroupAct_member.currentGroup.setContentView(currentView);
	}
}
