/*
 * Toggles the activity's contract number in the stored list under contractKey. The number is
 * removed when addedToSelect is true and added otherwise, and the popup is then dismissed;
 * addedToSelect itself is not changed here.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class FavoriteToggleListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (activity.addedToSelect) {
            PreferencesHelper.removeValue(activity, ContractActivity.contractKey, activity.contractNO);
        } else {
            PreferencesHelper.addValue(activity, ContractActivity.contractKey, activity.contractNO);
        }
        activity.dismissPopup();
    }

    FavoriteToggleListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
