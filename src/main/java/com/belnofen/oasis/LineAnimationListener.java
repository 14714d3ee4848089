package com.belnofen.oasis;

import android.view.animation.Animation;

/**
 * The line slide needs no follow-up: it ends where the line is laid out, and the cursor's
 * listener opens the next screen.
 */
class LineAnimationListener implements Animation.AnimationListener {
	final Act_animationWelcome activity;

	LineAnimationListener(Act_animationWelcome context) {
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

	}
}
