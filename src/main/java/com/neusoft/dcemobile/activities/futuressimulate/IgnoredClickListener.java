/*
 * Click listener bound to a SimulateQuotationActivity whose onClick is empty, so clicks on its
 * view have no effect.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class IgnoredClickListener implements View.OnClickListener {
	final SimulateQuotationActivity activity;

	IgnoredClickListener(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onClick(View view) {
	}
}
