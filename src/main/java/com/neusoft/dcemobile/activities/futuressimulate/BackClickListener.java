/*
 * Click handler that hands the click to the activity's onBackPressed, so the view behaves like the
 * system back key.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
    BackClickListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    final FuturesSimulateActivity activity;
}
