/*
 * Opens the club booking screen inside the home group for a logged-in user, passing tag Act_home
 * as its source; a guest is instead sent to tab 2, with the tab icons updated first.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class HomeClubClickListener implements View.OnClickListener {

	final Act_home home;

	HomeClubClickListener(Act_home home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		if (Act_tab.isLoggedIn) {
			Intent intent =
					new Intent(home, Act_bookClubs_club.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", "Act_home");
			View view = GroupAct_home.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_bookClubs_club", intent).getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		} else {
			Act_tab.updateTabIcons(2);
			Act_tab.tabHost.setCurrentTab(2);
		}
	}
}
