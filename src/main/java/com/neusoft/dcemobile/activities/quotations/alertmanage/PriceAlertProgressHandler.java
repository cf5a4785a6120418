/*
 * Drives the price alert screen's loading overlay by message code. A what of 1 makes it VISIBLE, 2
 * makes it GONE so it also gives up its layout space, and any other value is ignored.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PriceAlertProgressHandler extends Handler {

    final PriceAlertManageActivity activity;

    PriceAlertProgressHandler(PriceAlertManageActivity priceAlertManageActivity) {
        activity = priceAlertManageActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.progressBar.setVisibility(View.VISIBLE);
            break;

        case 2:
            activity.progressBar.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }


}
