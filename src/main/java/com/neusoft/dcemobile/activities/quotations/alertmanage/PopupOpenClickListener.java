/*
 * Opens the pull-down popup of the straddle screen. It first looks up contractId in contract_no,
 * stores the answer in selected for PopupAddClickListener, and labels the popup item as cancel or
 * add to match.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.Gravity;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class PopupOpenClickListener implements View.OnClickListener {

	final StraddleTimeActivity activity;

    PopupOpenClickListener(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }


	@Override
	public final void onClick(View view) {
		activity.selected = PreferencesHelper
				.containsValue(activity,
						StraddleTimeActivity.contractNoKey,
						activity.contractId);
		if (activity.selected) {
			activity.addOptionalText.setText(activity.resources
					.getString(R.string.cancel_yourself_choose));

		} else {
			activity.addOptionalText.setText(activity.resources
					.getString(R.string.add_yourself_choose));
		}

		int[] location = new int[2];
		activity.pullDownButton.getLocationOnScreen(location);
		// x centres on the button and then moves 145 px left; y is the button's bottom edge. For a
		// button at x 600 with width 100: 600 + 50 - 145 = 505.
		activity.popupWindow.showAtLocation(activity.popupLayout, Gravity.NO_GRAVITY,
				location[0] + activity.pullDownButton.getWidth() / 2 - 145,
				location[1] + activity.pullDownButton.getHeight());

    }
}
