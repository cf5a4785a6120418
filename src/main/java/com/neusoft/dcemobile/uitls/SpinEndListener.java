/*
 * Links the spin to the hide: when SpinButtonTask's rotation ends it clears the spin and slides
 * the button out by an offset built from DceMobileApplication's y and z and the captured margins,
 * then HideButtonListener makes it invisible.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.neusoft.dcemobile.DceMobileApplication;

/**
 * 滑动监听
 */
final class SpinEndListener implements Animation.AnimationListener {

    final SpinButtonTask spinTask;
    private final ImageButton button;
    private final ViewGroup.MarginLayoutParams layoutParams;
    private final Context context;

    SpinEndListener(SpinButtonTask spinButtonTask, ImageButton refreshButton, ViewGroup.MarginLayoutParams params, Context cxt) {
        spinTask = spinButtonTask;
        button = refreshButton;
        layoutParams = params;
        context = cxt;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The spin kept its end state through fill-after, so it is cleared before the slide
        // starts.
        button.clearAnimation();
        // Same offset as ShowButtonTask's starting point, so showing again retraces this path;
        // with y 100 and leftMargin 20, hideX is 80.
        float hideX = DceMobileApplication.y + (-layoutParams.leftMargin);
        float hideY = DceMobileApplication.z + layoutParams.bottomMargin;
        Animation hideButton = new TranslateAnimation(0, hideX, 0, hideY);
        hideButton.setDuration(200);
        hideButton.setFillAfter(true);
        hideButton.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_interpolator));
        hideButton.setAnimationListener(new HideButtonListener(this, button));
        button.startAnimation(hideButton);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
