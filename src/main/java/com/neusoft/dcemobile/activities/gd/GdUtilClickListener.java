/*
 * Click handler that forwards each tap to AnimationHelper.handleSectorClick with its GdActivity
 * and the clicked view, so one instance can serve several views.
 */
package com.neusoft.dcemobile.activities.gd;

import android.view.View;
import android.widget.ImageView;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class GdUtilClickListener implements View.OnClickListener {
    final GdActivity activity;
    
    GdUtilClickListener(GdActivity gdact) {
        activity = gdact;
    }

    @Override
    public final void onClick(View v) {
        ImageView centreImage = this.activity.centreImage;
        ImageView centreImage1 = this.activity.centreImage1;
        AnimationHelper.handleSectorClick(this.activity, v);
    }
}
