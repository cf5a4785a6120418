/*
 * Hides an image once its animation finishes: the kept transform is cleared and the view set
 * invisible, so it stays hidden instead of reappearing untransformed.
 */
package com.neusoft.dcemobile.uitls;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 隐藏图片、监听
 */
final class HideImageListener implements Animation.AnimationListener {

    private final ImageView imageView;

    HideImageListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        imageView.clearAnimation();
        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
