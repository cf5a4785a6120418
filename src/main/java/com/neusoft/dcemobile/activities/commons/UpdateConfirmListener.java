/*
 * Positive-button handler of the update prompt: it dismisses the dialog, broadcasts
 * StartActivity's downloadAction so UpdateReceiver starts the download service, and then sends
 * message 1, the same code as the Later button.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.DialogInterface;
import android.content.Intent;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    UpdateConfirmListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // 设置消息
        Intent intent = new Intent();
        intent.setAction(activity.downloadAction);
        activity.sendBroadcast(intent);

        activity.handler.sendEmptyMessage(1);

    }
}
