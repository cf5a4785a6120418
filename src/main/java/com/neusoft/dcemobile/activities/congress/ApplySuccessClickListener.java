/*
 * Dialog-button handler used after a successful application. It closes the dialog, reopens the
 * congress screen with the conference id and company name as extras, and finishes the apply
 * activity.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class ApplySuccessClickListener implements View.OnClickListener {

    final ApplyResponseHandler handler;

    ApplySuccessClickListener(ApplyResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismiss();
        Intent intent = new Intent();
        intent.putExtra("id", this.handler.activity.conferenceId);
        intent.putExtra("name", this.handler.activity.companyName);
        intent.setClass(this.handler.activity, IndustryCongressActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing congress screen in the
        // task instead of stacking a new copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        // Must follow startActivity so that the slide animation applies to this transition.
        handler.activity.overridePendingTransition(
                R.anim.right_to_left_in,
                R.anim.right_to_left_out);
        handler.activity.finish();
    }
}
