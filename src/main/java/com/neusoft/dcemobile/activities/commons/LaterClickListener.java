/*
 * Negative-button handler of the update prompt: it dismisses the dialog and sends message 1 to
 * StartActivity's handler, the same code used when no update applies.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    LaterClickListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.handler.sendEmptyMessage(1);
    }
}
