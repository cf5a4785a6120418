/*
 * Receiver that StartActivity registers for its downloadAction. On that action, it starts
 * UpdateService with the activity's downloadUrl as the link extra.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.neusoft.dcemobile.uitls.update.UpdateService;

final class UpdateReceiver extends BroadcastReceiver {
    final StartActivity activity;

    UpdateReceiver(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The action is checked again here, so any other intent delivered to this receiver is
        // ignored.
        if (activity.downloadAction.equals(intent.getAction())) {
            Intent intentdown = new Intent(context, UpdateService.class);
            intentdown.putExtra("link", activity.downloadUrl);
            activity.startService(intentdown);
        }
    }
}
