/*
 * Closes the price alert screen with finish() when the title bar's back button is tapped.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

final class PriceBackClickListener implements View.OnClickListener {

	final PriceAlertManageActivity activity;

    PriceBackClickListener(PriceAlertManageActivity priceAlertManageActivity) {
        activity = priceAlertManageActivity;
    }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
