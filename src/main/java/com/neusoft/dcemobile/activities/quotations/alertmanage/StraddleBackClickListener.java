/*
 * Closes the straddle screen with finish() when its back button is tapped.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

final class StraddleBackClickListener implements View.OnClickListener {

	final StraddleTimeActivity activity;

    StraddleBackClickListener(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
