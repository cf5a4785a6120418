/*
 * Switches from the congress screen to QuotationsActivity, passing fromWhat 2 and accType "0". It
 * then plays the right-to-left slide and finishes the congress activity.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;

final class QuotationsClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    QuotationsClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // fromWhat is put as an int and accType as a String, so the receiving screen must read
        // each with the getter of the matching type.
        Intent intent = (new Intent()).putExtra("fromWhat", 2)
                .putExtra("accType", "0");
        intent.setClass(activity, QuotationsActivity.class);
        this.activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_to_left_in,
                R.anim.right_to_left_out);
        activity.finish();
    }
}
