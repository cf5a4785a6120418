/*
 * Swaps one image for another at the end of an animation: the animated view's transform is cleared
 * and the target view made visible, while the animated view's own visibility is left unchanged.
 */
package com.neusoft.dcemobile.uitls;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 交换图片监听
 */
final class SwapImageListener implements Animation.AnimationListener {

    private final ImageView animatedView;
    private final ImageView targetView;

    SwapImageListener(ImageView animatedView, ImageView targetView) {
        this.animatedView = animatedView;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        animatedView.clearAnimation();
        targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
