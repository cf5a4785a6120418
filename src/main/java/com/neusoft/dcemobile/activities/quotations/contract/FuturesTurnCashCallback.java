/*
 * Handles the deal-list reply for FuturesTurnCashFragment. Success parses it into dataModel and
 * binds a TurnCashAdapter to the list. A failure or an empty list shows the network error message,
 * and finish hides the activity's loading overlay.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class FuturesTurnCashCallback extends JsonCallback {
    final FuturesTurnCashFragment mFragment;

    FuturesTurnCashCallback(FuturesTurnCashFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable, String content) {
        // The destroyed flag skips the dialog and view updates once the fragment's onDestroy has
        // run.
        if (!mFragment.destroyed) {
            DialogUtils.showMessage(mFragment.activity.getResources().getString(R.string.network_error_msg),
                    mFragment.getActivity());
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (!mFragment.destroyed) {
            mFragment.dataModel.parseJson(response);
            mFragment.items = mFragment.dataModel.getTrades();
            // An empty trade list gets the same message as a failure and leaves the list's adapter
            // unchanged.
            if (mFragment.items.isEmpty()) {
                DialogUtils.showMessage(mFragment.activity.getResources().getString(R.string.network_error_msg),
                        mFragment.getActivity());
            } else {
                mFragment.adapter = new TurnCashAdapter(mFragment.getActivity(), mFragment.items);
                mFragment.listView.setAdapter(mFragment.adapter);
            }
        }
    }

    @Override
    public final void onFinish() {
        mFragment.activity.onBindViews();
    }
}
