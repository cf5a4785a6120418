/*
 * Applies UI updates for FuturesSimulateActivity by message code: 1 shows the content fragment, 2
 * paints the market status label from marketStatusData, 3 hides the no-network background and 4
 * shows it.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.R;

final class FuturesMessageHandler extends Handler {

	final FuturesSimulateActivity owner;
	FuturesMessageHandler(
			FuturesSimulateActivity futuresSimulateActivity) {
		owner = futuresSimulateActivity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Normal dispatch through handleMessage runs first, and the code switch below runs after
		// it.
		super.dispatchMessage(msg);

		switch (msg.what) {

		case 1:
			owner.showContentFragment();
			break;
		case 2:
			// Update market status
			if (owner.marketStatusData != null && owner.marketStatusData.getStatusId() != null) {
				// Status id 15, once trimmed, gets the open-market background; any other id, a
				// null id or null data gets the closed one. Example: " 15 " trims to "15" and
				// counts as open.
				if ("15".equals(owner.marketStatusData.getStatusId().trim())) {
					owner.marketStatusText
							.setBackgroundDrawable(owner.resources
									.getDrawable(R.drawable.market_status_bg));
				} else {
					owner.marketStatusText
							.setBackgroundDrawable(owner.resources
									.getDrawable(R.drawable.market_close_status_bg));
				}
			} else {
				owner.marketStatusText.setBackgroundDrawable(owner.resources
						.getDrawable(R.drawable.market_close_status_bg));
			}
			owner.marketStatusText.setText(owner.marketStatusData
					.getStatus());
			break;
		case 3:

			// 0 is View.VISIBLE. Code 3 acts only on a visible view and code 4 only on an
			// invisible one, so repeats do nothing and a GONE view is left alone by both.
			if (owner.noNetworkBg.getVisibility() == 0) {
				owner.noNetworkBg.setVisibility(View.INVISIBLE);
			}

			break;
		case 4:
			if (owner.noNetworkBg.getVisibility() == View.INVISIBLE) {
				owner.noNetworkBg.setVisibility(View.VISIBLE);
			}
			break;
		}		
	}
	
}
