/*
 * Handles a list-load reply for FuturesQuotesFragment. It prepends the returned kline rows while
 * paging is active and stops paging when a page comes back short or empty. It then restarts the
 * periodic refresh timer, and onFinish sends message 1 to uiHandler.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

final class ListLoadCallback extends JsonCallback {

	final FuturesQuotesFragment owner;
	ListLoadCallback(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;		
	}
	
	@Override
	public final void onStart() {

	}

	@Override
	public final void onFinish() {
		owner.uiHandler.sendEmptyMessage(1);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		owner.consolidationRequest.parseJson(response);
		List data = owner.consolidationRequest.getKLines();		
		if (data != null && data.size() > 0) {
			if (owner.resumed) {
				owner.klineData.addAll(0, data);
				// A page shorter than count ends paging. Example: count 20 with 12 rows returned
				// sets resumed to false.
				if (data.size() < owner.count) {					
					owner.resumed = false;
				}
			}
		} else {
			//服务器数据已经完
			owner.resumed = false;					
		}
		
		// The old timer and task are cancelled and dropped before a new pair starts, so only one
		// refresh schedule runs; it fires after 100 ms and then every refreshInterval.
		if (owner.refreshTimer != null) {
			owner.refreshTimer.cancel();
			owner.refreshTimer.purge();
			owner.refreshTimer = null;
		}

		if (owner.refreshTask != null) {
			owner.refreshTask.cancel();
			owner.refreshTask = null;
		}

		owner.refreshTimer = new Timer();
		owner.refreshTask = new ListRefreshTimerTask(this);
		owner.refreshTimer.schedule(owner.refreshTask, 100L,
				DceMobileApplication.refreshInterval);		
	}

	@Override
	public final void onFailure(Throwable error, String content) {
	}	
}
