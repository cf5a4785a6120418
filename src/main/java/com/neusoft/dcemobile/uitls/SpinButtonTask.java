/*
 * Starts the button chain: a spin about the button's centre, whose end listener slides the button
 * out and then hides it.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

/**
 * 转动按钮
 */
final class SpinButtonTask implements Runnable {

    private final ImageButton button;
    private final Context context;

    SpinButtonTask(ImageButton refreshButton, Context cxt) {
        button = refreshButton;
        context = cxt;
    }

    @Override
    public final void run() {
        // Margins are captured now and handed to SpinEndListener to compute the slide-out offset.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // 3600 degrees is ten full turns packed into 500 ms.
        RotateAnimation spinButton = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spinButton.setDuration(500);
        spinButton.setFillAfter(true);
        spinButton.setAnimationListener(new SpinEndListener(this, button, params, context));
        button.startAnimation(spinButton);
    }
}
