/*
 * Runs when the splash animation ends. It records that the splash timer has passed, then either
 * enters the app or shows the progress layout while the remaining loads finish.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class SplashAnimationListener implements AnimationListener {

	final StartActivity activity;
	
	SplashAnimationListener(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		// Nothing to do
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// 动画结束后，加载页面
        activity.wordImage.setVisibility(View.VISIBLE);
        activity.timerElapsed = true;
        // enterApp runs only once all three flags are set. The JSON callback checks the same three
        // flags, so whichever event finishes last is the one that enters the app.
        if (activity.timerElapsed && activity.configLoaded && activity.infoLoaded) {
        	activity.enterApp();
        } else {
            activity.progressLayout.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Nothing to do
	}

}
