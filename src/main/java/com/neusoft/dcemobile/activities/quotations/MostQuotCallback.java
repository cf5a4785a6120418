/*
 * Applies the statistics response to ContractMostQuotFragment. The response is parsed with the
 * fragment's current content type and shown only if its variety matches the last request and its
 * error code is "0". The first success adopts the parser's list and creates the adapter. Later
 * successes copy rows into that list and notify the adapter.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.QuoteMultiTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class MostQuotCallback extends JsonCallback {
    final ContractMostQuotFragment fragment;

    MostQuotCallback(ContractMostQuotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The fragment's views are no longer used after destroy, so the response is dropped.
        if (fragment.destroyed) {
            return;
        }
        fragment.quotParser.parseByType(jsonObject, fragment.contentType);
        // A response for a variety other than the latest request is ignored silently, so answers
        // that arrive after a variety switch do nothing.
        if (fragment.varietyId.equals(fragment.quotParser.getVarietyId())) {
            if ("0".equals(fragment.quotParser.getErrCode())) {
                if (fragment.quotAdapter == null) {
                    fragment.items = fragment.quotParser.getItems();
                    // An empty result still builds the adapter so the table is set up, but the
                    // user is warned.
                    if (fragment.items.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg),
                                fragment.activity, fragment.panel);
                    }
                    fragment.quotAdapter = new QuoteMultiTableAdapter(fragment, fragment.activity, fragment.headers, fragment.items,
                            fragment.columnWidths);
                    fragment.table.setAdapter(fragment.quotAdapter);
                } else {
                    // Copying into the existing list keeps the adapter bound to the same object.
                    fragment.items.clear();
                    fragment.items.addAll(fragment.quotParser.getItems());
                    if (fragment.items.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg),
                                fragment.activity, fragment.panel);
                    } else if (fragment.panel.isOpen()) {
                        fragment.panel.close();
                    }
                    fragment.quotAdapter.notifyDataSetChanged();
                }
                if (!fragment.items.isEmpty() && !fragment.initialLoadDone) {
                    ToastUtil.showLayoutToast(fragment.activity);
                    fragment.initialLoadDone = true;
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
     * Clears the rows and shows the error. If no adapter exists yet, one is created on the emptied
     * list so the table is still set up.
     */
    @Override
    public void onFailure(Throwable e, String response) {
        if (fragment.destroyed) {
            return;
        }
        fragment.items.clear();
        if (fragment.quotAdapter == null) {
            fragment.quotAdapter = new QuoteMultiTableAdapter(fragment, fragment.activity, fragment.headers, fragment.items,
                    fragment.columnWidths);
            fragment.table.setAdapter(fragment.quotAdapter);
        } else {
            fragment.quotAdapter.notifyDataSetChanged();
        }
        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
    }
}
