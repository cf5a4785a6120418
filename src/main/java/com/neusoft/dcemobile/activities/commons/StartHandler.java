/*
 * Takes start-screen messages on the thread whose looper the handler is bound to and maps each
 * code to an activity action. Unknown codes are ignored.
 */
package com.neusoft.dcemobile.activities.commons;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class StartHandler extends Handler {

	final StartActivity activity;
	
	StartHandler(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Code 1 starts both startup requests, the check info and the variety list.
			activity.requestCheckInfo();
			activity.requestVarietyList();
			break;
		case 2:
			// The progress layout is hidden before the update dialog so it does not stay visible
			// behind the dialog.
			activity.progressLayout.setVisibility(View.GONE);
			activity.showUpdateDialog();
			break;
		case 3:
			activity.showDownloadDialog();
			break;
		default:
			break;
		}
	}
}
