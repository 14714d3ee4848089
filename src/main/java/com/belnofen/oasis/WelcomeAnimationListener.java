/*
 * Animation listener for the welcome screen that does nothing on start or repeat. When the
 * animation ends, it hides the cursor image, opens Act_tab and finishes the welcome activity.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {
	final Act_animationWelcome activity;

	WelcomeAnimationListener(Act_animationWelcome context) {
		this.activity = context;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.cursorImage.setVisibility(View.GONE);
		Intent intent = new Intent(activity.context, Act_tab.class);
		activity.startActivity(intent);
		// Finishing here removes the welcome screen from the back stack, so pressing back in
		// Act_tab does not return to it.
		activity.finish();
	}
}
