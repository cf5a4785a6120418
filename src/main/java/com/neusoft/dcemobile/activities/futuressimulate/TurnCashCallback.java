/*
 * Fills TurnCashFragment's list from the deal-list response and attaches a new TurnCashAdapter.
 * Error dialogs and list updates are skipped once the fragment is destroyed, and the activity's
 * views are rebound when the call finishes.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class TurnCashCallback extends JsonCallback {

    final TurnCashFragment fragment;

    TurnCashCallback(TurnCashFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		if (!this.fragment.destroyed) {
            this.fragment.parser.parseJson(jsonObject);
            this.fragment.list = this.fragment.parser.getTrades();
            // An empty result shows the network error message and leaves the previous adapter in
            // place. The list field has still been replaced.
            if (this.fragment.list.isEmpty()) {
                DialogUtils.showMessage(this.fragment.activity.getResources().getString(R.string.network_error_msg), this.fragment.getActivity());
            } else {
                this.fragment.adapter = new TurnCashAdapter(this.fragment.getActivity(), this.fragment.list);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            }
        }
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		if (!this.fragment.destroyed) {
            DialogUtils.showMessage(this.fragment.activity.getResources().getString(R.string.network_error_msg), this.fragment.getActivity());
        }
	}
	
	/**
	 * No destroyed check here, so views are rebound even after the fragment is gone.
	 */
	@Override
	public final void onFinish() {
		this.fragment.activity.onBindViews();
	}

}
