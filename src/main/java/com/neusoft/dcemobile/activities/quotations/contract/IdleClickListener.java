/*
 * A click listener whose onClick does nothing, so a view it is set on takes taps without any
 * effect. It keeps a reference to the activity.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

final class IdleClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }

    IdleClickListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
