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
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what) {
      case 0:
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
        owner.messageHandler.sendEmptyMessage(1);
        StraddleOrderFragment.selectContract(owner, owner.arbiContractRequest.getContractName());
        break;
      }
      case 3:
      {
        owner.dismissPopups();
        int j = paramMessage.arg1;
        owner.dataReady = true;
        owner.contractNameView.setText((CharSequence)owner.selectedContractList.get(j));
        owner.contractId = (String)owner.selectedContractList.get(j);
        owner.activity.setTitle(owner.contractId);
        StraddleOrderFragment.refreshQuotes(owner);
        break;
      }
      case 4:
      {
        owner.dataReady = true;
        owner.dismissPopups();
        int i = paramMessage.arg1;
        StraddleOrderFragment.selectContract(owner, (String)owner.contractList.get(i));
        owner.varietyNameView.setText((CharSequence)owner.contractList.get(i));
        break;
      }
      case 5:
        if ((owner.varietyList != null) && (owner.varietyList.size() > 0))
        {
          ContractQuote localContractQuote = (ContractQuote)owner.varietyList.get(0);
          owner.buyView.setText(localContractQuote.e());
          owner.positionSaleView.setText(localContractQuote.d());
          owner.positionView.setText(localContractQuote.c());
          owner.sellView.setText(localContractQuote.f());
          owner.tickView.setText(localContractQuote.b());
          owner.statusView.setText(localContractQuote.a());
          owner.lastPriceView.setText(localContractQuote.g());
          if (owner.dataReady)
          {
            if (owner.buySellGroup.getCheckedRadioButtonId() == R.id.ordersBuy)
              StraddleOrderFragment.setPriceFromView(owner, owner.buyView);
            else
              StraddleOrderFragment.setPriceFromView(owner, owner.sellView);
            owner.dataReady = false;
          }
          break;
        }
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
          owner.uiHandler = new StraddleTacticsAltAdapter(owner.activity, owner.contractList, owner.messageHandler);
          owner.varietyListView.setAdapter(owner.uiHandler);
        }
        break;
      case 8:
      {
        if ((owner.selectedContractList != null) && (owner.selectedContractList.size() > 0))
        {
          owner.contractAdapter = new StraddleTacticsAdapter(owner.activity, owner.selectedContractList, owner.messageHandler);
          owner.contractListView.setAdapter(owner.contractAdapter);
          if (!owner.firstLoad)
          {
            owner.contractId = ((String)owner.selectedContractList.get(0));
            owner.contractNameView.setText((CharSequence)owner.selectedContractList.get(0));
            StraddleOrderFragment.refreshQuotes(owner);
          }
          else
          {
            StraddleOrderFragment.restoreSelection(owner);
          }
        }
        owner.messageHandler.sendEmptyMessage(1);
        break;
      }
      default:
        break;
    }
  }
}
