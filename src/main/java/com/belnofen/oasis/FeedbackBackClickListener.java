/*
 * Finishes the feedback activity when the bound view is clicked, the same action as the close
 * listener.
 */
package com.belnofen.oasis;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {

	//Reference variable
	final Act_feedback act_feedback;

	FeedbackBackClickListener(Act_feedback act_feedback){
		this.act_feedback = act_feedback;
	}

	@Override
	public void onClick(View v) {
		act_feedback.finish();
	}
}
