/*
 * Handles the ranking reply for BargainRankingFragment. With error code "0", the first reply
 * creates a ContractTableAdapter over the items, and later replies refill the same list in place.
 * Error codes and empty results show a message tied to the search panel. Replies after the
 * fragment is destroyed are ignored, and onFinish rebinds the activity's views.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ContractTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class RankingCallback extends JsonCallback {

    @Override
    public final void onSuccess(JSONObject response) {
        if (!fragment.destroyed) {
            fragment.response.parseJson(response);
            if ("0".equals(fragment.response.getErrCode())) {
                // The adapter is given the fragment itself, along with the three header rows and
                // the column widths.
                if (fragment.adapter == null) {
                    fragment.items = fragment.response.getItems();
                    if (fragment.items.isEmpty()) {
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                    }
                    fragment.adapter = new ContractTableAdapter(fragment, fragment.activity, fragment.headers1, fragment.headers2, fragment.headers3, fragment.items, fragment.widths);
                    fragment.table.setAdapter(fragment.adapter);
                } else {
                    fragment.items.clear();
                    fragment.items.addAll(fragment.response.getItems());
                    if (fragment.items.isEmpty())
                        DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                    else if (fragment.panel.isOpen())
                        fragment.panel.toggle();
                    fragment.adapter.notifyDataSetChanged();
                }
                // The layout toast appears only once, the first time any rows arrive.
                if (!fragment.items.isEmpty() && !fragment.loaded) {
                    ToastUtil.showLayoutToast(fragment.activity);
                    fragment.loaded = true;
                }
            } else {
                DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
            }
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        // Failure messages are shown without the panel, unlike the empty-list and error-code
        // cases.
        if (!fragment.destroyed)
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }

    RankingCallback(BargainRankingFragment bargainRankingFragment) {
        super();
        fragment = bargainRankingFragment;
    }

    final BargainRankingFragment fragment;
}
