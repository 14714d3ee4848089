/*
 * Click handler that opens Act_aboutMapDetails after setting resumeSkipped on the about group.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class MapDetailsOpenListener implements android.view.View.OnClickListener {
	final Act_about_map activity;

	MapDetailsOpenListener(Act_about_map context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		GroupAct_about.resumeSkipped = true;
		// This screen is started with startActivity rather than inside the group, so it is not
		// shown as the group's content.
		Intent intent = new Intent(activity.context, Act_aboutMapDetails.class);
		activity.startActivity(intent);
	}
}
