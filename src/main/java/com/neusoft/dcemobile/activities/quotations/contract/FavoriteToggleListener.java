package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class FavoriteToggleListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (activity.addedToYourself) {
            PreferencesHelper.removeFavorite(activity, ContractActivity.contractNoKey, activity.contractNo);
        } else {
            PreferencesHelper.addFavorite(activity, ContractActivity.contractNoKey, activity.contractNo);
        }
        activity.dismissPopup();
    }

    FavoriteToggleListener(ContractActivity contractactivity) {
        super();
        activity = contractactivity;
    }

    final ContractActivity activity;
}
