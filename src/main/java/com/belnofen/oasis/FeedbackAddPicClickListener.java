package com.belnofen.oasis;

import android.view.View;

/**
 * Listener for the add-picture click on Act_feedback
 */
class FeedbackAddPicClickListener implements View.OnClickListener {

	//Reference variable
	final Act_feedback act_feedback;

	FeedbackAddPicClickListener(Act_feedback act_feedback){
		this.act_feedback = act_feedback;
	}

	@Override
	public void onClick(View v) {
		act_feedback.showImageChooser();
	}
}
