/*
 * Dialog button handler that only dismisses the dialog whose button was pressed.
 */
package com.belnofen.oasis;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {

	final Act_feedback feedback;
	
	FeedbackDismissListener(Act_feedback feedback) {
		this.feedback = feedback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
