/*
 * Click listener that opens PriceAlertManageActivity from the simulate quotation activity, then
 * closes the activity's popup through the static dismissPopup.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.quotations.alertmanage.PriceAlertManageActivity;

final class OpenPriceAlertListener implements View.OnClickListener {
	final SimulateQuotationActivity activity;

	OpenPriceAlertListener(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, PriceAlertManageActivity.class);
		activity.startActivity(intent);
		SimulateQuotationActivity.dismissPopup(activity);
	}
}
