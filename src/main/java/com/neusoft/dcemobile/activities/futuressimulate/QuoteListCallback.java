/*
 * Callback for paged k-line loading. While active is set, a successful page is put in front of
 * consolidationList; an empty page clears active. It then drops any running poll timer. If the
 * fragment is resumed, it starts a new timer that runs ReloadRetryTask after 100 ms and then every
 * refreshInterval ms. onFinish sends message 1 to handler5.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

final class QuoteListCallback extends JsonCallback {
		final QuotesFragment host;

		QuoteListCallback(QuotesFragment quotesfragment) {
			host = quotesfragment;
		}

		public final void onStart() {
		}

		public final void onFailure(Throwable throwable, String s) {
		}

		public final void onSuccess(JSONObject j) {
			
			host.consolidationParser.parseJson(j);
			List list = host.consolidationParser.getKLines();
			
			if (list != null && list.size() > 0) {
				if (host.active) {
					// Each page is inserted at index 0, ahead of the entries already in the list.
					host.consolidationList.addAll(0, list);
					// a page shorter than the page size means there is nothing more to load
					if (list.size() < host.pageSize) {
						host.active = false;
					}

				}
			}
			else {
				host.active = false;
			}
			if (host.pollTimer != null) {
				host.pollTimer.cancel();
				host.pollTimer.purge();
				host.pollTimer = null;
			}
			// The old timer and task are always cleared first, so at most one poll timer runs even
			// when the fragment is no longer resumed.
			if (host.pollTask != null) {
				host.pollTask.cancel();
				host.pollTask = null;
			}
			if (!host.isResumed()) {
				return;
			}
			host.pollTimer = new Timer();
			host.pollTask = new ReloadRetryTask(this);
			host.pollTimer.schedule(host.pollTask, 100L,
					DceMobileApplication.refreshInterval);
		}

		public final void onFinish() {
			host.handler5.sendEmptyMessage(1);
		}
	}
