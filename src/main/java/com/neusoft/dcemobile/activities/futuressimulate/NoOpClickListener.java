package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

/**
 * Click handler that does nothing. It can be set on a view to consume clicks.
 */
final class NoOpClickListener implements android.view.View.OnClickListener {
    NoOpClickListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {}

    final FuturesSimulateActivity activity;
}
