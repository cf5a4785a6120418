/*
 * Click handler that forwards a tap to the activity group's onBackPressed, so an on-screen back
 * control behaves like the device back key.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

final class BourseInfoBackClickListener implements View.OnClickListener {
    final BourseInfoActivityGroup group;

    BourseInfoBackClickListener(BourseInfoActivityGroup bourseInfoActivityGroup) {
        this.group = bourseInfoActivityGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.group.onBackPressed();
    }
}
