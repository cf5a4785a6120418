/*
 * Click handler for the congress screen. It copies the activity's two centre images and its button
 * wrapper into locals, then passes the activity and the tapped view to
 * AnimationHelper.handleSectorClick, which does all the visible work.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class ActivityClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    ActivityClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageView centreImage = this.activity.centreImage;
        ImageView centreImageAlt = this.activity.centreImageAlt;
        RelativeLayout composerButtonsWrapper = this.activity.composerButtonsWrapper;
        AnimationHelper.handleSectorClick(this.activity, view);
    }
}
