/*
 * Click handler tied to the registration activity with an empty onClick; the activity sets it on
 * its progress overlay so taps there have no effect.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

final class RegistPlaceholderClickListener implements View.OnClickListener {

    final IndustryCongressRegistActivity activity;

    RegistPlaceholderClickListener(IndustryCongressRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
