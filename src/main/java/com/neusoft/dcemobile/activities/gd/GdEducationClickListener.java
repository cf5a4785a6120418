/*
 * Click handler that leaves GdActivity for EducationActivityGroup with a right-to-left slide, then
 * finishes GdActivity so it drops off the back stack.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;

final class GdEducationClickListener implements View.OnClickListener {
    final GdActivity activity;
    
    GdEducationClickListener(GdActivity gdact) {
        activity = gdact;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(GdEducationClickListener.this.activity, EducationActivityGroup.class);
        GdEducationClickListener.this.activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity to apply to this switch;
        // finish runs last so Back does not return here.
        GdEducationClickListener.this.activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        GdEducationClickListener.this.activity.finish();
    }
}
