/*
 * Does the same quote request as QuotesRefreshTask, but is scheduled from onResume after onPause.
 * Each run installs a new quotesModel and posts contractId with sTime 0900 and type 0.
 * StraddleQuotesCallback fills quotes and triggers the redraw.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountRequest;

import java.util.TimerTask;

final class QuotesResumeTask extends TimerTask {

	final StraddleTimeActivity activity;

    QuotesResumeTask(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }

	@Override
	public final void run() {
		activity.quotesModel = new AccountRequest();
		RequestParams aRequestParams = new RequestParams();
		aRequestParams.put("appId", DceMobileApplication.appId);
		aRequestParams.put("contractId", activity.contractId);
		aRequestParams.put("sTime", "0900");
		aRequestParams.put("type", "0");
		ApiClient.post(StraddleTimeActivity.quotesPath,
				aRequestParams, new StraddleQuotesCallback(activity));
	}
}
