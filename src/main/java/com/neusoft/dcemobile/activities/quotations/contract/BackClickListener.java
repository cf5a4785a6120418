/*
 * Forwards a tap on the back control to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    BackClickListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
