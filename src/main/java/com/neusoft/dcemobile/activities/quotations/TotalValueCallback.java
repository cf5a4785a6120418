/*
 * Writes the total volume and turnover into ContractListFragment's summary row with a unit suffix
 * on each. It shows "-" in both fields when the error code is not "0" or the request fails.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TotalValueCallback extends JsonCallback {
    final ContractListFragment fragment;

    TotalValueCallback(ContractListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        fragment.totalValueParser.parseJson(jsonObject);
        if ("0".equals(fragment.totalValueParser.getErrCode())) {
            // Each value is joined to its suffix as returned, without number formatting.
            fragment.handSumText.setText(fragment.totalValueParser.getTotalVolume() + "手");
            fragment.amountText.setText(fragment.totalValueParser.getTotalTurnover() + "万");
        } else {
            fragment.handSumText.setText("-");
            fragment.amountText.setText("-");
        }
    }

    @Override
    public void onFailure(Throwable e, String response) {
        fragment.handSumText.setText("-");
        fragment.amountText.setText("-");
    }
}
