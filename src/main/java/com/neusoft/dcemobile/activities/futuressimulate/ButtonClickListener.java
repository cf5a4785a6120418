/*
 * Click handler that passes every click on its view to the activity's onRetry, with no checks of
 * its own.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class ButtonClickListener implements android.view.View.OnClickListener {
    ButtonClickListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onRetry();
    }

    final FuturesSimulateActivity activity;
}
