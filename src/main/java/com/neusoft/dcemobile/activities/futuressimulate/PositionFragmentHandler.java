/*
 * Works for PositionFragment and chooses by msg.what after normal dispatch. Message 0 builds a new
 * position table adapter from the fragment's current positions. Message 1 sends an option exercise
 * request for the ItemInfo in msg.obj. Message 2 shows a short toast with the
 * input_hand_small_available text. Other codes are ignored.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.PositionTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AckResponse;
import com.neusoft.dcemobile.model.ItemInfo;

final class PositionFragmentHandler extends Handler {
    PositionFragmentHandler(PositionFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            default:
                return;
            case 0:
            {
                // A new adapter every time, because PositionQueryCallback replaces the positions
                // list itself rather than its contents.
                owner.adapter = new PositionTableAdapter(owner.activity, owner.headers, owner.positions, owner.widths, owner.handler4, owner.activity.getActionText());
                owner.table.setAdapter(owner.adapter);
                return;
            }
            case 2:
            {
                Toast.makeText(owner.activity, owner.resources.getString(R.string.input_hand_small_available), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:
            {
                // exercise the option carried by the message
                ItemInfo info = (ItemInfo) msg.obj;
                // Reset before the request so PositionOrderCallback fills a fresh response. Its
                // onFinish then toasts the message and reloads the positions.
                owner.execResult = new AckResponse();
                RequestParams params = new RequestParams();
                params.put("appId", DceMobileApplication.appId);
                params.put("deviceNumber", DceMobileApplication.deviceNumber);
                params.put("optContractId", info.getLabel());
                params.put("qty", info.getDetail());
                // A plain post, without the loading overlay that loadOpenInterest uses.
                ApiClient.post(owner.execUrl, params, new PositionOrderCallback(owner));
                return;
            }
        }
    }

    final PositionFragment owner;
}
