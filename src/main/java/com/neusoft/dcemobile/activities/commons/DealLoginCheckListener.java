/*
 * Shows product names from a JSON reply on a DealLoginCheckActivity. The reply is parsed into the
 * activity's dealData, the resulting list is stored back on the activity, and the names of its
 * first two ProductItem entries go into two labels. Failure, start and finish events are ignored.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.ProductItem;

import org.json.JSONObject;

final class DealLoginCheckListener extends JsonCallback {
    final DealLoginCheckActivity activity;

    DealLoginCheckListener(final DealLoginCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Throwable err, final String response) {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        activity.dealData.parseJson(json);
        activity.items = activity.dealData.getList();
        // A null or empty list leaves both labels unchanged; a one-item list sets only the first
        // label.
        if (activity.items != null && !activity.items.isEmpty()) {
            activity.serviceSupportTxt.setText(((ProductItem) activity.items.get(0))
                    .getName());
            if (activity.items.size() > 1) {
                activity.tenFutherTxt.setText(((ProductItem) activity.items.get(1)).getName());
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }
}
