/*
 * Handler that passes each message's what code to the activity's initNavigation, running on the
 * thread of the Looper it was created on.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

final class SimulateHandler extends Handler {
	final SimulateQuotationActivity activity;

	SimulateHandler(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void handleMessage(Message message) {
		activity.initNavigation(message.what);
	}
}
