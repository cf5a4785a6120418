/*
 * Handles taps on the items of the activity's more popup. It closes the popup and builds an intent
 * with an empty contract number and the account type. It picks the target activity from currentTab
 * and adds a toType extra for the tapped item. The out item instead opens a confirm dialog whose
 * action is a HomeMenuReturnListener.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.futuressimulate.FuturesSimulateActivity;
import com.neusoft.dcemobile.activities.futuressimulate.StraddleOrderActivity;
import com.neusoft.dcemobile.views.DialogUtils;

/**
 * Listener that listen the onClick event of more menu.
 */
final class MoreMenuClickListener implements View.OnClickListener {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	MoreMenuClickListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}

	@Override
	public void onClick(View v) {
		activity.morePopup.dismiss();
		Intent intent = new Intent();
		intent.putExtra("contractNO", "");
		intent.putExtra("accType", activity.accType);
		// Tab 0 opens ShareOptionActivity, tab 1 FuturesSimulateActivity, and tab 2
		// StraddleOrderActivity; any other value falls back to FuturesSimulateActivity.
		if (activity.currentTab == 0) {
			intent.setClass(activity, ShareOptionActivity.class);
		} else if (activity.currentTab == 1) {
			intent.setClass(activity, FuturesSimulateActivity.class);
		} else if (activity.currentTab == 2) {
			intent.setClass(activity, StraddleOrderActivity.class);
		} else {
			intent.setClass(activity, FuturesSimulateActivity.class);
		}
		switch (v.getId()) {
		// guaDan gives toType 1, chengJiao 2, chiCang 3, fund 4 and exercise 5; an unlisted view
		// id starts nothing, though the popup has already been dismissed.
		case R.id.guaDan:
			intent.putExtra("toType", "1");
			activity.startActivity(intent);
			break;
		case R.id.chengJiao:
			intent.putExtra("toType", "2");
			activity.startActivity(intent);
			break;
		case R.id.chiCang:
			intent.putExtra("toType", "3");
			activity.startActivity(intent);
			break;
		case R.id.fund:
			intent.putExtra("toType", "4");
			activity.startActivity(intent);
			break;
		case R.id.out:
			// The prepared intent is not started for this item; the new listener gets this
			// instance so it can reach the activity.
			DialogUtils.showConfirmDialog(activity, new HomeMenuReturnListener(
					this));
			break;
		case R.id.exercise:
			intent.putExtra("toType", "5");
			activity.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
