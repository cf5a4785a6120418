/*
 * On click, it asks the activity to show its optional-list popup.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

final class PopupDismissListener implements android.view.View.OnClickListener {

	final StraddleOrderActivity activity;

	PopupDismissListener(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showOptionalPopup();
	}

}
