/*
 * Click handler for the fund tab's title-bar button; it asks the host activity to retry, and does
 * nothing while owner.activity is still null.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class FundClickListener implements View.OnClickListener {

	final FundFragment owner;
	FundClickListener(FundFragment fundFragment) {
		super();
		owner = fundFragment;
	}

	@Override
	public final void onClick(View v) {
		if (owner.activity != null) {
			owner.activity.onRetry();
		}
	}

}
