/*
 * Handles the contract list reply for ContractListFragment by writing straight into the fragment's
 * package-private fields. After parsing, error code "0" fills the table. The first time, it
 * creates the adapter; after that, it refills the shared contracts list and notifies the adapter.
 * Any other code, an empty list or a network failure shows the network error dialog. Each UI step
 * in onFailure and onSuccess is skipped once the fragment's destroyed flag is set.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ReportTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class ContractListCallback extends JsonCallback {
    ContractListCallback(ContractListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable throwable, String msg) {
        // The destroyed check stops a dialog from opening for a fragment that has already gone
        // through onDestroy.
        if (!owner.destroyed)
            DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.getActivity());
    }

    @Override
    public final void onSuccess(JSONObject json) {
        if (!owner.destroyed) {
            owner.model.parseJson(json);
            if ("0".equals(owner.model.getErrCode())) {
                // adapter is null only on the first successful reply, so the model's item list
                // becomes contracts and backs the new adapter.
                if (owner.adapter == null) {
                    owner.contracts = owner.model.getItems();
                    if (owner.contracts.isEmpty())
                        DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.activity);
                    owner.adapter = new ReportTableAdapter(owner.activity, owner.headers, owner.contracts, owner.widths);
                    owner.table.setAdapter(owner.adapter);
                } else {
                    // Later replies clear and refill the contracts list that the adapter was built
                    // with, so notifyDataSetChanged redraws the new rows without binding a new
                    // adapter.
                    owner.contracts.clear();
                    owner.contracts.addAll(owner.model.getItems());
                    if (owner.contracts.isEmpty())
                        DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.activity);
                    owner.adapter.notifyDataSetChanged();
                }
                // loaded shows the layout toast once per fragment, on the first reply that has
                // rows. An empty first reply leaves it false, so a later non-empty reply still
                // shows the toast.
                if (!owner.loaded && !owner.contracts.isEmpty()) {
                    ToastUtil.showLayoutToast(owner.activity);
                    owner.loaded = true;
                }
            } else {
                DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg), owner.activity);
            }
        }
    }

    @Override
    public final void onFinish() {
        // This call has no destroyed check, so the activity's onBindViews runs even after the
        // fragment has been destroyed.
        owner.activity.onBindViews();
    }

    final ContractListFragment owner;
}
