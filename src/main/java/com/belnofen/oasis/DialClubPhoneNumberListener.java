package com.belnofen.oasis;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class DialClubPhoneNumberListener implements android.view.View.OnClickListener {
	final Act_bookClubs_club activity;

	DialClubPhoneNumberListener(Act_bookClubs_club context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// This behaves like DialClubPhoneListener. With no number, the click does nothing and no
		// flag is set.
		if (!TextUtils.isEmpty(activity.tel)) {
			if(activity.tag.equals("Act_home"))
			{
				// The flag is set before the dialer starts.
				GroupAct_home.resumeSkipped = true;
			}
			else if(activity.tag.equals("Act_member"))
			{
				GroupAct_member.resumeSkipped = true;
			}
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + activity.tel));
			activity.startActivity(intent);
		}
	}
}
