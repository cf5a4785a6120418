/*
 * Timer task that refreshes the straddle screen's contract snapshot on each tick. It swaps in a
 * fresh contractListModel before posting contractIds, accType 0 and type 1 to selectedListPath.
 * StraddleContractListCallback parses into that new model and copies any non-empty quote list into
 * the activity's contracts.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;

import java.util.TimerTask;

final class ContractListRefreshTask extends TimerTask {

	final StraddleTimeActivity activity;
	
	ContractListRefreshTask(StraddleTimeActivity straddleTimeActivity) {
		activity = straddleTimeActivity;
	}

	@Override
	public final void run() {
		activity.contractListModel = new MarketSnapshotListResponse();
		RequestParams aRequestParams = new RequestParams();
		aRequestParams.put("appId", DceMobileApplication.appId);
		aRequestParams.put("contractIds", activity.contractId);
		aRequestParams.put("accType", "0");
		aRequestParams.put("type", "1");
		ApiClient.post(StraddleTimeActivity.selectedListPath,
				aRequestParams, new StraddleContractListCallback(activity));
	}
}
