/*
 * Turns the apply form's type choice into the activity's sortCode as a string: "1" for
 * congress_apply_gr, "2" for congress_apply_tt and "3" for congress_apply_zzs.
 */
package com.neusoft.dcemobile.activities.congress;

import android.widget.RadioGroup;

import com.neusoft.dcemobile.R;

final class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final IndustryCongressApplyActivity activity;

    TypeCheckedListener(IndustryCongressApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.congress_apply_gr:
                activity.sortCode = "1";
                break;
            case R.id.congress_apply_tt:
                activity.sortCode = "2";
                break;
            case R.id.congress_apply_zzs:
                activity.sortCode = "3";
                break;
            // Unmatched ids, including -1 from a cleared group, keep the earlier sortCode
            // unchanged.
            default:
                break;
        }
    }
}
