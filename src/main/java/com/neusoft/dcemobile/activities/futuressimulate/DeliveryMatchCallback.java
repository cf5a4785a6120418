/*
 * Handles the response to the delivery-match list request that DeliveryMatchFragment posts. It
 * parses the JSON into the fragment's shared parser, stores the rows in the fragment, and sets a
 * new DeliveryMatchAdapter on the fragment's table, built from the fragment's headers, widths and
 * rows. Error dialogs appear only while the fragment is not destroyed.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DeliveryMatchCallback extends JsonCallback {

    final DeliveryMatchFragment fragment;

    DeliveryMatchCallback(DeliveryMatchFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		// DeliveryMatchFragment sets destroyed in onDestroy, so a response that arrives later is
		// dropped without touching the parser or views.
		if (!this.fragment.destroyed) {
            this.fragment.parser.parseJson(jsonObject);
            // Only the code "0" counts as success; any other code, null included, goes to the
            // error dialog.
            if ("0".equals(this.fragment.parser.getErrCode())) {
                this.fragment.list = this.fragment.parser.getItems();
                // An empty list shows the message but does not return, so the table still gets an
                // adapter with no rows.
                if (this.fragment.list.isEmpty()) {
                    DialogUtils.showMessage(this.fragment.activity.getResources().getString(R.string.network_error_msg), this.fragment.activity);
                }
                this.fragment.adapter = new DeliveryMatchAdapter(this.fragment.activity, this.fragment.headers, this.fragment.list, this.fragment.widths);
                this.fragment.table.setAdapter(this.fragment.adapter);
            } else {
                DialogUtils.showMessage(this.fragment.activity.getResources().getString(R.string.network_error_msg), this.fragment.activity);
            }
        }
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		if (!this.fragment.destroyed) {
            DialogUtils.showMessage(this.fragment.activity.getResources().getString(R.string.network_error_msg), this.fragment.getActivity());
        }
	}
	
	/**
	 * Unlike the other two callbacks, this one has no destroyed check.
	 */
	@Override
	public final void onFinish() {
		this.fragment.activity.onBindViews();
	}

}
