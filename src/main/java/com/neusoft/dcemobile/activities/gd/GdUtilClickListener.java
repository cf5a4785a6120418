package com.neusoft.dcemobile.activities.gd;

import android.view.View;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class GdUtilClickListener implements View.OnClickListener {
    final GdActivity activity;
    
    GdUtilClickListener(GdActivity gdact) {
        activity = gdact;
    }

    @Override
    public final void onClick(View v) {
        AnimationHelper.handleSectorClick(this.activity, v);
    }
}
