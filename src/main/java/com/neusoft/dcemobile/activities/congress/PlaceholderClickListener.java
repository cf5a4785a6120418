/*
 * Click handler tied to the congress activity with an empty onClick, so a view using it accepts
 * taps without any effect.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

final class PlaceholderClickListener implements View.OnClickListener {

    final IndustryCongressActivity activity;

    PlaceholderClickListener(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
