/*
 * Handler that, on message 1, sets the background of the activity's market status text by
 * orderStatus's status id and shows orderStatus's status string; any other message does nothing
 * after the default dispatch.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;

final class MarketStatusHandler extends Handler {
	final SimulateQuotationActivity activity;

	MarketStatusHandler(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void dispatchMessage(Message message) {
		// dispatchMessage is overridden here, so the normal dispatch to any message callback or
		// handleMessage runs before the switch.
		super.dispatchMessage(message);
		switch (message.what) {
		case 1:
			// status code "15" gets the open-market background, any other the closed one
			if ("15".equals(activity.orderStatus.getStatusId().trim()))
				activity.marketStatusText.setBackgroundDrawable(activity.getResources().
					getDrawable(R.drawable.market_status_bg));
			else
				activity.marketStatusText.setBackgroundDrawable(activity.getResources().
						getDrawable(R.drawable.market_close_status_bg));
			activity.marketStatusText.setText(activity.orderStatus.getStatus());
			break;
		default:
			break;
		}
	}
}
