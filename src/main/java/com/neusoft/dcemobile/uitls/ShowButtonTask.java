/*
 * Brings the button back into view: it is made visible and slid from an offset back to its layout
 * position, reversing the slide-out that SpinEndListener starts.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.neusoft.dcemobile.DceMobileApplication;

// 显示按钮
final class ShowButtonTask implements Runnable {

    private final ImageButton button;
    private final Context context;

    ShowButtonTask(ImageButton refreshButton, Context context) {
        button = refreshButton;
        this.context = context;
    }

    @Override
    public final void run() {
        button.clearAnimation();
        button.setVisibility(View.VISIBLE);
        // The cast requires the button's parent to supply MarginLayoutParams, or a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        float moveToX = DceMobileApplication.y + (-params.leftMargin);
        float moveToY = DceMobileApplication.z + params.bottomMargin;
        // Starts at the same offset SpinEndListener slides to and ends at zero, so the overshoot
        // interpolator settles the button in place after 500 ms.
        TranslateAnimation showButton = new TranslateAnimation(moveToX, 0, moveToY, 0);
        showButton.setFillAfter(true);
        showButton.setDuration(500);
        showButton.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.overshoot_interpolator));
        button.startAnimation(showButton);
    }
}
