package com.belnofen.oasis;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {

	final Act_home home;
	
	HomeRefreshClickListener(Act_home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		Act_tab.sidebar.toggle();
	}
}
