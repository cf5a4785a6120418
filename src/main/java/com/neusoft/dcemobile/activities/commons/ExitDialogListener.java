/*
 * Button handler for StartActivity's error dialog: it dismisses the dialog, finishes the activity
 * and then ends the whole process with System.exit(0).
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Dialog;
import android.view.View;

final class ExitDialogListener implements View.OnClickListener {
    final StartActivity activity;

    private final Dialog dialog;

    ExitDialogListener(final StartActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
        activity.finish();
        System.exit(0);
    }
}
