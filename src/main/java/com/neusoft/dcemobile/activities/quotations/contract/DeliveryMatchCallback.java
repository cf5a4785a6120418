/*
 * Handles the delivery-match reply for DeliveryMatchFragment. On success it builds a new
 * DeliveryMatchAdapter from the parsed rows and the fragment's headers and column widths, then
 * sets it on the table. Error codes other than "0", empty results and failures show a network
 * error message unless the fragment is destroyed. onFinish then calls back into the activity in
 * every case.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DeliveryMatchCallback extends JsonCallback {

    final DeliveryMatchFragment fragment;

    DeliveryMatchCallback(DeliveryMatchFragment deliveryMatchFragment) {
        super();
        fragment = deliveryMatchFragment;
    }


	@Override
	public void onSuccess(JSONObject data) {
		if (!fragment.destroyed) {
			fragment.deliveryMatchParser.parseJson(data);
			 if ("0".equals(fragment.deliveryMatchParser.getErrCode())){
				 fragment.items = fragment.deliveryMatchParser.getItems();
                 // An empty list shows the message and then still falls through to build and set
                 // the adapter.
                 if (fragment.items.isEmpty())
                 {
                	 DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
                 }
                 fragment.adapter = new DeliveryMatchAdapter(fragment.activity, fragment.headers, fragment.items, fragment.headerWidths);
                 fragment.tableView.setAdapter(fragment.adapter);
			 } else {
				 DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
			 }
		 }
	}
	
	@Override
	public void onFailure(Throwable e, String message) {
		if (!fragment.destroyed) {
			DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
		}
	}

    @Override
    public void onFinish() {
        fragment.activity.onBindViews();
    }

}
