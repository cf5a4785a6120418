/*
 * Leaves the congress screen for BourseInfoActivityGroup. It starts that activity from an empty
 * intent, plays the right-to-left slide, and finishes the congress activity so it drops out of the
 * back stack.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoActivityGroup;

final class BourseInfoClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    BourseInfoClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity
                .startActivity((new Intent())
                        .setClass(this.activity, BourseInfoActivityGroup.class));
        activity.overridePendingTransition(R.anim.right_to_left_in,
                R.anim.right_to_left_out);
        activity.finish();
    }
}
