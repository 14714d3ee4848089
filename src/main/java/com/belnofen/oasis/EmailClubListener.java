/*
 * Click handler that lets the user pick an email app to write to the club's address. Before that,
 * it sets resumeSkipped on the home or member group chosen by the tag.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class EmailClubListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	EmailClubListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		if(activity.tag.equals("Act_home"))
		{
			GroupAct_home.resumeSkipped = true;
		}
		else if(activity.tag.equals("Act_member"))
		{
			GroupAct_member.resumeSkipped = true;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		// EXTRA_EMAIL takes a String array, so the single address is wrapped in a one-element
		// array.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.email});
		activity.startActivity(Intent.createChooser(intent, "请选择邮件发送软件"));
	}
}
