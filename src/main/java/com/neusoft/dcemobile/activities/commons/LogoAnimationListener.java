/*
 * Listener for the logo's drop-in animation in StartActivity: when the animation ends, it sets the
 * logo view to VISIBLE. Start and repeat events are ignored.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.view.animation.Animation;

final class LogoAnimationListener implements Animation.AnimationListener {
    final StartActivity activity;

    LogoAnimationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        activity.logoImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
