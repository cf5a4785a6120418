/*
 * A click listener that keeps its FuturesSimulateActivity but does nothing when clicked, so it
 * swallows the tap.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final FuturesSimulateActivity owner;
	EmptyClickListener(FuturesSimulateActivity futuresSimulateActivity) {
		owner = futuresSimulateActivity;
	}

	@Override
	public void onClick(View v) {	
	}

}
