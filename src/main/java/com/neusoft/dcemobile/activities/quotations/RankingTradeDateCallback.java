/*
 * Receives the trade-date list for BargainRankingFragment and sets the year and month range from a
 * returned date. It then starts the first deal request in both the success and the failure path.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class RankingTradeDateCallback extends JsonCallback {

	final BargainRankingFragment fragment;

	RankingTradeDateCallback(BargainRankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		fragment.dealModel.parseJson(response);

		if ("0".equals(fragment.dealModel.getErrCode())) {
			fragment.tradeDates.addAll(fragment.dealModel.getTradeDates());
			// This needs at least two dates and takes the second. With only one date, the defaults
			// from onCreateView stay.
			if (fragment.tradeDates != null && fragment.tradeDates.size() > 1) {
				// 使用传上来的交易日期
				String latestDate = (String) fragment.tradeDates.get(1);
				fragment.month = Integer.parseInt(latestDate.substring(4, 6));

				String strYear = latestDate.substring(0, 4);
				fragment.year = Integer.parseInt(strYear);
				fragment.yearEdit.setText(strYear);
				fragment.startMonthEdit.setText(latestDate.substring(4, 6));
				fragment.endMonthEdit.setText(latestDate.substring(4, 6));

				// Both ends of the range become the date's first six characters, its year and
				// month, so a single month is queried.
				fragment.startMonthParam = latestDate.substring(0, 6);
				fragment.endMonthParam = latestDate.substring(0, 6);
			}

		}
		// 使用年月作为请求参数的一部分
		int floor = fragment.activity.getMenuId();
		fragment.loadDeals(floor);
	}

	@Override
	public final void onFailure(Throwable error, String responseString) {
		// 使用年月作为请求参数的一部分
		int floor = fragment.activity.getMenuId();
		// A failed date request still loads deals for the current month.
		fragment.loadDeals(floor);
	}

}
