/*
 * Shows the map screen inside the about tab: it starts Act_about_map through the static current
 * group's local activity manager and makes that activity's decor view the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class AboutMapClickListener implements View.OnClickListener {

	final Act_about aboutActivity;

	AboutMapClickListener(Act_about aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(aboutActivity, Act_about_map.class);
		View view = GroupAct_about.currentGroup
				.getLocalActivityManager()
				.startActivity("Act_about_map", intent).getDecorView();
		GroupAct_about.currentGroup.setContentView(view);
	}
}
