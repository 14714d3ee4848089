/*
 * Menu button on the home screen, which toggles the sidebar shared through Act_tab.
 */
package com.belnofen.oasis;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {

	final Act_home home;
	
	HomeMenuClickListener(Act_home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		Act_tab.sidebar.toggle();
	}
}
