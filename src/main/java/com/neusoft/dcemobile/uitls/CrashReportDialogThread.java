/*
 * Shows a crash dialog on its own thread, with the exception message and buttons that either send
 * or cancel.
 */
package com.neusoft.dcemobile.uitls;

import android.app.AlertDialog;
import android.os.Looper;

final class CrashReportDialogThread extends Thread {

	final CrashLogWriter crashLogger;
	private final Throwable error;

	CrashReportDialogThread(CrashLogWriter crashLogger, Throwable error) {
		this.crashLogger = crashLogger;
		this.error = error;
	}

	public final void run() {
		// A dialog needs a Looper on the thread that creates it; loop then keeps this thread
		// running to handle the dialog's events.
		Looper.prepare();
		new AlertDialog.Builder(crashLogger.context).setTitle("是否发送异常信息")
				.setCancelable(false)
				.setMessage("Error...\n" + error.getMessage())
				.setNeutralButton("发送", new SendReportListener(this))
				.setPositiveButton("取消", new CancelClickListener(this))
				.create().show();
		Looper.loop();
	}
}
