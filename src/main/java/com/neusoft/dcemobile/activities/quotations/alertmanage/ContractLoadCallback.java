/*
 * Handles the selected-contract names response for ContarctManageActivity. On a success code it
 * binds all returned contracts to a ContractManagerAdapter. It then starts one
 * ContractNameFetchThread for each selected contract, and each thread removes that contract's
 * number from the stored contract_no value.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ContractManagerAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.Iterator;

import org.json.JSONObject;

final class ContractLoadCallback extends JsonCallback {

	final ContarctManageActivity activity;

	ContractLoadCallback(ContarctManageActivity contractManageActivity) {
		activity = contractManageActivity;
	}

	@Override
	public final void onFinish() {
		// Hides the overlay that onCreate made visible before posting.
		activity.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onFailure(Throwable throwable, String content) {
		// 显示网络错误提示
		DialogUtils
		.showMessage(activity.getResources().getString(
				R.string.network_error_msg),
				activity);

	}

	@Override
	public final void onSuccess(JSONObject jsonobj) {
		activity.contractModel.parseJson(jsonobj);

		// Only the application's success code fills the list; any other code leaves it unbound and
		// shows no message.
		if (DceMobileApplication.successCode
				.equals(activity.contractModel
						.getErrCode())) {
			activity.contracts = activity.contractModel
					.getContracts();
			activity.selectedContracts = activity.contractModel
					.getDashContracts();
			// The adapter lists every contract returned, not just the selected ones.
			activity.contractAdapter = new ContractManagerAdapter(
					activity, activity.contracts);
			activity.listView
					.setAdapter(activity.contractAdapter);

			// A null or empty selection ends the method here, after the list is already bound.
			if (activity.selectedContracts == null 
					|| activity.selectedContracts.isEmpty())
				return;
			ContractNameFetchThread fetchThread;
			// The update clause starts the thread the body has just built, so each selected
			// contract gets exactly one started thread carrying its contract id.
			for (Iterator iterator = activity.selectedContracts
					.iterator(); iterator.hasNext(); fetchThread
					.start()) {
				OptionQuote option = (OptionQuote) iterator.next();
				fetchThread = new ContractNameFetchThread(
						activity, option.getContractId());
			}

		}
	}
}
