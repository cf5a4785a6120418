/*
 * Runs activity UI updates posted by other classes. Message 1 shows the current fragment, message
 * 2 redraws the market status label from the activity's parsed market data, and any other value is
 * ignored.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;

/**
 * UI线程的处理器
 * 
 */
final class StraddleMessageHandler extends Handler {

	final StraddleOrderActivity activity;

	StraddleMessageHandler(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		// The base dispatch runs first, so any message callback or handleMessage override runs
		// before the switch.
		super.dispatchMessage(message);
		switch (message.what) {
		default:
			break;
		case 1:
			activity.showCurrentFragment();
			break;
		case 2:
			// A trimmed status id of "15" selects market_status_bg, and any other id selects
			// market_close_status_bg. getStatusId() must not return null, or trim() throws.
			if ("15".equals(activity.messageHandler.getStatusId().trim())) {
				activity.marketStatusText
						.setBackgroundDrawable(activity.resources
								.getDrawable(R.drawable.market_status_bg));
			} else {
				activity.marketStatusText
						.setBackgroundDrawable(activity.resources
								.getDrawable(R.drawable.market_close_status_bg));
			}
			activity.marketStatusText.setText(activity.messageHandler.getStatus());
			break;
		}
	}
}
