/*
 * Runs StraddleOrderFragment's UI steps, keyed by the what value posted by its callbacks. Messages
 * 0 and 1 show and hide a shared progress dialog; 2, 6 and 8 apply replies for contract info, the
 * variety list and contract names; 3 and 4 act on a list position given in arg1; 5 fills the quote
 * fields. Message 2 requests contract names, whose reply posts 8, which may call
 * requestSelectedContracts. dataReady, set on a pick, makes the next message 5 call setPriceFor
 * once.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.StraddleTacticsAltAdapter;
import com.neusoft.dcemobile.adapter.StraddleTacticsAdapter;
import com.neusoft.dcemobile.model.ContractQuote;

final class SimulateMessageHandler extends Handler
{
  final StraddleOrderFragment owner;

  SimulateMessageHandler(StraddleOrderFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what) {
      case 0:
        // The dialog is created once and reused; without an activity none is created, so message 0
        // then shows nothing.
        if ((owner.progressDialog == null) && (owner.activity != null))
        {
          owner.progressDialog = new ProgressDialog(owner.activity);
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
        owner.varietyNameView.setText(owner.arbiContractRequest.getContractName());
        owner.handler.sendEmptyMessage(1);
        StraddleOrderFragment.requestContractNames(owner, owner.arbiContractRequest.getContractName());
        break;
      }
      case 3:
      {
        owner.dismissPopups();
        // arg1 is a position in selectedContractList; that name becomes the shown contract,
        // contractId and the activity title.
        int j = msg.arg1;
        owner.dataReady = true;
        owner.contractNameView.setText((CharSequence)owner.selectedContractList.get(j));
        owner.contractId = (String)owner.selectedContractList.get(j);
        owner.activity.setTitleText(owner.contractId);
        StraddleOrderFragment.requestSelectedContracts(owner);
        break;
      }
      case 4:
      {
        owner.dataReady = true;
        owner.dismissPopups();
        int i = msg.arg1;
        // arg1 indexes contractList; the chosen variety's names are requested, and their reply,
        // after the first load, selects the first contract through message 8.
        StraddleOrderFragment.requestContractNames(owner, (String)owner.contractList.get(i));
        owner.varietyNameView.setText((CharSequence)owner.contractList.get(i));
        break;
      }
      case 5:
        // Only entry 0 is shown: its bid price goes to buyView and its ask price to sellView.
        if ((owner.varietyList != null) && (owner.varietyList.size() > 0))
        {
          ContractQuote quote = (ContractQuote)owner.varietyList.get(0);
          owner.buyView.setText(quote.getBidPrice());
          owner.positionSaleView.setText(quote.getAskQty());
          owner.positionView.setText(quote.getBidQty());
          owner.sellView.setText(quote.getAskPrice());
          owner.tickView.setText(quote.getFallLimit());
          owner.statusView.setText(quote.getRiseLimit());
          owner.lastPriceView.setText(quote.getLastPrice());
          // The buy view is passed when the buy button is checked, the sell view otherwise;
          // clearing the flag stops later refreshes from calling setPriceFor until the next pick.
          if (owner.dataReady)
          {
            if (owner.buySellGroup.getCheckedRadioButtonId() == R.id.ordersBuy)
              StraddleOrderFragment.setPriceFor(owner, owner.buyView);
            else
              StraddleOrderFragment.setPriceFor(owner, owner.sellView);
            owner.dataReady = false;
          }
          break;
        }
        // An empty or missing list blanks every quote field and the price edit, and clears
        // dataReady.
        owner.buyView.setText("");
        owner.positionSaleView.setText("");
        owner.positionView.setText("");
        owner.sellView.setText("");
        owner.tickView.setText("");
        owner.statusView.setText("");
        owner.lastPriceView.setText("");
        owner.priceEdit.setText("");
        if (owner.dataReady)
        {
          owner.dataReady = false;
        }
        break;
      case 6:
        if ((owner.contractList != null) && (owner.contractList.size() > 0))
        {
          owner.uiHandler = new StraddleTacticsAltAdapter(owner.activity, owner.contractList, owner.handler);
          owner.varietyListView.setAdapter(owner.uiHandler);
        }
        break;
      case 8:
      {
        if ((owner.selectedContractList != null) && (owner.selectedContractList.size() > 0))
        {
          owner.contractAdapter = new StraddleTacticsAdapter(owner.activity, owner.selectedContractList, owner.handler);
          owner.contractListView.setAdapter(owner.contractAdapter);
          // On the first load only clearFirstLoad runs, keeping the current contractId; later, the
          // first contract in the list becomes the selection and its data is requested.
          if (!owner.firstLoad)
          {
            owner.contractId = ((String)owner.selectedContractList.get(0));
            owner.contractNameView.setText((CharSequence)owner.selectedContractList.get(0));
            StraddleOrderFragment.requestSelectedContracts(owner);
          }
          else
          {
            StraddleOrderFragment.clearFirstLoad(owner);
          }
        }
        // Posted whether or not the list had entries, so the dialog is hidden even for an empty
        // reply.
        owner.handler.sendEmptyMessage(1);
        break;
      }
      default:
        break;
    }
  }
}
