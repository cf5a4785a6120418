/*
 * Toggles the current contract title in the saved values under CONTRACT_NO_KEY, removing it when
 * isSelfAdded is true and adding it otherwise, then closes the add popup; isSelfAdded itself is
 * not changed here.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class FavoriteToggleListener implements android.view.View.OnClickListener {
    FavoriteToggleListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isSelfAdded) {
            PreferencesHelper.removeValue(activity, FuturesSimulateActivity.CONTRACT_NO_KEY, activity.title);
        } else {
            PreferencesHelper.addValue(activity, FuturesSimulateActivity.CONTRACT_NO_KEY, activity.title);
        }
        activity.dismissAddPopup();
    }

    final FuturesSimulateActivity activity;
}
