/*
 * Applies a breach list reply to DeliveryBreachFragment. Failure empties the rows, makes sure an
 * adapter is attached so the table is redrawn empty, and shows the network error dialog with the
 * panel. Success parses into the fragment's shared model and ignores replies for another variety.
 * With error code "0" it either builds the adapter around the reply's list on first use, or copies
 * the reply into the existing row list and notifies the adapter.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DeliveryBreachAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DeliveryBreachHandler extends JsonCallback {

    final DeliveryBreachFragment fragment;

    DeliveryBreachHandler(DeliveryBreachFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        if (!fragment.destroyed) {
            // Clearing before notifying means a failed search shows an empty table rather than the
            // previous rows.
            fragment.breachRows.clear();
            if (fragment.breachAdapter == null) {
                fragment.breachAdapter = new DeliveryBreachAdapter(fragment.activity, fragment.headerTexts, fragment.breachRows, fragment.headerWidths);
                fragment.breachTable.setAdapter(fragment.breachAdapter);
            } else {
                fragment.breachAdapter.notifyDataSetChanged();
            }

            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
        }

    }

    @Override
    public final void onSuccess(JSONObject json) {
        if (!fragment.destroyed) {
            fragment.breachModel.parseJson(json);
            if (fragment.breachModel.getVarietyId().equals(fragment.varietyId)) {
                if ("0".equals(fragment.breachModel.getErrCode())) {
                    if (fragment.breachAdapter == null) {
                        // First valid reply: the row field takes the model's list directly, and
                        // the new adapter is built around it.
                        fragment.breachRows = fragment.breachModel.getItems();

                        if (fragment.breachRows.isEmpty()) {
                            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                        }
                        fragment.breachAdapter = new DeliveryBreachAdapter(fragment.activity, fragment.headerTexts, fragment.breachRows, fragment.headerWidths);
                        fragment.breachTable.setAdapter(fragment.breachAdapter);
                    } else {
                        // Later replies change the list the adapter was built with and then notify
                        // it, instead of assigning a new list.
                        fragment.breachRows.clear();
                        fragment.breachRows.addAll(fragment.breachModel.getItems());

                        // An empty result shows the error dialog and leaves the panel as it is. A
                        // non-empty result closes the panel so the table can be seen; only this
                        // update branch does that.
                        if (fragment.breachRows.isEmpty()) {
                            if (fragment.breachModel.getVarietyId().equals(fragment.varietyId)) {
                                DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                            }
                        } else {
                            if (fragment.panel.isOpen()) {
                                fragment.panel.toggle();
                            }
                        }
                        fragment.breachAdapter.notifyDataSetChanged();
                    }

                    // The layout toast is shown once, on the first non-empty result, whichever
                    // branch produced it.
                    if (!fragment.breachRows.isEmpty() && !fragment.dataLoaded) {
                        ToastUtil.showLayoutToast(fragment.activity);
                        fragment.dataLoaded = true;
                    }
                } else {
                    DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }
}
