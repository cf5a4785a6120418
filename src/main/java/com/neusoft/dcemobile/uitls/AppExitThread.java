/*
 * Thread that asks ActivityCollector to exit the app, then kills the current process and exits
 * with status 10.
 */
package com.neusoft.dcemobile.uitls;

final class AppExitThread extends Thread {

	final SendReportListener listener;

	AppExitThread(SendReportListener listener) {
		this.listener = listener;
	}

	public final void run() {
		ActivityCollector.getInstance(); 
		ActivityCollector.exitApp();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
