package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.uitls.TechnicalIndicators;

/**
 * Runs the fragment's UI steps by message code. 0 shows the loading dialog and 1 dismisses it. 2
 * redraws the time line and 3 rebuilds the K-line indicators, and both end by posting 1. 4 hands
 * the first selected contract to the time view. 5 requests an older page of bars. Callbacks and
 * views post these codes, and the handler reads and writes the fragment's fields directly.
 */
final class QuotesHandler extends Handler {

    final QuotesFragment fragment;

    QuotesHandler(QuotesFragment fragment) {
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is created once and reused. It is shown only while the fragment is
                // marked resumed and is not already showing.
                if (this.fragment.progressDialog == null && this.fragment.getActivity() != null) {
                    this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
                    this.fragment.progressDialog.setMessage(this.fragment.resources.getString(R.string.loading_data));
                }
                if (this.fragment.progressDialog != null && !this.fragment.progressDialog.isShowing() && this.fragment.resumed) {
                    this.fragment.progressDialog.show();
                    return;
                }
                return;
            case 1:
                if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing() && this.fragment.resumed) {
                    this.fragment.progressDialog.dismiss();
                    return;
                }
                return;
            case 2:
                // Redraws the time line from timeLineData with indices 0 to 240.
                if (this.fragment.getActivity() != null) {
                    this.fragment.timeView.setPoints(this.fragment.timeLineData);
                    this.fragment.timeView.resetStartIndex();
                    this.fragment.timeView.setEndIndex(240);
                    this.fragment.timeView.invalidate();
                }
                // Posted even when the activity is gone, so the dialog is still dismissed.
                this.fragment.handler5.sendEmptyMessage(1);
                return;
            case 3:
                // Recomputes every indicator list from the whole consolidationList on each pass,
                // then hands the lists to the K-line view.
                if (this.fragment.getActivity() != null && this.fragment.consolidationList.size() > 0) {
                    this.fragment.quoteSummary = new TechnicalIndicators(this.fragment.consolidationList);
                    this.fragment.kView.setPriceList(this.fragment.quoteSummary.getQuotes());
                    this.fragment.kView.setMa5List(this.fragment.quoteSummary.calcMa5());
                    this.fragment.kView.setMa10List(this.fragment.quoteSummary.calcMa10());
                    this.fragment.kView.setMa20List(this.fragment.quoteSummary.calcMa20());
                    this.fragment.kView.setMa60List(this.fragment.quoteSummary.calcMa60());
                    this.fragment.kView.setKdjList(this.fragment.quoteSummary.calcKdj());
                    this.fragment.kView.setRsiList(this.fragment.quoteSummary.calcRsi());
                    this.fragment.kView.setWrList(this.fragment.quoteSummary.calcWilliamsR());
                    this.fragment.kView.setMacdList(this.fragment.quoteSummary.calcMacd());
                    this.fragment.kView.setBiasList6(this.fragment.quoteSummary.calcBias6());
                    this.fragment.kView.setBiasList12(this.fragment.quoteSummary.calcBias12());
                    this.fragment.kView.setBiasList24(this.fragment.quoteSummary.calcBias24());
                    if (this.fragment.firstLoad) {
                    	// The first pass shows the newest bars. For example, 100 bars with a
                    	// default visible count of 60 give indices 40 to 99.
                    	this.fragment.kView.setStartIndex(this.fragment.consolidationList.size() - this.fragment.kView.getDefaultVisibleCount());
                    	this.fragment.kView.setEndIndex(this.fragment.consolidationList.size() - 1);
                    	this.fragment.firstLoad = false;
                    } else if (this.fragment.pendingRefresh && this.fragment.active) {
                        // After a paged load, start moves forward by pageSize and end keeps the
                        // current visible count. For example, start 30, pageSize 100 and 60
                        // visible give 130 to 189.
                        this.fragment.kView.setStartIndex(this.fragment.pageSize + this.fragment.kView.getStartIndex());
                        this.fragment.kView.setEndIndex(this.fragment.kView.getStartIndex() + this.fragment.kView.getVisibleCount() - 1);
                        this.fragment.pendingRefresh = false;
                    }
                    this.fragment.kView.invalidate();
                }
                this.fragment.handler5.sendEmptyMessage(1);
                return;
            case 4:
                // Does nothing when SelectedContractCallback left the list empty.
                if (this.fragment.selectedContracts != null && this.fragment.selectedContracts.size() > 0) {
                    this.fragment.timeView.setQuote((SymbolInfo) this.fragment.selectedContracts.get(0));
                    return;
                }
                return;
            case 5:
                // Shows the dialog, requests the next older page and marks pendingRefresh so
                // message 3 shifts the indices. Nothing happens offline or when active is false.
                if (ApiClient.isNetworkAvailable(this.fragment.activity) && this.fragment.active) {
                    this.fragment.handler5.sendEmptyMessage(0);
                    this.fragment.loadConsolidation();
                    this.fragment.pendingRefresh = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
