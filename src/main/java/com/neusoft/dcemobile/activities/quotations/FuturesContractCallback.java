/*
 * Handles the reply to the contract request that FuturesContractFragment.loadVariety sends,
 * filling the fragment's contractList and its FuturesContractAdapter directly. Replies are ignored
 * once the fragment is destroyed, and also when their variety no longer matches selectedVariety.
 * On success the first reply creates the adapter, and later replies refill the same list and
 * notify it. Failures and non-zero error codes show the network error dialog.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.FuturesContractAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class FuturesContractCallback
    extends JsonCallback
{
    final FuturesContractFragment owner;

    FuturesContractCallback(FuturesContractFragment oneOwner)
    {
        super();

        owner = oneOwner;
    }

    @Override
    public final void onFailure(Throwable throwable, String msg)
    {
        // A failure after onDestroy is ignored, so no view of a finished fragment is touched.
        if (!owner.destroyed)
        {
            // Emptying the list before binding or notifying makes the table show no rows after a
            // failure, instead of the previous variety's contracts.
            owner.contractList.clear();

            if (owner.contractAdapter == null)
            {
                owner.contractAdapter = new FuturesContractAdapter(
                        owner.activity, owner.contractList);
                owner.contractListView.setAdapter(owner.contractAdapter);
            }
            else
            {
                owner.contractAdapter.notifyDataSetChanged();
            }

            DialogUtils.showMessage(
                    owner.activity.getResources().getString(
                            R.string.network_error_msg), owner.activity);
        }
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        if (owner.destroyed)
        {
            return;
        }

        // Parsing uses the fragment's contractNames array, which onCreateView loads from
        // resources, as the field list for each contract.
        owner.contractParser.parseJsonWithFields(response, owner.contractNames);

        // A reply whose variety differs from the one now selected is from an earlier request and
        // is dropped. This stops a slow reply from overwriting the current variety's contracts.
        if (!owner.selectedVariety.equals(owner.contractParser.getVarietyId()))
        {
            return;
        }

        // Only the exact code "0" is success; a null code fails this test too.
        if ("0".equals(owner.contractParser.getErrCode()))
        {
            // 没有适配器，说明第一次使用。
            if (owner.contractAdapter == null)
            {
                // The first reply's list becomes contractList itself, and an adapter is created
                // even when the list is empty, so the next reply goes down the notify path.
                owner.contractList = owner.contractParser.getContracts();
                if (owner.contractList.isEmpty())
                {
                    DialogUtils.showMessage(
                            owner.activity.getResources().getString(
                                    R.string.network_error_msg), owner.activity);
                }
                owner.contractAdapter = new FuturesContractAdapter(
                        owner.activity, owner.contractList);
                owner.contractListView.setAdapter(owner.contractAdapter);
            }
            // 切换品种
            else
            {
                // The list is refilled in place because the adapter keeps the instance it was
                // built with.
                owner.contractList.clear();
                owner.contractList.addAll(owner.contractParser.getContracts());
                if (owner.contractList.isEmpty())
                {
                    DialogUtils.showMessage(
                            owner.activity.getResources().getString(
                                    R.string.network_error_msg), owner.activity);
                }
                // The adapter is notified even when the list is empty, so old rows disappear.
                owner.contractAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            DialogUtils.showMessage(
                    owner.activity.getResources().getString(
                            R.string.network_error_msg), owner.activity);
        }
    }

    @Override
    public final void onFinish()
    {
        owner.activity.onBindViews();
    }
}
