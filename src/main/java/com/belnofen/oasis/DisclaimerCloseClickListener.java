/*
 * Closes the disclaimer screen by finishing the activity given at construction whenever the bound
 * view is clicked.
 */
package com.belnofen.oasis;

import android.view.View;

class DisclaimerCloseClickListener implements View.OnClickListener {

	//Reference variable
	final Act_disclaimer act_disclaimer;

	DisclaimerCloseClickListener(Act_disclaimer act_disclaimer){
		this.act_disclaimer = act_disclaimer;
	}

	@Override
	public void onClick(View v) {
		act_disclaimer.finish();
	}
}
