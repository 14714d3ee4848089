/*
 * Switches to the fourth tab (index 3), updating the tab icons first; both calls must use the same
 * index.
 */
package com.belnofen.oasis;

import android.view.View;

class HomeNoticeTabClickListener implements View.OnClickListener {

	final Act_home home;

	HomeNoticeTabClickListener(Act_home home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		Act_tab.updateTabIcons(3);
		Act_tab.tabHost.setCurrentTab(3);
	}
}
