/*
 * Returns from the congress screen to HomeMenuActivity. It starts the home menu, applies the
 * right-to-left slide, and finishes the current activity.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class GoHomeClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    GoHomeClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity
                .startActivity((new Intent()).setClass(activity, HomeMenuActivity.class));
        activity.overridePendingTransition(R.anim.right_to_left_in,
                R.anim.right_to_left_out);
        // Without this call the congress screen would stay beneath the home menu in the back
        // stack.
        activity.finish();
    }
}
