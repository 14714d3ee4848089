/*
 * Click handler on Act_about that opens Act_photeWall inside the about tab's group under the id
 * "Act_photeWall". It shows that activity's decor view as the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class PhotoWallOpenListener implements android.view.View.OnClickListener {
	final Act_about activity;

	PhotoWallOpenListener(Act_about context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Act_photeWall.class);
		View view = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_photeWall", intent).getDecorView();
		GroupAct_about.currentGroup.setContentView(view);
	}
}
