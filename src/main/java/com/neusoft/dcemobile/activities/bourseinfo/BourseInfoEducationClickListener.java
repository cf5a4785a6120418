/*
 * Click handler that switches from the bourse-info group to the education group.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;

final class BourseInfoEducationClickListener implements View.OnClickListener {
    final BourseInfoActivityGroup group;

    BourseInfoEducationClickListener(BourseInfoActivityGroup bourseInfoActivityGroup) {
        this.group = bourseInfoActivityGroup;
    }

    /**
     * The slide transition is set right after startActivity so that it applies to this launch.
     * finish then removes this group, so back does not return to it.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.group, EducationActivityGroup.class);
        this.group.startActivity(intent);
        this.group.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        this.group.finish();
    }
}
