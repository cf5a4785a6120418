/*
 * A click listener with an empty onClick that holds the activity, so taps on the view it is set on
 * have no effect.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

final class SpareClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }

    SpareClickListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
