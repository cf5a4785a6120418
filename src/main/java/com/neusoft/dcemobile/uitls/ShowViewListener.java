/*
 * Makes a view visible only once its animation ends, so it keeps its prior visibility while
 * animating; the animation itself is left attached.
 */
package com.neusoft.dcemobile.uitls;

import android.view.View;
import android.view.animation.Animation;

/**
 * 显示View监听
 */
final class ShowViewListener implements Animation.AnimationListener {

    private final View view;

    ShowViewListener(View v) {
        view = v;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
