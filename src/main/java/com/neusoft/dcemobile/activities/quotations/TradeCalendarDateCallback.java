/*
 * Handles the trade-date list reply for TradeCalendarFragment. On errCode "0" the dates are
 * appended to the owner's tradeDates and the first one becomes startDate. endDate becomes the last
 * day of that date's month, and both are written into the date fields. Success and failure both
 * end by requesting the calendar for the activity's current menu position.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeCalendarDateCallback extends JsonCallback {

    final TradeCalendarFragment owner;

    TradeCalendarDateCallback(TradeCalendarFragment quotationListFragment) {
        owner = quotationListFragment;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // When the date fetch fails, the calendar still loads, using the defaults from
        // onCreateView: today through the end of this month.
        int position = owner.activity.getMenuId();
        owner.requestVariety(position);
    }

    @Override
    public void onSuccess(JSONObject jsonobj) {
        owner.responseParser.parseJson(jsonobj);
        if ("0".equals(owner.responseParser.getErrCode())) {
            owner.tradeDates.addAll(owner.responseParser.getTradeDates());
            if ((owner.tradeDates != null) && (!owner.tradeDates.isEmpty())) {
                owner.startDate = (String) owner.tradeDates.get(0);
                int year = Integer.parseInt(owner.startDate.substring(0, 4));
                int month = Integer.parseInt(owner.startDate.substring(4, 6));
                // The month read from characters 4–5 is 1-based, which is what lastDayOfMonth
                // expects.
                owner.endDate = TradeCalendarFragment.lastDayOfMonth(year,
                        month);
                owner.startDateEdit.setText(owner.startDate);
                owner.endDateEdit.setText(owner.endDate);
            }
        }
        int position = owner.activity.getMenuId();
        owner.requestVariety(position);
    }
}
