/*
 * Handles the reply to the contract-list request posted by ContractListFragment. A reply with
 * error code "0" fills the fragment's table: the first time it creates a ReportTableAdapter, and
 * afterwards it refills the same item list in place. Any other code, an empty list or a failed
 * request shows an error message. onFinish hands control back to the activity through onBindViews.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ReportTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class ContractListCallback extends JsonCallback {

    @Override
    public final void onSuccess(JSONObject response) {
        // Replies that arrive after the fragment is destroyed are dropped without touching its
        // views.
        if (!fragment.destroyed) {
            fragment.response.parseJson(response);
            if ("0".equals(fragment.response.getErrCode())) {
                if (fragment.adapter == null) {
                    fragment.items = fragment.response.getItems();
                    if (fragment.items.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
                    }
                    fragment.adapter = new ReportTableAdapter(fragment.activity, fragment.headers, fragment.items, fragment.widths);
                    fragment.table.setAdapter(fragment.adapter);
                } else {
                    // Later replies refill the list the adapter already holds and notify it,
                    // instead of building a new adapter.
                    fragment.items.clear();
                    fragment.items.addAll(fragment.response.getItems());
                    if (fragment.items.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                // The layout toast appears only once, on the first non-empty result, because
                // loaded then stays true.
                if (!fragment.loaded && !fragment.items.isEmpty()) {
                    ToastUtil.showLayoutToast(fragment.activity);
                    fragment.loaded = true;
                }
            } else {
                DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
            }
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        if (!fragment.destroyed) {
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
        }
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }

    ContractListCallback(ContractListFragment contractListFragment) {
        super();
        fragment = contractListFragment;
    }

    final ContractListFragment fragment;
}
