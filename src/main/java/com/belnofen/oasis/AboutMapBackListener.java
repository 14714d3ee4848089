/*
 * Click handler that returns from the map screen to Act_about: it starts Act_about in the about
 * tab's group and makes that window's decor view the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class AboutMapBackListener implements android.view.View.OnClickListener {
	final Act_about_map activity;

	AboutMapBackListener(Act_about_map context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, Act_about.class);
		View view = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about", intent).getDecorView();
		GroupAct_about.currentGroup.setContentView(view);
	}
}
