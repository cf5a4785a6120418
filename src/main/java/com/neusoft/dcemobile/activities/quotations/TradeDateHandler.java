/*
 * Handles the trade-date reply that DeliveryBreachFragment requests on creation, and in every
 * outcome then starts the breach load with whatever months the fragment holds. With error code "0"
 * it appends the dates to tradeDates and derives the search range and picker bounds from one of
 * them; otherwise the defaults set in onCreateView remain.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeDateHandler extends JsonCallback {

    final DeliveryBreachFragment fragment;

    TradeDateHandler(DeliveryBreachFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        // On failure the default range from onCreateView is kept, and the breach load still goes
        // ahead.
        int menuId = fragment.activity.getMenuId();
        fragment.loadBreachesFor(menuId);
    }

    @Override
    public final void onSuccess(JSONObject json) {
        fragment.tradeDateModel.parseJson(json);
        if ("0".equals(fragment.tradeDateModel.getErrCode())) {
            // The returned dates are appended to whatever tradeDates already holds.
            fragment.tradeDates.addAll((fragment.tradeDateModel.getTradeDates()));
            if (null != fragment.tradeDates && !fragment.tradeDates.isEmpty()) {
                // Uses the second entry when there are at least two, and otherwise the first. For
                // a value beginning YYYYMM, startYear becomes YYYY, startMonth becomes YYYY01,
                // endMonth becomes YYYYMM, and endMonthNumber becomes MM as an int, so "06" gives
                // 6. The entry needs at least six characters.
                String maxDate = (String) fragment.tradeDates.get(fragment.tradeDates.size() > 1 ? 1 : 0);
                fragment.startYear = Integer.parseInt(maxDate.substring(0, 4));
                fragment.startMonth = maxDate.substring(0, 4) + "01";
                fragment.endMonth = maxDate.substring(0, 6);
                fragment.endMonthNumber = Integer.parseInt(maxDate.substring(4, 6));
                fragment.startDateEdit.setText(fragment.startMonth);
                fragment.endDateEdit.setText(fragment.endMonth);
            }
        }
        int menuId = fragment.activity.getMenuId();
        fragment.loadBreachesFor(menuId);
    }

}
