/*
 * Applies StraddleTimeFragment's polled data on the handler's thread. Messages 0 and 1 show and
 * hide a lazily created progress dialog; 2 loads the quotes into the TimeView, resets its start
 * index, sets the end index to 241 and redraws, then posts 1; 4 gives the TimeView the first
 * snapshot entry as its quote.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.SymbolInfo;

final class StraddleTimeHandler extends Handler
{
  final StraddleTimeFragment owner;

  StraddleTimeHandler(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what) {
      case 0:
        if ((owner.progressDialog == null) && (owner.getActivity() != null))
        {
          owner.progressDialog = new ProgressDialog(owner.getActivity());
          owner.progressDialog.setMessage(owner.resources.getString(R.string.loading_data));
        }
        if ((owner.progressDialog != null) && (!owner.progressDialog.isShowing()))
          owner.progressDialog.show();
        break;
      case 1:
        if ((owner.progressDialog != null) && (owner.progressDialog.isShowing()))
          owner.progressDialog.dismiss();
        break;
      case 2:
      {
        // The chart is touched only while the fragment is attached, but message 1 is posted either
        // way so the dialog still closes.
        if (owner.getActivity() != null)
        {
          owner.timeView.setPoints(owner.quotes);
          owner.timeView.resetStartIndex();
          owner.timeView.setEndIndex(241);
          owner.timeView.invalidate();
        }
        owner.handler.sendEmptyMessage(1);
        break;
      }
      case 4:
        if ((owner.selectedContracts != null) && (owner.selectedContracts.size() > 0))
          owner.timeView.setQuote((SymbolInfo)owner.selectedContracts.get(0));
        break;
      default:
        break;
    }
  }
}
