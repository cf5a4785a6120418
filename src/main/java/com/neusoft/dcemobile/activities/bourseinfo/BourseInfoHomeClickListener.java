/*
 * Click handler that leaves the bourse-info group for the home menu.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class BourseInfoHomeClickListener implements View.OnClickListener {
    final BourseInfoActivityGroup group;

    BourseInfoHomeClickListener(BourseInfoActivityGroup bourseInfoActivityGroup) {
        this.group = bourseInfoActivityGroup;
    }

    /**
     * overridePendingTransition follows startActivity so the slide applies to that launch, and
     * finish drops this group from the back stack.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.group.startActivity(new Intent().setClass(this.group, HomeMenuActivity.class));
        this.group.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        this.group.finish();
    }
}
