package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class HomeClassTableClickListener implements View.OnClickListener {

	final Act_home home;
	
	HomeClassTableClickListener(Act_home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		if (Act_tab.isLoggedIn) {
			Intent acSub =
					new Intent(home, Act_classTable.class);
			acSub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			acSub.putExtra("tag", "Act_home");
			View subActVew = GroupAct_home.currentGroup
					.getLocalActivityManager().startActivity(
							"Act_classTable", acSub).getDecorView();
			GroupAct_home.currentGroup.setContentView(subActVew);
		} else {
			Act_tab.updateTabIcons(2);
			Act_tab.tabHost.setCurrentTab(2);
		}
	}
}
