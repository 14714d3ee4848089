package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class EmailClubAddressListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	EmailClubAddressListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// This behaves like EmailClubListener: the flag is set before leaving, and it runs even
		// with an empty address.
		if(activity.tag.equals("Act_home"))
		{
			GroupAct_home.resumeSkipped = true;
		}
		else if(activity.tag.equals("Act_member"))
		{
			GroupAct_member.resumeSkipped = true;
		}
		// Only the recipient is filled, and the chooser picks the mail app.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.email});
		activity.startActivity(Intent.createChooser(intent, "请选择邮件发送软件"));
	}
}
