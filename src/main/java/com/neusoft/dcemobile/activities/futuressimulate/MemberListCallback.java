/*
 * Fills MemberListFragment's table from the response. onSuccess parses it into memberStore, takes
 * its items as members, shows network_error_msg when there are none, and binds the table either
 * way. onFinish calls the activity's onBindViews.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class MemberListCallback extends JsonCallback {
    final MemberListFragment fragment;

    MemberListCallback(final MemberListFragment owner) {
        super();
        fragment = owner;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        fragment.memberStore.parseJson(json);
        fragment.members = fragment.memberStore.getItems();
        // An empty result still reaches bindTable, so the table is rebuilt with no rows after the
        // message.
        if(fragment.members.isEmpty()){
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg),fragment.getActivity());
        }
        MemberListFragment.bindTable(fragment);
    }
}
