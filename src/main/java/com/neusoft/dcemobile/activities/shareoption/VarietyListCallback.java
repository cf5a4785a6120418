/*
 * Applies a contract-list response. It fills the contract picker and selects the first contract,
 * or shows dashes when there is none. The first response also schedules the refresh timer, which
 * starts the periodic chain loads. Later responses reload the chain at once through message 1.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.adapter.PairedArrayItemAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.ContractItem;

import org.json.JSONObject;

final class VarietyListCallback extends JsonCallback
{
    final OptionQuoteFragment fragment;

    @Override
    public final void onSuccess(JSONObject json)
    {
        if (!fragment.detached)
        {
            fragment.varietyData.parseJson(json);
            // The adapter is null only until the first successful response, so this branch runs
            // once.
            if (fragment.varietyAdapter == null)
            {
                fragment.varietyList = fragment.varietyData.getContracts();
                fragment.varietyAdapter = new PairedArrayItemAdapter(fragment.activity, fragment.varietyList, fragment.uiHandler);
                fragment.varietyListView.setAdapter(fragment.varietyAdapter);
                // The first chain load comes 100 ms later and then every refreshInterval ms. This
                // needs the refreshTimer and refreshTask that startRefreshTimer created.
                fragment.refreshTimer.schedule(fragment.refreshTask, 100L, DceMobileApplication.refreshInterval);
            }
            else
            {
                // Later responses copy into the existing list and rebuild the adapter around it.
                fragment.varietyList.clear();
                fragment.varietyList.addAll(fragment.varietyData.getContracts());
                fragment.varietyAdapter = new PairedArrayItemAdapter(fragment.activity, fragment.varietyList, fragment.uiHandler);
                fragment.varietyListView.setAdapter(fragment.varietyAdapter);
                fragment.uiHandler.sendEmptyMessage(1);
            }
            // With no contracts, the labels show a dash and contractId is cleared. Otherwise the
            // first contract becomes current.
            if (fragment.varietyList.isEmpty())
            {
                fragment.contractIdText.setText("-");
                fragment.contractPDateText.setText("-");
                fragment.contractLDateText.setText("-");
                fragment.contractId = "";
            }
            else
            {
                fragment.contractId = ((ContractItem)fragment.varietyList.get(0)).getContractId();
                fragment.contractIdText.setText(fragment.contractId);
                fragment.contractPDateText.setText(((ContractItem)fragment.varietyList.get(0)).getExpirationDate());
                fragment.contractLDateText.setText(((ContractItem)fragment.varietyList.get(0)).getExpirationDate());
            }
        }
    }

    VarietyListCallback(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
