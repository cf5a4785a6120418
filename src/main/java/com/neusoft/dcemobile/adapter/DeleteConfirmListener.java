/*
 * Runs when the user confirms a delete in the dialog. It closes the dialog, creates a fresh shared
 * response object, and signals the adapter's handler with message 1. It then posts the row's
 * contract id and flag to the adapter's cancel path. DeleteResponseHandler takes the reply and
 * sends the closing message 2.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.session.SimpleResponse;
import com.neusoft.dcemobile.model.ContractFlag;

final class DeleteConfirmListener
    implements android.view.View.OnClickListener
{

    DeleteConfirmListener(PriceManagerAdapter adapter, Dialog dialog, int position)
    {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
        // DeleteResponseHandler.onSuccess parses the reply into this adapter-wide object, so it
        // must be replaced before each request is posted.
        adapter.response = new SimpleResponse();
        adapter.handler.sendEmptyMessage(1);

        // The item is read at click time with the stored position, so the position must still
        // index the same ContractFlag in the list.
        ContractFlag contractFlag = (ContractFlag) adapter.items.get(position);

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("deviceToken", DceMobileApplication.deviceNumber);
        params.put("contractId", contractFlag.getContractId());
        params.put("mwFlag", contractFlag.getMwFlag());

        ApiClient.postWithToast(adapter.cancelAlarmPath, adapter.context, params, new DeleteResponseHandler(adapter, position));
    }

    final PriceManagerAdapter adapter;
    private final Dialog dialog;
    private final int position;

}
