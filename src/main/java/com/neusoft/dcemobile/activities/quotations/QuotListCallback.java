/*
 * Applies the deal list response to BargainRankingFragment the same way MostQuotCallback handles
 * statistics. A result counts only when its variety matches the fragment's varietyId and its error
 * code is "0". The first success adopts the parsed list as deals and builds a
 * QuoteDetailTableAdapter with two header arrays. Later successes refill deals in place.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.QuoteDetailTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class QuotListCallback extends JsonCallback {
    final BargainRankingFragment fragment;

    QuotListCallback(BargainRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (fragment.destroyed) {
            return;
        }
        fragment.tradeDateModel.parseJson(jsonObject);
        // Responses for another variety are ignored, so answers that arrive after a variety switch
        // do nothing.
        if (fragment.varietyId.equals(fragment.tradeDateModel.getVarietyId())) {
            if ("0".equals(fragment.tradeDateModel.getErrCode())) {
                if (fragment.adapter == null) {
                    // First load: the parser's list becomes deals, and the adapter is built on it
                    // even when it is empty.
                    fragment.deals = fragment.tradeDateModel.getItems();
                    if (fragment.deals.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg),
                                fragment.activity, fragment.panel);
                    }
                    fragment.adapter = new QuoteDetailTableAdapter(fragment, fragment.activity, fragment.headTexts1, fragment.headTexts2, fragment.deals,
                            fragment.headWidths);
                    fragment.table.setAdapter(fragment.adapter);
                } else {
                    // Refresh: rows are copied into the list the adapter already holds, then the
                    // adapter is notified.
                    fragment.deals.clear();
                    fragment.deals.addAll(fragment.tradeDateModel.getItems());
                    if (fragment.deals.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg),
                                fragment.activity, fragment.panel);
                    } else if (fragment.panel.isOpen()) {
                        fragment.panel.close();
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                // hasLoaded limits the layout toast to the first non-empty result.
                if (!fragment.deals.isEmpty() && !fragment.hasLoaded) {
                    ToastUtil.showLayoutToast(fragment.activity);
                    fragment.hasLoaded = true;
                }
            } else {
                DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
            }
        }
    }

    @Override
    public void onFinish() {
        fragment.activity.onBindViews();
    }

    /**
     * Clears the rows and shows the error. If no adapter exists yet, one is created on the empty
     * list.
     */
    @Override
    public void onFailure(Throwable e, String response) {
        if (fragment.destroyed) {
            return;
        }
        fragment.deals.clear();
        if (fragment.adapter == null) {
            fragment.adapter = new QuoteDetailTableAdapter(fragment, fragment.activity, fragment.headTexts1, fragment.headTexts2, fragment.deals,
                    fragment.headWidths);
            fragment.table.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
    }
}
