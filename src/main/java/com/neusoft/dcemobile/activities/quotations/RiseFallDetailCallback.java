/*
 * Handles the rise/fall event list reply for RiseFallFragment, doing nothing once the owner is
 * destroyed. On failure the item list is emptied and the StopSearchAdapter is created or
 * refreshed, so the list shows nothing, and a network error message is shown. On success the reply
 * is parsed into the owner's client, and it is only applied if its varietyId still matches
 * owner.selectedVariety. onFinish calls onBindViews on the activity after either outcome.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class RiseFallDetailCallback extends JsonCallback {

    final RiseFallFragment owner;

    RiseFallDetailCallback(RiseFallFragment quotationRiseAndFallEventsFragment) {
        owner = quotationRiseAndFallEventsFragment;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (!owner.destroyed) {
            owner.items.clear();
            if (owner.adapter == null) {
                owner.adapter = new com.neusoft.dcemobile.adapter.StopSearchAdapter(
                        owner.getActivity(), owner.items);
                owner.listView.setAdapter(owner.adapter);
            } else {
                owner.adapter.notifyDataSetChanged();
            }
            DialogUtils.showMessage(owner.activity.getResources()
                    .getString(R.string.network_error_msg), owner.activity,
                    owner.panel);
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (!owner.destroyed) {
            owner.client.parseJson(json);
            // requestRiseFall overwrites selectedVariety on each post, so a late reply for a
            // variety the user has since left is dropped here.
            if (owner.selectedVariety.equals(owner.client.getVarietyId())) {
                if ("0".equals(owner.client.getErrCode())) {
                    // The first accepted reply replaces owner.items with the parsed list and
                    // builds the adapter around it. An empty first list still gets an adapter,
                    // after the message is shown.
                    if (null == owner.adapter) {
                        owner.items = owner.client.getTrades();
                        if (owner.items.isEmpty()) {
                            DialogUtils
                                    .showMessage(
                                            owner.activity.getResources()
                                                    .getString(
                                                            R.string.network_error_msg),
                                            owner.activity, owner.panel);
                        }
                        owner.adapter = new com.neusoft.dcemobile.adapter.StopSearchAdapter(
                                owner.getActivity(), owner.items);
                        owner.listView.setAdapter(owner.adapter);
                    } else {
                        // Later replies refill the same list object the adapter was built with,
                        // then notify it, instead of swapping in a new list.
                        owner.items.clear();
                        owner.items.addAll(owner.client.getTrades());
                        if (owner.items.isEmpty()) {
                            DialogUtils
                                    .showMessage(
                                            owner.activity.getResources()
                                                    .getString(
                                                            R.string.network_error_msg),
                                            owner.activity, owner.panel);
                        } else if (owner.panel.isOpen()) {
                            owner.panel.close();
                        }
                        owner.adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-"0" errCode shows the same network error message and leaves the
                    // current rows in place.
                    DialogUtils.showMessage(owner.activity.getResources()
                            .getString(R.string.network_error_msg),
                            owner.activity, owner.panel);
                }
            }
        }

    }

    @Override
    public void onFinish() {
        owner.activity.onBindViews();
    }
}
