/*
 * Makes a view invisible when its animation ends; unlike the image and button listeners it does
 * not clear the animation, so any kept transform stays attached.
 */
package com.neusoft.dcemobile.uitls;

import android.view.View;
import android.view.animation.Animation;

/**
 * 隐藏View监听
 */
final class HideViewListener implements Animation.AnimationListener {

    private final View view;

    HideViewListener(View v) {
        view = v;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
