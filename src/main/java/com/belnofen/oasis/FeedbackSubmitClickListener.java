package com.belnofen.oasis;

import android.view.View;

/**
 * Listener for submit clicks on Act_feedback
 */
class FeedbackSubmitClickListener implements View.OnClickListener {

	//Reference variable
	final Act_feedback act_feedback;

	FeedbackSubmitClickListener(Act_feedback act_feedback){
		this.act_feedback = act_feedback;
	}

	@Override
	public void onClick(View v) {
		act_feedback.showImageChooser();
	}
}
