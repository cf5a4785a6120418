/*
 * OK handler of the download dialog: it dismisses the dialog, hides StartActivity's progress
 * overlay and starts a RequestSender for the activity's downloadUrl, which VersionInfoCallback
 * sets before any update message is sent.
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Dialog;
import android.view.View;

import com.neusoft.dcemobile.uitls.update.RequestSender;

final class UpdateDialogListener implements View.OnClickListener {
    final StartActivity activity;

    private final Dialog dialog;

    UpdateDialogListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.progressLayout.setVisibility(View.GONE);
        new RequestSender(activity, activity.downloadUrl).start();
    }
}
