/*
 * Click handler that opens the quotations screen from the bourse-info group and closes the group
 * behind it.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;

final class BourseInfoQuotationsClickListener implements View.OnClickListener {
    final BourseInfoActivityGroup group;

    BourseInfoQuotationsClickListener(BourseInfoActivityGroup bourseInfoActivityGroup) {
        this.group = bourseInfoActivityGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        // fromWhat is passed as the int 1 and accType as the string "0", so anything reading them
        // must use those same types.
        intent.putExtra("fromWhat", 1);
        intent.putExtra("accType", "0");
        intent.setClass(this.group, QuotationsActivity.class);
        this.group.startActivity(intent);
        this.group.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        this.group.finish();
    }
}
