/*
 * Runs the fragment's UI work for integer message codes sent by callbacks, gestures and the
 * fragment. Code 0 shows and 1 dismisses the loading dialog, and 2 redraws the time view from
 * quotes. Code 3 rebuilds the K-line indicators from trendHistory and positions the visible
 * window. Code 4 passes the first contract snapshot to the time view, and 5 loads an older history
 * page. Codes 2 and 3 end by sending 1, so each refresh also closes the dialog.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.uitls.TechnicalIndicators;

final class ContractQuotesHandler extends Handler
{
    final ContractQuotesFragment owner;

    ContractQuotesHandler(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                return;
            case 0: // '\0'
                // The dialog is created lazily when an activity is attached. It is shown only
                // while the fragment is active and the dialog is not already showing.
                if (owner.progressDialog == null && owner.getActivity() != null)
                {
                    owner.progressDialog = new ProgressDialog(owner.getActivity());
                    owner.progressDialog.setMessage(owner.r.getString(R.string.loading_data));
                }
                if (owner.progressDialog != null && !owner.progressDialog.isShowing() && owner.active)
                {
                    owner.progressDialog.show();
                    return;
                }
                break;
            case 1: // '\001'
                if (owner.progressDialog != null && owner.progressDialog.isShowing() && owner.active)
                {
                    owner.progressDialog.dismiss();
                    return;
                }
                break;
            case 2: // '\002'
                if (owner.getActivity() != null)
                {
                    // Shows the latest quotes with a reset start index and a fixed end index of
                    // 240.
                    owner.timeView.setPoints(owner.quotes);
                    owner.timeView.resetStartIndex();
                    owner.timeView.setEndIndex(240);
                    owner.timeView.invalidate();
                }
                owner.h.sendEmptyMessage(1);
                return;
            case 3: // '\003'
                if (owner.getActivity() != null && owner.trendHistory.size() > 0)
                {
                    // Indicators are recomputed from the whole history on every refresh, so each
                    // new or replaced bar updates them all.
                    owner.chartData = new TechnicalIndicators(owner.trendHistory);
                    owner.kView.setPriceList(owner.chartData.getQuotes());
                    owner.kView.setMa5List(owner.chartData.calcMa5());
                    owner.kView.setMa10List(owner.chartData.calcMa10());
                    owner.kView.setMa20List(owner.chartData.calcMa20());
                    owner.kView.setMa60List(owner.chartData.calcMa60());
                    owner.kView.setKdjList(owner.chartData.calcKdj());
                    owner.kView.setRsiList(owner.chartData.calcRsi());
                    owner.kView.setWrList(owner.chartData.calcWilliamsR());
                    owner.kView.setMacdList(owner.chartData.calcMacd());
                    owner.kView.setBiasList6(owner.chartData.calcBias6());
                    owner.kView.setBiasList12(owner.chartData.calcBias12());
                    owner.kView.setBiasList24(owner.chartData.calcBias24());
                    if (owner.firstLoad)
                    {
                        // First display shows the newest bars: with 100 bars and a default visible
                        // count of 60, the window runs from 40 to 99.
                        owner.kView.setStartIndex(owner.trendHistory.size() - owner.kView.getDefaultVisibleCount());
                        owner.kView.setEndIndex(owner.trendHistory.size() - 1);
                        owner.firstLoad = false;
                    }
                    else if (owner.isLoadingMore && owner.isHasMore)
                    {
                        // An older page of pageSize bars was prepended, shifting every index by
                        // pageSize, and adding it keeps the same bars on screen. For example,
                        // start 0 becomes 100 and end becomes 100 + visible count - 1.
                        owner.kView.setStartIndex(owner.pageSize + owner.kView.getStartIndex());
                        owner.kView.setEndIndex(owner.kView.getStartIndex() + owner.kView.getVisibleCount() - 1);
                        owner.isLoadingMore = false;
                    }
                    owner.kView.invalidate();
                }
                owner.h.sendEmptyMessage(1);
                return;
            case 4: // '\004'
                // Nothing changes until a snapshot has arrived.
                if (owner.contracts != null && owner.contracts.size() > 0)
                {
                    SymbolInfo qo = (SymbolInfo) owner.contracts.get(0);
                    owner.timeView.setQuote(qo);
                }
                break;
            case 5: // '\005'
                // Skipped when offline or once paging has ended; isLoadingMore makes the next
                // message 3 shift the window.
                if (ApiClient.isNetworkAvailable(owner.activity) && owner.isHasMore)
                {
                    owner.h.sendEmptyMessage(0);
                    owner.loadConsolidation();
                    owner.isLoadingMore = true;
                }
                break;
        }
    }
}
