/*
 * Handles the server reply to a delete request. On success it parses the reply into the adapter's
 * shared response; error code "0" removes the row and refreshes the list, and any other code shows
 * the failure message. onFinish sends message 2 to the adapter's handler.
 */
package com.neusoft.dcemobile.adapter;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

final class DeleteResponseHandler extends JsonCallback {

    DeleteResponseHandler(PriceManagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        DialogUtils.showMessage("删除失败", adapter.context);
    }

    @Override
    public final void onSuccess(JSONObject json) {
        adapter.response.parseJson(json);
        // A transport failure and a non-"0" error code show the same failure text, so the user
        // cannot tell the two apart.
        if ("0".equals(adapter.response.getErrCode())) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            DialogUtils.showMessage("删除失败", adapter.context);
        }
    }

    @Override
    public final void onFinish() {
        // This matches the message 1 sent before the request in DeleteConfirmListener.
        adapter.handler.sendEmptyMessage(2);
    }

    final PriceManagerAdapter adapter;
    private final int position;
}
