/*
 * Shows a futures contract's intraday time chart and K-line chart on the two pages of a flipper
 * and keeps them fed from the server. The static mode picks the data path: in mode 0 onCreateView
 * starts two timers that repeat the status and quote refresh tasks, and in mode 1 it loads the
 * consolidation list once and onResume adds a periodic list refresh. Each request method builds
 * RequestParams from appId, the shared contractId and, per method, accountType or count, then
 * posts them through ApiClient with a callback that receives this fragment. onPause stops the
 * timers through cancelTimers, and onResume rebuilds only the ones left null, so the two must stay
 * in step.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountRequest;
import com.neusoft.dcemobile.api.response.KLineListResponse;
import com.neusoft.dcemobile.api.response.MarketDataListResponse;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.uitls.ScreenUtils;
import com.neusoft.dcemobile.uitls.TechnicalIndicators;
import com.neusoft.dcemobile.views.KView;
import com.neusoft.dcemobile.views.MViewFlipper;
import com.neusoft.dcemobile.views.TimeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class FuturesQuotesFragment extends HandlerFragment {
    Animation slideInRight;
    Animation slideInLeft;
    Animation slideOutRight;
    Animation slideOutLeft;
    /**
     * True from onCreateView until onDestroy.
     */
    boolean active;
    /**
     * Static, so every instance shares it and it outlives a single fragment; onDestroy and
     * resetCounter put it back to 0, and onCreateView, onActivityCreated and onResume branch on
     * it.
     */
    public static int mode = 0;
    KView kView;
    /**
     * Sent as the count parameter of the consolidation request, as the string "100".
     */
    int count = 100;
    /**
     * Empty until onCreateView copies the activity's title text into it; every request sends it.
     */
    String contractId = "";
    FuturesSimulateActivity activity;
    private float density;
    Resources displayResources;
    List quotes = new ArrayList();
    List sliceList = new ArrayList();
    KLineListResponse consolidationRequest;
    private LinearLayout contentLayout;
    private String consolidationPath = "getConsolidationList.do";
    /**
     * Only index 0 is read here, and its date becomes eDate in loadConsolidationList.
     */
    List klineData = new ArrayList();
    QuoteBar contractInfo;
    boolean firstLoad = true;
    boolean pendingReload = false;
    boolean resumed = true;
    MViewFlipper flipper;
    ProgressDialog progressDialog;
    /**
     * Replaced in onCreateView by the activity's action text and sent as accType.
     */
    String accountType = "2";
    AccountRequest accountRequest;
    static String quotesPath = "getQuotesList.do";

    static String selectedContractsPath = "getSelectedContractList.do";
    MarketSnapshotListResponse positionRequest;
    TimerTask refreshTask;
    /**
     * Each timer is paired with its task; cancelTimers nulls both, and that null is how onResume
     * tells that a schedule is stopped.
     */
    Timer quoteTimer;
    Timer klineTimer;
    Timer refreshTimer;
    TimerTask quoteTaskA;
    TimerTask quoteTaskB;
    TimeView timeView;
    MarketDataListResponse quoteRequest;
    TechnicalIndicators quoteSummary;
    /**
     * Also handed to KView in onCreateView, so the chart posts to this same handler.
     */
    Handler uiHandler = new QuotesUiHandler(this);

    /**
     * Attached to the flipper in onCreateView, so swipes on either chart page go through
     * FutureGestureListener.
     */
    private GestureDetector gestureDetector = new GestureDetector(new FutureGestureListener(this));

    /**
     * Sends the same parameters as refreshSelectedContracts but stores a fresh
     * MarketDataListResponse and answers through ChartDataCallback instead.
     */
    static void loadSelectedContracts(final FuturesQuotesFragment fragment) {
        fragment.quoteRequest = new MarketDataListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractIds", fragment.contractId);
        params.put("accType", fragment.accountType);
        params.put("type", "0");
        ApiClient.postWithLoading(fragment.activity, selectedContractsPath, params, new
                ChartDataCallback(fragment));
    }

    /**
     * The flags stop the two groups independently: cancelQuotes ends the two mode-0 timers and
     * their tasks, and cancelRefreshes ends the mode-1 list refresh. Every field is nulled after
     * cancel because onResume only reschedules a group whose timers are null; a cancelled timer
     * left in its field would make onResume skip the restart.
     */
    final void cancelTimers(final boolean cancelQuotes, final boolean cancelRefreshes) {
        if (cancelQuotes) {
            if (quoteTimer != null) {
                quoteTimer.cancel();
                quoteTimer.purge();
                quoteTimer = null;
            }

            if (klineTimer != null) {
                klineTimer.cancel();
                klineTimer.purge();
                klineTimer = null;
            }

            if (quoteTaskA != null) {
                quoteTaskA.cancel();
                quoteTaskA = null;
            }

            if (quoteTaskB != null) {
                quoteTaskB.cancel();
                quoteTaskB = null;
            }
        }

        if (cancelRefreshes) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }

            if (refreshTask != null) {
                refreshTask.cancel();
                refreshTask = null;
            }
        }
    }

    /**
     * Sends contractId and count (100); when klineData holds bars, the date of the one at index 0
     * goes out as eDate, while a null or empty list sends no eDate. The reply goes to
     * ListLoadCallback.
     */
    final void loadConsolidationList() {
        consolidationRequest = new KLineListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", this.contractId);
        params.put("count", String.valueOf(this.count));
        if (klineData != null && klineData.size() > 0) {
            params.put("eDate", ((QuoteBar) this.klineData.get(0)).getDate());
        }

        ApiClient.postWithLoading(this.activity, this.consolidationPath, params, new
                ListLoadCallback(this));
    }

    static void loadQuotes(final FuturesQuotesFragment fragment) {
        fragment.accountRequest = new AccountRequest();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", fragment.contractId);
        params.put("sTime", "0900");
        ApiClient.postWithLoading(fragment.activity, quotesPath, params, new
                ListUpdateCallback(fragment));
    }

    static void refreshSelectedContracts(final FuturesQuotesFragment fragment) {
        fragment.positionRequest = new MarketSnapshotListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractIds", fragment.contractId);
        params.put("accType", fragment.accountType);
        params.put("type", "0");
        ApiClient.postWithLoading(fragment.activity, selectedContractsPath, params, new
                FutureListCallback(fragment));
    }

    /**
     * Only resets the shared mode to 0; timers that are already running are left alone.
     */
    @Override
    public final void resetCounter() {
        FuturesQuotesFragment.mode = 0;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity.titleText.setText(new StringBuilder(String.valueOf(this
                .displayResources.getString(R.string.time_line))).append(this.contractId)
                .toString());
        if (FuturesQuotesFragment.mode != 1) {
            return;
        }

        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        if (this.flipper.getDisplayedChild() == 0) {
            return;
        }

        if (this.flipper.getDisplayedChild() != 1) {
            return;
        }

        if (newConfig.orientation == 1) {
            this.kView.resetTouchMode();
            MViewFlipper.setFlipEnabled(true);
        } else {
            MViewFlipper.setFlipEnabled(false);
        }

        this.kView.clearCrossX();
        this.kView.setDisplayMode(getResources().getConfiguration().orientation);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup
            container, final Bundle savedInstanceState) {
        // Set first, because every later step reads the activity.
        this.activity = ((FuturesSimulateActivity) this.getActivity());
        this.displayResources = this.activity.getResources();
        this.active = true;
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.accountType = this.activity.getActionText();
        this.activity.hideSearchButton();
        this.density = this.activity.getResources().getDisplayMetrics().density;
        this.contentLayout = ((LinearLayout) inflater.inflate(R.layout.scroll_main_layout, null));
        this.slideInRight = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_right);
        this.slideOutLeft = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_left);
        this.slideInLeft = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_left);
        this.slideOutRight = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_right);
        // Message 0 is posted only when ApiClient reports a network.
        if (ApiClient.isNetworkAvailable(this.activity)) {
            this.uiHandler.sendEmptyMessage(0);
        }

        this.flipper = ((MViewFlipper) this.contentLayout.findViewById(R.id.viewFlipper1));
        this.flipper.setGestureDetector(this.gestureDetector);
        // The K chart gets the screen height minus the bottom bar, the head layout and 60 dp. With
        // density 2, a 1280 px screen, a 100 px bar and a 96 px head, that is 1280 - (int)(100 +
        // 96 + 120) = 964.
        int chartHeight = com.neusoft.dcemobile.uitls.ScreenUtils.getScreenHeight(this.activity) - (((int) (((float) this
                .activity.bottomBar.getHeight()) + this.activity.headLayout.getHeight() +
                this.density * 60)));
        this.kView = new KView(this.activity);
        this.kView.setHandler(this.uiHandler);
        this.kView.setHeight(chartHeight);
        this.kView.initPaints();
        // The time view reserves 50 dp instead, so the same figures give 1280 - (int)(100 + 96 +
        // 100) = 984.
        chartHeight = ScreenUtils.getScreenHeight(this.activity) - ((int) (this.density * 50 + (((float) this
                .activity.bottomBar.getHeight()) + ((float) this.activity.headLayout
                .getHeight()))));
        this.timeView = new TimeView(this.activity);
        this.timeView.setChartHeight(chartHeight);
        this.timeView.initPaints();
        ((RelativeLayout) this.flipper.getChildAt(0)).addView(this.timeView);
        ((RelativeLayout) this.flipper.getChildAt(1)).addView(this.kView);
        // Filled before the timers start or the consolidation load is sent, so the first requests
        // already carry it.
        this.contractId = this.activity.getTitleText();
        if (FuturesQuotesFragment.mode == 0) {
            this.quoteTimer = new Timer();
            this.klineTimer = new Timer();
            this.quoteTaskA = new StatusRefreshTask(this);
            this.quoteTaskB = new QuoteRefreshTask(this);
            // Both tasks first run after 100 ms and then repeat every refreshInterval ms, each on
            // its own Timer thread.
            this.quoteTimer.schedule(this.quoteTaskA, 100, DceMobileApplication.refreshInterval);
            this.klineTimer.schedule(this.quoteTaskB, 100, DceMobileApplication.refreshInterval);
        } else if (FuturesQuotesFragment.mode == 1) {
            // A one-off load; the periodic refresh for mode 1 is started in onResume.
            this.loadConsolidationList();
        }

        return this.contentLayout;
    }

    @Override
    public final void onDestroy() {
        // The next fragment starts in mode 0 unless the mode is set again.
        FuturesQuotesFragment.mode = 0;
        this.active = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops both groups, so no request is fired while the fragment is paused.
        this.cancelTimers(true, true);
        // Flipping is turned back on because landscape may have turned it off in
        // onConfigurationChanged.
        MViewFlipper.setFlipEnabled(true);
        if (this.kView != null) {
            this.kView.clearTouchMode();
        }

        if (this.timeView == null) {
            return;
        }

        this.timeView.resetTouchMode();
    }

    @Override
    public final void onResume() {
        // On the first resume in mode 0, the timers from onCreateView are still set, so nothing is
        // doubled. After onPause has nulled both, the retry variants of the two tasks are
        // scheduled instead.
        if (FuturesQuotesFragment.mode == 0) {
            if (this.quoteTimer == null && this.klineTimer == null) {
                this.quoteTimer = new Timer();
                this.klineTimer = new Timer();
                this.quoteTaskA = new StatusRefreshRetryTask(this);
                this.quoteTaskB = new QuoteRefreshRetryTask(this);
                this.quoteTimer.schedule(this.quoteTaskA, 100, DceMobileApplication.refreshInterval);
                this.klineTimer.schedule(this.quoteTaskB, 100, DceMobileApplication.refreshInterval);
            }
        } else if (FuturesQuotesFragment.mode == 1) {
            // Only one list refresh is kept, because a new timer is created only while the field
            // is null.
            if (this.refreshTimer == null) {
                this.refreshTimer = new Timer();
                this.refreshTask = new ListRefreshTask(this);
                this.refreshTimer.schedule(this.refreshTask, 100, DceMobileApplication.refreshInterval);
            }
        }

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
