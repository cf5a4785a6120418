/*
 * Cancel button handler for the crash dialog: closes the dialog and asks ActivityCollector to exit
 * the app.
 */
package com.neusoft.dcemobile.uitls;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	final CrashReportDialogThread dialogThread;

	CancelClickListener(CrashReportDialogThread dialogThread) {
		this.dialogThread = dialogThread;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityCollector.getInstance();
		ActivityCollector.exitApp();
	}
}
