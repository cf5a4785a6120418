/*
 * Its onClick is empty; registering it makes the price alert overlay clickable, so the overlay
 * absorbs taps.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

final class PriceProgressClickListener implements View.OnClickListener {

	final PriceAlertManageActivity activity;

    PriceProgressClickListener(PriceAlertManageActivity priceAlertManageActivity) {
        activity = priceAlertManageActivity;
    }

	@Override
	public final void onClick(View v) {
		
	}

}
