/*
 * Applies a statistics reply to VarietyStatisticsFragment's nine result cells. They form three
 * rows (volume, turnover, open interest), each with current, prior-year and balance values.
 * Nothing changes after the fragment is destroyed, and onFinish calls onBindViews on the activity
 * every time.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.text.TextUtils;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class VarietyStatCallback extends JsonCallback {

	final VarietyStatisticsFragment owner;

	VarietyStatCallback(VarietyStatisticsFragment fg) {
		owner = fg;
	}
	/**
	 * 处理行情统计查询结果
	 */
	@Override
	public void onSuccess(final JSONObject json) {
		if (!owner.destroyed) {
			owner.statParser.parseJson(json);
			// varietyId is overwritten by each queryVarietyStat call, so a reply for a variety
			// that is no longer selected fails this check and is dropped.
			if (owner.varietyId
					.equals(owner.statParser.getVarietyId())) {
				owner.statData = owner.statParser.getVolume();
				// An empty prior open interest counts as no data: an error dialog anchored on the
				// panel appears, and every cell shows "-" so no value from an earlier query
				// remains.
				if (TextUtils.isEmpty(owner.statData.getPriorOpenInterest())) {
					DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.getActivity(),
							owner.panel);
					owner.currentVolumeText.setText("-");
					owner.lastYearVolumeText.setText("-");
					owner.yoyVolumeText.setText("-");
					owner.currentAmountText.setText("-");
					owner.lastYearAmountText.setText("-");
					owner.yoyAmountText.setText("-");
					owner.currentLotsText.setText("-");
					owner.lastYearLotsText.setText("-");
					owner.yoyLotsText.setText("-");
				} else {
					// The search panel closes once real values arrive.
					if (owner.panel.isOpen()) {
						owner.panel.close();
					}
					owner.currentVolumeText.setText(owner.statData
							.getThisMonthVolume());
					owner.lastYearVolumeText.setText(owner.statData
							.getPriorVolume());
					owner.yoyVolumeText.setText(owner.statData
							.getVolumeBalance());
					owner.currentAmountText.setText(owner.statData
							.getThisMonthTurnover());
					owner.lastYearAmountText.setText(owner.statData
							.getPriorTurnover());
					owner.yoyAmountText.setText(owner.statData
							.getTurnoverBalance());
					owner.currentLotsText.setText(owner.statData
							.getThisMonthOpenInterest());
					owner.lastYearLotsText.setText(owner.statData
							.getPriorOpenInterest());
					owner.yoyLotsText.setText(owner.statData
							.getOpenInterestBalance());
				}
			}
		}
	}

	@Override
	public void onFailure(final Throwable error, final String content) {
		if (!owner.destroyed) {
			// A failure leaves the earlier values in place and only shows the dialog.
			DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.activity,
					owner.panel);
		}
	}

	@Override
	public void onFinish() {
		owner.activity.onBindViews();
	}

}
