/*
 * Toggles the straddle screen's contract in the contract_no preference. PopupOpenClickListener
 * sets selected just before showing the popup. If selected, contractId is removed, otherwise it is
 * added, and then the popup closes.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class PopupAddClickListener implements View.OnClickListener {

	final StraddleTimeActivity activity;

    PopupAddClickListener(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }

	@Override
	public final void onClick(View view) {
		// 已加入自选则移除，否则加入自选
		if(activity.selected) {
			PreferencesHelper.removeValue(activity,
					StraddleTimeActivity.contractNoKey, activity.contractId);
		}else{
			PreferencesHelper.addValue(activity, StraddleTimeActivity.contractNoKey,
					activity.contractId);
		}
		activity.popupWindow.dismiss();
	}
}
