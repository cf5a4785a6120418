/*
 * Toggles whether the current contract is in the saved optional list. The activity title is
 * removed from or added to the preference entry under contractNoKey, and then the popup closes.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

/**
 * 点击自选或取消的事件
 * 
 */
final class VarietyClickListener implements android.view.View.OnClickListener {

	final StraddleOrderActivity activity;

	VarietyClickListener(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 收藏/取消操作
		if (activity.isOptional) {
			// This listener only reads isOptional and never changes it, so the flag must be
			// refreshed elsewhere before the next click.
			PreferencesHelper.removeValue(activity,
					StraddleOrderActivity.contractNoKey, activity.title);
		} else {
			PreferencesHelper.addValue(activity,
					StraddleOrderActivity.contractNoKey, activity.title);
		}
		activity.dismissOptionalPopup();
	}
}
