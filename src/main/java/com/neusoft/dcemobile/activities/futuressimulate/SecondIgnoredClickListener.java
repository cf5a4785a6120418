/*
 * Click listener holding a SimulateQuotationActivity whose onClick is empty, so clicks on its view
 * do nothing.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class SecondIgnoredClickListener implements View.OnClickListener {
	final SimulateQuotationActivity activity;

	SecondIgnoredClickListener(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onClick(View view) {
	}
}
