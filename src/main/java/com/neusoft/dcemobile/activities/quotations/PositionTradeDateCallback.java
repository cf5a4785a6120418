/*
 * Receives the trade-date list for BargainPositionRankingFragment and picks the date to query from
 * it. It then starts the first position request whether the date request succeeded or failed.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class PositionTradeDateCallback extends JsonCallback {
	final BargainPositionRankingFragment fragment;

	PositionTradeDateCallback(BargainPositionRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		fragment.positionModel.parseJson(response);

		if ("0".equals(fragment.positionModel.getErrCode())) {
			fragment.tradeDates.addAll(fragment.positionModel.getTradeDates());
			// Dates are added to the existing list. With two or more dates the second is used, and
			// with one the first. The yyyyMMdd string is split into year, month and day at offsets
			// 0, 4 and 6.
			if (fragment.tradeDates != null && !fragment.tradeDates.isEmpty()) {
				// 使用传上来的交易日期
				fragment.selectedDate = (String) fragment.tradeDates
						.get(fragment.tradeDates.size() > 1 ? 1 : 0);
				fragment.year = Integer.parseInt(fragment.selectedDate.substring(0,
						4));
				fragment.month = Integer.parseInt(fragment.selectedDate.substring(4,
						6));
				fragment.day = Integer.parseInt(fragment.selectedDate.substring(6,
						8));
				// 显示交易日期
				fragment.dateEdit.setText(fragment.selectedDate);
			}

		}
		// 使用完整年月日作为请求参数的一部分
		int indexPosition = fragment.activity.getMenuId();
		fragment.loadPositions(indexPosition);
	}

	@Override
	public final void onFailure(Throwable error, String responseString) {
		// 使用完整年月日作为请求参数的一部分
		int indexPosition = fragment.activity.getMenuId();
		// A failed date request still loads positions, using the defaults set in onCreateView.
		fragment.loadPositions(indexPosition);
	}

}
