/*
 * Request callback for a member unit's detail. onSuccess parses the JSON into the activity's
 * detailInfo, and onFinish asks the activity to show it.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class MemberUnitDetailCallback extends JsonCallback {
    final MemberUnitDetailActivity activity;

    MemberUnitDetailCallback(MemberUnitDetailActivity memberUnitDetailActivity) {
        this.activity = memberUnitDetailActivity;
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onStart() {
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onFailure(Throwable error, String message) {
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onSuccess(JSONObject json) {
        this.activity.detailInfo.parseJson(json);
    }

    /**
     * Display is tied to onFinish, not onSuccess; if onSuccess never ran, showDetail sees
     * detailInfo as it was before.
     */
    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onFinish() {
        MemberUnitDetailActivity.showDetail(this.activity);
    }
}
