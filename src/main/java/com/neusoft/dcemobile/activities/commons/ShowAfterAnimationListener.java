/*
 * Chains two animations on the start screen. When the first one ends, the shade image is made
 * visible and the word image starts the animation handed in at construction.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class ShowAfterAnimationListener implements AnimationListener {

	private final Animation animation;
	
	final StartActivity activity;
	
	ShowAfterAnimationListener(StartActivity activity, Animation animation) {
		this.activity = activity;
		this.animation = animation;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		// Nothing to do
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.activity.shadeImage.setVisibility(View.VISIBLE);
		// The stored animation is the next one in the chain, not the one that just finished, which
		// arrives as the parameter.
		this.activity.wordImage.startAnimation(this.animation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Nothing to do
	}

}
