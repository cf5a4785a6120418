/*
 * Opens EducationActivityGroup from the congress screen. It plays the right-to-left slide and then
 * finishes the congress activity, so Back does not return to it.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;

final class EducationClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    EducationClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, EducationActivityGroup.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_to_left_in,
                R.anim.right_to_left_out);
        activity.finish();
    }
}
