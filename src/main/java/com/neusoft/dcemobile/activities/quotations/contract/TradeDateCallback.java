/*
 * Picks the default trading day for BargainRankingFragment and then requests the ranking. On
 * success it takes the second trade date, or the first if only one exists, then updates the date
 * field and the year, month and day bounds parsed from it. Failure skips that step. Both paths
 * call requestPositions with the fragment's current date and content code.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeDateCallback extends JsonCallback {

    @Override
    public final void onSuccess(JSONObject response) {
        fragment.tradeDateResponse.parseJson(response);
        if ("0".equals(fragment.tradeDateResponse.getErrCode())) {
            fragment.tradeDates.addAll(fragment.tradeDateResponse.getTradeDates());
            if (fragment.tradeDates != null && !fragment.tradeDates.isEmpty()) {
                fragment.selectedDate = (String)fragment.tradeDates.get(fragment.tradeDates.size() > 1 ? 1 : 0);
                // Dates are split as yyyyMMdd: characters 0 to 4 give the year, 4 to 6 the month,
                // and 6 to 8 the day kept as endDay.
                fragment.currentYear = Integer.parseInt(fragment.selectedDate.substring(0, 4));
                fragment.currentMonth = Integer.parseInt(fragment.selectedDate.substring(4, 6));
                fragment.endDay = Integer.parseInt(fragment.selectedDate.substring(6, 8));
                fragment.dateEdit.setText(fragment.selectedDate);
            }
        }
        fragment.requestPositions(fragment.selectedDate, fragment.contentCode);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
    	fragment.requestPositions(fragment.selectedDate, fragment.contentCode);
    }

    TradeDateCallback(BargainRankingFragment bargainRankingFragment) {
        super();
        fragment = bargainRankingFragment;
    }

    final BargainRankingFragment fragment;
}
