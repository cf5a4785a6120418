/*
 * Fills MemberFtsFragment's table from the reply to its request. Each successful reply builds a
 * new MemberFtsTableAdapter over the parsed items without looking at an error code. An empty list
 * only adds an error dialog before the empty table is set.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.adapter.MemberFtsTableAdapter;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class MemberFtsCallback extends JsonCallback {

    @Override
    public final void onSuccess(JSONObject data) {
        fragment.response.parseJson(data);
        fragment.items = fragment.response.getItems();
        if (fragment.items.isEmpty()) {
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.getActivity());
        }
        fragment.tableAdapter = new MemberFtsTableAdapter(fragment.activity, fragment.headers, fragment.items, fragment.widths);
        fragment.table.setAdapter(fragment.tableAdapter);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }

    MemberFtsCallback(MemberFtsFragment memberFtsFragment) {
        super();
        fragment = memberFtsFragment;
    }

    final MemberFtsFragment fragment;
}
