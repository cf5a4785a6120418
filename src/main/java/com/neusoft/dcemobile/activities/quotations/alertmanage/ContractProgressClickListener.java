/*
 * Its onClick does nothing; registering it makes the contract screen's loading overlay clickable,
 * so the overlay absorbs taps.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

final class ContractProgressClickListener implements View.OnClickListener {

    final ContarctManageActivity activity;

    ContractProgressClickListener(ContarctManageActivity contractManageActivity) {
        activity = contractManageActivity;
    }

	@Override
	public final void onClick(View v) {
	}

}
