/*
 * Finishes the feedback activity given at construction when the bound view is clicked, exactly as
 * the back listener does.
 */
package com.belnofen.oasis;

import android.view.View;

/**
 * Listener for close on Act_feedback
 */
class FeedbackCloseClickListener implements View.OnClickListener {

	//Reference variable
	final Act_feedback act_feedback;

	FeedbackCloseClickListener(Act_feedback act_feedback){
		this.act_feedback = act_feedback;
	}

	@Override
	public void onClick(View v) {
		act_feedback.finish();
	}
}
