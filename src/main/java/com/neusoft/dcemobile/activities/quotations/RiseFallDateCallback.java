/*
 * Handles the trade-date list reply for RiseFallFragment. The reply is parsed into the owner's
 * responseParser, and on errCode "0" the dates are appended to tradeDates. One of these dates is
 * written into startDate, endDate, the current year/month/day fields and both date fields. Success
 * and failure both end by requesting the rise/fall list for the activity's current menu position.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class RiseFallDateCallback extends JsonCallback {

    final RiseFallFragment owner;

    RiseFallDateCallback(RiseFallFragment quotationRiseAndFallEventsFragment) {
        owner = quotationRiseAndFallEventsFragment;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Even when the date fetch fails, the list still loads, using the yesterday defaults set
        // in onCreateView.
        int position = owner.activity.getMenuId();
        owner.requestForVariety(position);
    }

    @Override
    public void onSuccess(JSONObject jsonobj) {
        owner.responseParser.parseJson(jsonobj);
        if ("0".equals(owner.responseParser.getErrCode())) {
            owner.tradeDates.addAll(owner.responseParser.getTradeDates());
            if ((owner.tradeDates != null) && (!owner.tradeDates.isEmpty())) {
                // With two or more dates, index 1 is used; with exactly one, index 0. Start and
                // end are set to the same day.
                owner.startDate = ((String) owner.tradeDates.get(owner.tradeDates.size() > 1 ? 1 : 0));
                owner.endDate = owner.startDate;
                // The chosen date is read as yyyyMMdd: characters 0–3 give the year, 4–5 the month
                // and 6–7 the day.
                owner.currentYear = Integer.parseInt(owner.startDate.substring(
                        0, 4));
                owner.currentMonth = Integer.parseInt(owner.startDate
                        .substring(4, 6));
                owner.currentDay = Integer.parseInt(owner.startDate.substring(
                        6, 8));
                owner.startDateEdit.setText(owner.startDate);
                owner.endDateEdit.setText(owner.endDate);
            }
        }
        int position = owner.activity.getMenuId();
        owner.requestForVariety(position);
    }
}
