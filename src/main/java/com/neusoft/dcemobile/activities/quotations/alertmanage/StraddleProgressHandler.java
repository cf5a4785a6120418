/*
 * Message handler for StraddleTimeActivity, bound to the thread that builds the activity.
 * Timer-driven callbacks post to it to manage the loading dialog and feed the chart. Code 0 shows
 * the dialog, 1 dismisses it, 2 loads quotes into the chart, redraws it and then sends 1, and 4
 * sets the chart's quote from the first contract.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.SymbolInfo;

/***
 * 延迟处理，如加载数据
 */
final class StraddleProgressHandler extends Handler {

	final StraddleTimeActivity activity;

    StraddleProgressHandler(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is created on the first 0 message and reused afterwards, and it is
                // only shown when not already showing, so one dialog instance serves every load.
                if (activity.progressDialog == null
                        && activity != null) {
                    activity.progressDialog = new ProgressDialog(
                            activity);
                    activity.progressDialog
                            .setMessage(activity.resources
                                    .getString(R.string.loading_data));
                }
                if (activity.progressDialog != null
                        && !activity.progressDialog.isShowing())
                    activity.progressDialog.show();
                break;

            case 1:
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing())
                    activity.progressDialog.dismiss();
                break;

            case 2:
                if (activity != null) {
                    activity.timeView
                            .setPoints(activity.quotes);
                    activity.timeView.resetStartIndex();
                    // After the start is reset, the end index is set to 240 before the redraw.
                    activity.timeView.setEndIndex(240);
                    activity.timeView.invalidate();
                }
				// Message 2 follows each quote request, so the dialog shown by message 0 in
				// onCreate closes once the first quotes arrive.
				activity.handler
						.sendEmptyMessage(1);
                break;

            case 4:
                // Only the first contract reaches the chart; with an empty list the chart keeps
                // its previous quote.
                if (activity.contracts != null
                        && activity.contracts.size() > 0)
                {
                    
                    activity.timeView
                            .setQuote((SymbolInfo) activity.contracts
                                    .get(0));
                }
                break;
            default:
                break;
        }
    }
}
