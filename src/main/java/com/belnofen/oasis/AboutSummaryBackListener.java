package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class AboutSummaryBackListener implements android.view.View.OnClickListener {
	final Act_about_summary activity;

	AboutSummaryBackListener(Act_about_summary context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, Act_about.class);
		// This is the same return path as AboutMapBackListener: Act_about is shown inside the
		// about tab's group.
		View view = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about", intent).getDecorView();
		GroupAct_about.currentGroup.setContentView(view);
	}
}
