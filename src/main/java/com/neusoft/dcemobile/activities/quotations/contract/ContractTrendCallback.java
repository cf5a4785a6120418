/*
 * Merges the newest contract snapshot into the K-line history. On success, the reply's first
 * SymbolInfo becomes a QuoteBar and is handed to the K-line view as its current quote. It is
 * appended as a new bar, or replaces the last bar when the dates match. A redraw (message 3)
 * follows whenever history is non-empty. TrendPollTask and ConsolidationPollTask both route
 * replies here.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.List;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.SymbolInfo;

final class ContractTrendCallback extends JsonCallback
{
    final ContractQuotesFragment owner;

    ContractTrendCallback(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onFailure(Throwable throwable, String content)
    {
    }

    @Override
    public final void onFinish()
    {
        // Message 1 dismisses the loading dialog.
        owner.h.sendEmptyMessage(1);
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        owner.trendResponse.parseJson(response);
        List list = owner.trendResponse.getQuotes();
        if (list != null && list.size() > 0)
        {
            // Fields are copied from the snapshot accessors as they stand: close from getName,
            // open from getHighLimit, high from getCurrency and low from getUnit. Inventory comes
            // from getLastPrice, volume from getCategory and date from getStatus. A "-" text
            // counts as 0; any other non-numeric text throws NumberFormatException.
            owner.latestContract = new QuoteBar();
            owner.latestContract.setClose(Float
                .parseFloat("-".equals(((SymbolInfo) list.get(0)).getName())
 ? "0"
 : ((SymbolInfo) list.get(0)).getName()));
            owner.latestContract.setOpen(((SymbolInfo) list.get(0)).getHighLimit());
            owner.latestContract.setHigh(Float
                .valueOf("-".equals(((SymbolInfo) list.get(0)).getCurrency())
 ? "0"
 : ((SymbolInfo) list.get(0)).getCurrency())
                .floatValue());
            owner.latestContract.setLow(Float
                .valueOf("-".equals(((SymbolInfo) list.get(0)).getUnit())
 ? "0"
 : ((SymbolInfo) list.get(0)).getUnit())
                .floatValue());
            owner.latestContract.setInventory(((SymbolInfo) list.get(0)).getLastPrice());
            owner.latestContract.setVolume(Float.valueOf("-".equals(((SymbolInfo) list.get(0)).getCategory()) ? "0" : ((SymbolInfo) list.get(0))
                .getCategory()).floatValue());
            owner.latestContract.setDate(((SymbolInfo) list.get(0)).getStatus());
            owner.kView.setStockQuote((SymbolInfo) list.get(0));

            if (owner.trendHistory != null && owner.trendHistory.size() > 0)
            {
                // Bars are keyed by date: a new date appends, and the same date replaces the last
                // bar. If the history ends with a bar dated D and the snapshot is also dated D,
                // the old bar is removed and the new one added.
                if (!owner.latestContract.getDate().equals(
                    ((QuoteBar) owner.trendHistory.get(owner.trendHistory.size() - 1)).getDate()))
                {
                    // A close of 0, which includes "-", never adds a bar; in the same-date branch
                    // the last bar is still removed.
                    if (owner.latestContract.getClose() != 0.0F)
                    {
                        owner.trendHistory.add(owner.latestContract);
                    }
                }
                else
                {
                    owner.trendHistory.remove(owner.trendHistory.size() - 1);
                    if (owner.latestContract.getClose() != 0.0F)
                    {
                        owner.trendHistory.add(owner.latestContract);
                    }
                }
            }
            else
            {
                if (owner.latestContract.getClose() != 0.0F)
                {
                    owner.trendHistory.add(owner.latestContract);
                }
            }
        }
        // Redraws even when the reply was empty, as long as history exists.
        if (owner.trendHistory != null && owner.trendHistory.size() > 0)
        {
            owner.h.sendEmptyMessage(3);
        }
    }
}
