/*
 * Handles the trade-date list reply, the first of DealCalendarFragment's two requests, and always
 * follows it with queryCalendar. A reply with error code "0" and at least one date sets the range
 * from the first trade date to the last day of that date's month. Both date fields then show the
 * new range.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class DealCalendarTradeDateCallback extends JsonCallback {

    final DealCalendarFragment fragment;

	DealCalendarTradeDateCallback(DealCalendarFragment dealCalendarFragment) {
        super();
        fragment = dealCalendarFragment;
    }

	/**
	 * 查询交易日失败，直接查详情
	 */
	@Override
	public void onFailure(Throwable e, String message) {
		fragment.queryCalendar();
	}
	
	/**
	 * 查询交易日返回后，查询详情
	 */
	@Override
	public void onSuccess(JSONObject data) {
		 fragment.tradeDateParser.parseJson(data);
	        if ("0".equals(fragment.tradeDateParser.getErrCode()))
	        {
	        	fragment.tradeDates.addAll(fragment.tradeDateParser.getTradeDates());
	        	if(fragment.tradeDates != null && !fragment.tradeDates.isEmpty()) {
	        		fragment.startDate = (String) fragment.tradeDates.get(0);
		        	// A first trade date of 20240315 makes the end date 20240331.
		        	fragment.endDate = DealCalendarFragment.lastDayOfMonth(Integer.parseInt(fragment.startDate.substring(0,4)), Integer.parseInt(fragment.startDate.substring(4,6)));
		        	fragment.startDateEdit.setText(fragment.startDate);
			        fragment.endDateEdit.setText(fragment.endDate);
	        	}
	        }
	        fragment.queryCalendar();
	}
}
