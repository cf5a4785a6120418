package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.os.Handler;
import android.os.Message;

final class PriceAlertProgressHandler extends Handler {

    final PriceAlertManageActivity activity;

    PriceAlertProgressHandler(PriceAlertManageActivity priceAlertManageActivity) {
        activity = priceAlertManageActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.progressBar.setVisibility(0);
            break;

        case 2:
            activity.progressBar.setVisibility(8);
            break;
        default:
            break;
        }
    }


}
