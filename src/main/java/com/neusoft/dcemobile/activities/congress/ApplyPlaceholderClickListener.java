/*
 * Click handler for the apply screen whose onClick is empty. Any view it is set on becomes
 * clickable and takes taps without any effect.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

final class ApplyPlaceholderClickListener implements View.OnClickListener {

    final IndustryCongressApplyActivity activity;

    ApplyPlaceholderClickListener(IndustryCongressApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
