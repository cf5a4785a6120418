/*
 * Handles the trade date list requested in ContractMostQuotFragment.onCreateView, then always
 * sends the first quotations request. On success it may replace the calendar defaults with the
 * year and month of a trade date. On failure those defaults stay.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class MostQuotTradeDateCallback extends JsonCallback {
    final ContractMostQuotFragment fragment;

    MostQuotTradeDateCallback(ContractMostQuotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The trade dates are optional, so a failure still starts the quotations load with the
     * defaults.
     */
    @Override
    public void onFailure(Throwable e, String errorResponse) {
        int menuId = fragment.activity.getMenuId();
        fragment.fetchPage(menuId);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        fragment.tradeDateParser.parseJson(jsonObject);
        if ("0".equals(fragment.tradeDateParser.getErrCode())) {
            fragment.tradeDates.addAll(fragment.tradeDateParser.getTradeDates());
            // Uses the second entry, at index 1, so at least two dates are needed. Each entry is
            // read as four year digits followed by two month digits.
            if (fragment.tradeDates != null && fragment.tradeDates.size() > 1) {
                String tradeDate = fragment.tradeDates.get(1);
                String currentEndMonth = tradeDate.substring(4, 6);
                fragment.currentMonth = Integer.parseInt(currentEndMonth);
                String currentEndYear = tradeDate.substring(0, 4);
                fragment.currentYear = Integer.parseInt(currentEndYear);
                fragment.yearEdit.setText(currentEndYear);
                fragment.startMonthEdit.setText(currentEndMonth);
                fragment.endMonthEdit.setText(currentEndMonth);
                // The first six characters are the year plus a two-digit month, the same form
                // buildDate produces.
                fragment.startDate = tradeDate.substring(0, 6);
                fragment.endDate = fragment.startDate;
            }
        }
        int menuId = fragment.activity.getMenuId();
        fragment.fetchPage(menuId);
    }
}
