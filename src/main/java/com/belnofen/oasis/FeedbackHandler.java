/*
 * Reacts only to code 1000001 by showing a success toast in three language variants and then
 * finishing the feedback activity. Every other message code is ignored.
 */
package com.belnofen.oasis;

import android.os.Handler;
import android.os.Message;

import com.belnofen.oasis.util.Utils;

/**
 * Handler for Act_feedback
 */
class FeedbackHandler extends Handler {

	//Reference variable
	final Act_feedback act_feedback;

	FeedbackHandler(Act_feedback activity){
		this.act_feedback = activity;
	}

	@Override
	public void handleMessage (Message msg){
		switch(msg.what){
			case 1000001:
				Utils.showToast(act_feedback.context, "提交成功", "提交成功", "Summit Success");
				act_feedback.finish();
				break;
		}
	}
}
