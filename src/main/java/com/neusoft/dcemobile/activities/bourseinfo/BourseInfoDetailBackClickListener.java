/*
 * Click handler that sends a tap to the detail activity's onBackPressed, so an on-screen back
 * control acts like the system back key.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

final class BourseInfoDetailBackClickListener implements View.OnClickListener {
    final BourseInfoDetailActivity activity;

    BourseInfoDetailBackClickListener(BourseInfoDetailActivity bourseInfoDetailActivity) {
        this.activity = bourseInfoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
