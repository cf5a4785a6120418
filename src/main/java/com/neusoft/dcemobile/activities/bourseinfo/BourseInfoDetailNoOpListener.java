/*
 * Click handler whose onClick does nothing, so a view given it takes taps without any effect; the
 * held activity is never read.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

final class BourseInfoDetailNoOpListener implements View.OnClickListener {
    final BourseInfoDetailActivity activity;

    BourseInfoDetailNoOpListener(BourseInfoDetailActivity bourseInfoDetailActivity) {
        this.activity = bourseInfoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
