/*
 * Receives the contract-list response requested by ArbitrageQuotesFragment.loadContracts and
 * writes it into that fragment's shared fields. A successful result replaces the rows of the
 * fragment's contracts list, creating and attaching the table adapter if none exists yet, while a
 * failure empties the list. In both cases onFinish hands control back to the activity.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.adapter.SortableQuoteTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;

import org.json.JSONObject;

/**
 * 合约列表回调
 * 
 */
final class ArbitrageQuotesCallback extends JsonCallback {

	final ArbitrageQuotesFragment fragment;

	ArbitrageQuotesCallback(ArbitrageQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		// Responses can arrive after onDestroy, and the destroyed flag keeps them from touching
		// the views.
		if (!fragment.destroyed) {
			fragment.contractModel.parseJson(response);
			
			// Only a response whose error code equals the application's success code changes the
			// table. Any other code leaves the previous rows showing.
			if(DceMobileApplication.successCode.equals(fragment.contractModel.getErrCode())){
				if (fragment.adapter == null) {
					fragment.contracts = fragment.contractModel.getItems();

					// 添加适配器
					fragment.adapter = new SortableQuoteTableAdapter(fragment, fragment.activity,
							fragment.headTexts, fragment.contracts, fragment.headWidths,
							fragment.displayMode);
					fragment.table.setAdapter(fragment.adapter);
				} else {
					// The adapter was built around this same list object, so its contents are
					// replaced in place rather than the field being reassigned. The adapter keeps
					// showing whatever this list holds.
					fragment.contracts.clear();
					fragment.contracts.addAll(fragment.contractModel.getItems());

					//通知适配器发生改变
					fragment.adapter.notifyDataSetChanged();
				}
				// The layout toast appears once, on the first response that carries at least one
				// contract.
				if (!fragment.hasLoaded && !fragment.contracts.isEmpty()) {
					ToastUtil.showLayoutToast(fragment.activity);
					fragment.hasLoaded = true;
				}
			}
			
		}	
		
	}

	@Override
	public final void onFailure(Throwable error, String responseString) {
		if (!fragment.destroyed) {
			// On failure the table is emptied rather than left with the previous rows.
			fragment.contracts.clear();
			// 添加适配器
			if (fragment.adapter == null) {
				fragment.adapter = new SortableQuoteTableAdapter(fragment,
						fragment.activity, fragment.headTexts, fragment.contracts,
						fragment.headWidths, fragment.displayMode);
				fragment.table.setAdapter(fragment.adapter);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}
		}	
	}

	@Override
	public final void onFinish() {
		// Runs whether or not the fragment has been destroyed.
		fragment.activity.onBindViews();
	}

}
