/*
 * Applies an option-chain response to the quote fragment's three tables and its price label, and
 * on failure empties the tables. Both paths create the three adapters if none exist yet. Otherwise
 * they refill the shared row lists in place and notify the adapters. All view work is skipped once
 * the fragment is detached, but onFinish still runs.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.adapter.OptionTableAdapter;
import com.neusoft.dcemobile.adapter.OptionQuoteTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

final class OptionChainCallback extends JsonCallback
{
    final OptionQuoteFragment fragment;

    @Override
    public final void onFailure(Throwable throwable, String content)
    {
        // On failure every table is emptied rather than left showing stale rows.
        if (!fragment.detached)
        {
            fragment.tableRows.clear();
            fragment.callRows.clear();
            fragment.putRows.clear();
            if (fragment.tableAdapter == null)
            {
                fragment.tableAdapter = new OptionQuoteTableAdapter(fragment, fragment.activity, fragment.headerTitles, fragment.tableRows, fragment.headerWidths, fragment.columnMode);
                fragment.mainTable.setAdapter(fragment.tableAdapter);
                // The C adapter is built over callTable and callRows but attached to putTable, and
                // the P adapter the other way round. This is the same pairing onCreateView uses.
                fragment.callTableAdapter = new OptionTableAdapter("C", fragment.callTable, fragment, fragment.activity, fragment.headerTitles, fragment.callRows, fragment.headerWidths);
                fragment.putTable.setAdapter(fragment.callTableAdapter);
                fragment.putTableAdapter = new OptionTableAdapter("P", fragment.putTable, fragment, fragment.activity, fragment.headerTitles, fragment.putRows, fragment.headerWidths);
                fragment.callTable.setAdapter(fragment.putTableAdapter);
            }
            else
            {
                fragment.tableAdapter.notifyDataSetChanged();
                fragment.callTableAdapter.notifyDataSetChanged();
                fragment.putTableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject json)
    {
        if (!fragment.detached)
        {
            // Parses into the fragment's shared OptionChain, which onConfigurationChanged later
            // reads again.
            fragment.optionChain.parseJson(json);
            // Chains are keyed "call" and "put". The main table takes whichever key matches
            // optionType, so each looked-up chain must be non-null or addAll throws.
            HashMap chains = fragment.optionChain.getChains();
            if (fragment.tableAdapter == null)
            {
                fragment.tableRows.addAll((Collection)chains.get(fragment.optionType));
                fragment.callRows.addAll((Collection)chains.get("call"));
                fragment.putRows.addAll((Collection)chains.get("put"));
                fragment.tableAdapter = new OptionQuoteTableAdapter(fragment, fragment.activity, fragment.headerTitles, fragment.tableRows, fragment.headerWidths, fragment.columnMode);
                fragment.mainTable.setAdapter(fragment.tableAdapter);
                fragment.callTableAdapter = new OptionTableAdapter("C", fragment.callTable, fragment, fragment.activity, fragment.headerTitles, fragment.callRows, fragment.headerWidths);
                fragment.putTable.setAdapter(fragment.callTableAdapter);
                fragment.putTableAdapter = new OptionTableAdapter("P", fragment.putTable, fragment, fragment.activity, fragment.headerTitles, fragment.putRows, fragment.headerWidths);
                fragment.callTable.setAdapter(fragment.putTableAdapter);
            }
            else
            {
                // Each list is cleared before it is refilled, so rows do not pile up across
                // refreshes.
                fragment.tableRows.clear();
                fragment.tableRows.addAll((Collection)chains.get(fragment.optionType));
                fragment.callRows.clear();
                fragment.callRows.addAll((Collection)chains.get("call"));
                fragment.putRows.clear();
                fragment.putRows.addAll((Collection)chains.get("put"));
                fragment.tableAdapter.notifyDataSetChanged();
                fragment.callTableAdapter.notifyDataSetChanged();
                fragment.putTableAdapter.notifyDataSetChanged();
            }
            fragment.priceText.setText(fragment.optionChain.getPrice());
            // The layout toast shows once per fragment, on the first load that returns rows for
            // the current side.
            if (!fragment.tableRows.isEmpty() && !fragment.hasShownData)
            {
                ToastUtil.showLayoutToast(fragment.activity);
                fragment.hasShownData = true;
            }
        }
    }

    @Override
    public final void onFinish()
    {
        // Has no detached check, unlike the two methods above.
        fragment.activity.onBindViews();
    }

    OptionChainCallback(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
