/*
 * Ends the spin-then-slide chain started by SpinButtonTask: SpinEndListener attaches it to the
 * slide-out, and when that ends the button's kept transform is cleared and the button made
 * invisible.
 */
package com.neusoft.dcemobile.uitls;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * 隐藏按钮监听
 */
final class HideButtonListener implements Animation.AnimationListener {

    final SpinEndListener slideBackListener;
    private final ImageButton button;

    HideButtonListener(SpinEndListener endListener, ImageButton refreshButton) {
        slideBackListener = endListener;
        button = refreshButton;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        button.clearAnimation();
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
