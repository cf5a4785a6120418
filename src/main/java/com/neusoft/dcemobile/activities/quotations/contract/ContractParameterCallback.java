/*
 * Handles the reply to the contract-parameter request that ContractParameterFragment starts. It
 * fills the fragment's parser and data fields, binds the parameters and shows the scroll view on
 * success. Every reply, successful or not, ends in onFinish, which calls back into the activity.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class ContractParameterCallback extends JsonCallback {

    final ContractParameterFragment fragment;

    ContractParameterCallback(ContractParameterFragment contractParameterFragment) {
        super();
        fragment = contractParameterFragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
		// The destroyed flag is set in the fragment's onDestroy, so a late reply leaves views that
		// no longer exist untouched.
		if (!fragment.destroyed) {
			fragment.contractParser.parseJson(data);
			if ("0".equals(fragment.contractParser.getErrCode())) {
				fragment.contractData = fragment.contractParser.getQuota();
				// A reply counts as usable only when the error code is "0" and the fall limit is
				// non-empty; any other case falls through to the network error dialog below.
				if (!TextUtils.isEmpty(fragment.contractData.getFallLimit())) {
					ContractParameterFragment.bindParameters(fragment);
					fragment.scrollView.setVisibility(View.VISIBLE);
					return;
				}
			}
			DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
		}
	}
	
	@Override
	public void onFailure(Throwable e, String message) {
		if (!fragment.destroyed) {
			DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
            
		}
	}

    @Override
    public void onFinish() {
        // Runs after success and failure alike and does not check the destroyed flag.
        fragment.activity.onBindViews();
    }
}
