/*
 * Send button handler for the crash dialog: starts an AppExitThread, which closes all activities
 * and kills the process.
 */
package com.neusoft.dcemobile.uitls;

import android.content.DialogInterface;

final class SendReportListener implements DialogInterface.OnClickListener {

	final CrashReportDialogThread dialogThread;

	SendReportListener(CrashReportDialogThread dialogThread) {
		this.dialogThread = dialogThread;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new AppExitThread(this).start();
	}
}
