package com.belnofen.oasis;

import android.view.View;

/**
 * Listener for click on contact sidebar
 */
class ContactClickListener implements View.OnClickListener {

	//Reference variable
	final Act_contact act_contact;

	ContactClickListener(Act_contact act_contact){
		this.act_contact = act_contact;
	}

	@Override
	public void onClick(View v) {
		Act_tab.sidebar.toggle();
	}
}
