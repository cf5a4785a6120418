/*
 * Runs FuturesQuotesFragment's UI work by message number. Messages 0 and 1 show and hide a shared
 * progress dialog, 2 redraws the TimeView from quotes, and 3 recomputes indicators and redraws the
 * KView from klineData. Message 4 passes the first slice to the TimeView, and 5 starts a reload of
 * the consolidation list. Cases 2 and 3 end by sending 1, so each redraw closes the dialog.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.uitls.TechnicalIndicators;

final class QuotesUiHandler extends Handler {
    final FuturesQuotesFragment owner;

    QuotesUiHandler(final FuturesQuotesFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: {
                // The dialog is created once and then reused; the active check stops it from
                // appearing after onDestroy.
                if (owner.progressDialog == null && owner.activity != null) {
                    owner.progressDialog = new ProgressDialog(owner.activity);
                    owner.progressDialog.setMessage(owner.displayResources.getString(R.string
                            .loading_data));
                }

                if (owner.progressDialog != null && !owner.progressDialog.isShowing() &&
                        owner.active) {
                    owner.progressDialog.show();
                }
                break;
            }
            case 1: {
                if (owner.progressDialog != null && owner.progressDialog.isShowing() && owner
                        .active) {
                    owner.progressDialog.dismiss();
                }
                break;
            }
            case 2: {
                if (owner.activity != null) {
                    owner.timeView.setPoints(owner.quotes);
                    owner.timeView.resetStartIndex();
                    // The end index is fixed at 240 points for every redraw.
                    owner.timeView.setEndIndex(240);
                    owner.timeView.invalidate();
                }
                // Sent even when activity is null, so the dialog is dismissed whether or not a
                // draw happened.
                owner.uiHandler.sendEmptyMessage(1);
                break;
            }
            case 3: {
                if (owner.activity != null && owner.klineData.size() > 0) {
                    owner.quoteSummary = new TechnicalIndicators(owner.klineData);
                    owner.kView.setPriceList(owner.quoteSummary.getQuotes());
                    owner.kView.setMa5List(owner.quoteSummary.calcMa5());
                    owner.kView.setMa10List(owner.quoteSummary.calcMa10());
                    owner.kView.setMa20List(owner.quoteSummary.calcMa20());
                    owner.kView.setMa60List(owner.quoteSummary.calcMa60());
                    owner.kView.setKdjList(owner.quoteSummary.calcKdj());
                    owner.kView.setRsiList(owner.quoteSummary.calcRsi());
                    owner.kView.setWrList(owner.quoteSummary.calcWilliamsR());
                    owner.kView.setMacdList(owner.quoteSummary.calcMacd());
                    owner.kView.setBiasList6(owner.quoteSummary.calcBias6());
                    owner.kView.setBiasList12(owner.quoteSummary.calcBias12());
                    owner.kView.setBiasList24(owner.quoteSummary.calcBias24());
                    // The first draw shows the last getDefaultVisibleCount bars: with 100 bars and
                    // a default of 40, the start is 60 and the end is 99.
                    if (owner.firstLoad) {
                        owner.kView.setStartIndex(owner.klineData.size() - owner.kView
                                .getDefaultVisibleCount());
                        owner.kView.setEndIndex(owner.klineData.size() - 1);
                        owner.firstLoad = false;
                    } else {
                        // After a reload started by message 5, the start index moves forward by
                        // count. For example, start 10 with count 100 becomes 110, and with 40
                        // visible the end becomes 149.
                        if (owner.pendingReload && owner.resumed) {
                            owner.kView.setStartIndex(owner.count + owner.kView.getStartIndex());
                            owner.kView.setEndIndex(owner.kView.getStartIndex() + owner
                                    .kView.getVisibleCount() - 1);
                            owner.pendingReload = false;
                        }
                    }

                    owner.kView.invalidate();
                }
                owner.uiHandler.sendEmptyMessage(1);
                break;
            }
            case 4: {
                // Nothing is passed when sliceList is null or empty, so the TimeView keeps its
                // previous quote.
                if (owner.sliceList != null && owner.sliceList.size() > 0) {
                    owner.timeView.setQuote((SymbolInfo) owner.sliceList.get(0));
                }
                break;
            }
            case 5: {
                // Requests only while the network is up and resumed is set. pendingReload is
                // raised after the post so the following message 3 shifts the view.
                if (ApiClient.isNetworkAvailable(owner.activity) && owner.resumed) {
                    owner.uiHandler.sendEmptyMessage(0);
                    owner.loadConsolidationList();
                    owner.pendingReload = true;
                }
                break;
            }
        }
    }
}
