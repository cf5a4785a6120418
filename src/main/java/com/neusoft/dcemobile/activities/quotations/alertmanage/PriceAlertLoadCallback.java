/*
 * Handles the alarm list response for PriceAlertManageActivity. On a success code it takes the
 * flags from alertModel as alerts and binds them through a PriceManagerAdapter, which also
 * receives deviceHandler.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.PriceManagerAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class PriceAlertLoadCallback extends JsonCallback {

	final PriceAlertManageActivity activity;

	PriceAlertLoadCallback(PriceAlertManageActivity priceAlertManageActivity) {
		activity = priceAlertManageActivity;
	}

	@Override
	public final void onFinish() {
		// Hides the overlay that onCreate showed before the request.
		activity.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onFailure(Throwable throwable, String content) {
        // destroyed is set in onDestroy; returning here stops a late response from opening a
        // dialog on a finished activity.
        if(activity.destroyed) {
            return;
        }
        DialogUtils.showMessage(activity.getResources().getString(
                R.string.network_error_msg),
                activity);
	}

	@Override
	public final void onSuccess(JSONObject jsonobj) {
        if(activity.destroyed) {
            return;
        }
        activity.alertModel.parseJson(jsonobj);

        // Any other error code leaves the list unbound and shows no message.
        if (DceMobileApplication.successCode
                .equals(activity.alertModel
                        .getErrCode())) {
            activity.alerts= activity.alertModel
                    .getFlags();
            activity.alertAdapter = new PriceManagerAdapter(
                    activity, activity.alerts, activity.deviceHandler);
            activity.listView
                    .setAdapter(activity.alertAdapter);

        }
	}

}
