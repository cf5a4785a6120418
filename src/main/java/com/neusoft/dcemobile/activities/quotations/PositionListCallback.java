/*
 * Receives the position ranking requested by BargainPositionRankingFragment.requestPositions and
 * shows it in the fragment's table. A success with error code "0" for the still-selected variety
 * replaces the rows. An empty result, any other code, or a failure shows the network error dialog
 * over the filter panel. onFinish returns control to the activity in every case.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.QuoteListTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * 交易头寸回调
 * 
 */
final class PositionListCallback extends JsonCallback {

	final BargainPositionRankingFragment fragment;

	PositionListCallback(BargainPositionRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		if (!fragment.destroyed) {
			fragment.tradeDateModel.parseJson(response);
			// Responses for a variety other than the one last requested are ignored, so a slow
			// reply cannot overwrite the current table.
			if (fragment.varietyId.equals(fragment.tradeDateModel.getVarietyId())) {
				if ("0".equals(fragment.tradeDateModel.getErrCode())) {
					if (fragment.adapter == null) {
						// With no adapter yet, the model's own list becomes positions and the
						// adapter is built on it.
						fragment.positions = fragment.tradeDateModel.getItems();
						if (fragment.positions.isEmpty()) {
							DialogUtils
									.showMessage(fragment.activity.getResources().getString(
											R.string.network_error_msg),
											fragment.activity, fragment.filterPanel);
						}
						// 使用集合创建适配器
						fragment.adapter = new QuoteListTableAdapter(fragment,
								fragment.activity, fragment.headTexts1,fragment.headTexts2,fragment.headTexts3,
								fragment.positions, fragment.headWidths);
						// 添加适配器
						fragment.table.setAdapter(fragment.adapter);
					} else {
						// The existing adapter holds this list, so it is refilled in place.
						fragment.positions.clear();
						fragment.positions
								.addAll(fragment.tradeDateModel.getItems());
						if (fragment.positions.isEmpty()) {
							DialogUtils
									.showMessage(fragment.activity.getResources().getString(
											R.string.network_error_msg),
											fragment.activity, fragment.filterPanel);
						} else {
							// The panel is closed only after a search returns rows. With no rows
							// it stays open beside the error dialog.
							if (fragment.filterPanel.isOpen()) {
								fragment.filterPanel.toggle();
							}
						}

						fragment.adapter.notifyDataSetChanged();
					}

					// The layout toast appears once, on the first non-empty result.
					if (!fragment.positions.isEmpty() && !fragment.hasLoaded) {
						ToastUtil.showLayoutToast(fragment.activity);
						fragment.hasLoaded = true;
					}
				} else {
					DialogUtils.showMessage(fragment.activity.getResources().getString(
							R.string.network_error_msg), fragment.activity,
							fragment.filterPanel);
				}
			}
		}

	}

	@Override
	public final void onFailure(Throwable error, String responseString) {
		if (!fragment.destroyed) {
			// On failure the table is emptied before the error dialog is shown.
			fragment.positions.clear();
			if (fragment.adapter == null) {
				fragment.adapter = new QuoteListTableAdapter(fragment,
						fragment.activity, fragment.headTexts1,fragment.headTexts2,fragment.headTexts3,
						fragment.positions, fragment.headWidths);
				fragment.table.setAdapter(fragment.adapter);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}
			DialogUtils.showMessage(fragment.activity.getResources().getString(
					R.string.network_error_msg), fragment.activity,
					fragment.filterPanel);
		}
	}

	@Override
	public final void onFinish() {
		// Runs whether or not the fragment has been destroyed.
		fragment.activity.onBindViews();
	}

}
