/*
 * Turns the trade-date reply into the default query range, then starts the first statistics query
 * for the activity's current menu. A failure or an unusable reply still queries, using the range
 * the fragment took from the device calendar.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class VarietyStatTradeDateCallback extends JsonCallback {

	final VarietyStatisticsFragment owner;
	VarietyStatTradeDateCallback(VarietyStatisticsFragment fg) {
		owner = fg;
	}
	@Override
	public void onFailure(final Throwable error, final String content) {
		int menuId = owner.activity.getMenuId();
		owner.reloadStat(menuId);
	}

	/**
	 * 解析当日交易日期
	 */
	@Override
	public void onSuccess(final JSONObject json) {
		owner.tradeDateInfo.parseJson(json);
		if ("0".equals(owner.tradeDateInfo.getErrCode())) {
			// 获取结果
			owner.tradeDates.addAll(owner.tradeDateInfo
					.getTradeDates());
			if (owner.tradeDates != null) {
				// Uses the second date, taking characters 0-3 as the year and 4-5 as the month, so
				// it must start with six digits in year-month order. The range then runs from that
				// year's month 01 to that month; month text "03", for instance, sets currentMonth
				// 3.
				if (owner.tradeDates.size() > 1) {
					String date = (String) owner.tradeDates
							.get(1);
					String month = date.substring(4, 6);
					owner.currentMonth = Integer
							.parseInt(month);
					String year = date.substring(0, 4);
					owner.currentYear = Integer.parseInt(year);
					owner.yearEdit.setText(year);
					owner.startMonthEdit.setText("01");
					owner.endMonthEdit.setText(month);
					owner.startYearMonth = year + "01";
					owner.endYearMonth = date.substring(0,
							6);
				}
			}
		}
		int id = owner.activity.getMenuId();
		owner.reloadStat(id);
	}

}
