/*
 * Closes the contract management screen with finish() when its back button is tapped.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

final class ContractBackClickListener implements View.OnClickListener {

    final ContarctManageActivity activity;

    ContractBackClickListener(ContarctManageActivity contractManageActivity) {
        activity = contractManageActivity;
    }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
