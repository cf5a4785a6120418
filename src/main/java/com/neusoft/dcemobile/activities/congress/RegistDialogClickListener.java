/*
 * Button handler for the registration success dialog. It closes the dialog, then finishes the
 * registration activity that the response handler holds.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

import com.neusoft.dcemobile.views.DialogUtils;

final class RegistDialogClickListener implements View.OnClickListener {

    final RegistResponseHandler handler;

    RegistDialogClickListener(RegistResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // screen that is closing.
        DialogUtils.dismiss();
        handler.registActivity.finish();
    }
}
