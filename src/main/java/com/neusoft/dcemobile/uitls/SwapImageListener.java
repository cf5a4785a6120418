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

    SwapImageListener(ImageView imageView1, ImageView imageView2) {
        animatedView = imageView1;
        targetView = imageView2;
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
