/*
 * Click handler that only opens the activity's add popup through showAddPopup.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class ReloadClickListener implements android.view.View.OnClickListener {
    ReloadClickListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showAddPopup();
    }

    final FuturesSimulateActivity activity;
}
