/*
 * Opens the congress login screen with the conference id as "id" and the conference name as
 * "cName". Unlike the other navigation listeners here, it leaves the current activity open and
 * sets no custom transition.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    LoginClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Each putExtra returns the same intent, so target and intent refer to one object.
        Intent target = intent.putExtra("id", this.activity.conferenceId);
        target = target.putExtra("cName", this.activity.conferenceName);
        target.setClass(this.activity, IndustryCongressLoginActivity.class);
        this.activity.startActivity(target);
    }
}
