/*
 * Handles the contract-list response for FuturesOrderFragment. onSuccess parses the JSON into
 * varietyDetail and stores its contracts in contractList. onFinish then posts message 8 to
 * uiHandler when that list has entries; otherwise it clears the contract picker and every price
 * field. onFailure does nothing, so a failed request leaves contractList as it was.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.adapter.GoodsAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ConsolidationListCallback extends JsonCallback {
    final FuturesOrderFragment owner;

    ConsolidationListCallback(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
    }

    @Override
    public final void onFinish() {
        if (owner.contractList != null && owner.contractList.size() > 0) {
            owner.uiHandler.sendEmptyMessage(8);
        } else {
            // With no contracts, an adapter over the null or empty list is still installed so the
            // picker drops old entries. contractId becomes empty, which OrderButtonClickListener
            // and message 5 of SimulateUiHandler treat as no contract chosen.
            owner.contractAdapter = new GoodsAdapter(owner.activity, owner.contractList, owner
                    .uiHandler);
            owner.contractListView.setAdapter(owner.contractAdapter);
            owner.contractNameView.setText("暂无合约");
            owner.buyPriceView.setText("");
            owner.mlSaleView.setText("");
            owner.marketLimitView.setText("");
            owner.sellPriceView.setText("");
            owner.lowerLimitView.setText("");
            owner.upperLimitView.setText("");
            owner.lastPriceView.setText("");
            owner.priceInput.setText("");
            owner.contractId = "";
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.varietyDetail.parseJson(json);
        owner.contractList = owner.varietyDetail.getContracts();
    }
}
