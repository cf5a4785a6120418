/*
 * Maps the apply form's sex radio buttons to a one-letter code on the activity: "m" for
 * congress_apply_sex_nan and "w" for congress_apply_sex_nv.
 */
package com.neusoft.dcemobile.activities.congress;

import android.widget.RadioGroup;

import com.neusoft.dcemobile.R;

final class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final IndustryCongressApplyActivity activity;

    SexCheckedListener(IndustryCongressApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.congress_apply_sex_nan:
                activity.sexCode = "m";
                break;
            case R.id.congress_apply_sex_nv:
                activity.sexCode = "w";
                break;
            // Any other id, such as -1 when the group is cleared, leaves the previous sexCode in
            // place.
            default:
                break;
        }
    }
}
