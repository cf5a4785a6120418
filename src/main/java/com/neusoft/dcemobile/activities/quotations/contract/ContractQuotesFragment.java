/*
 * Shows one contract's market data on a two-page flipper: page 0 is an intraday time view, page 1
 * a K-line view. The page in use is kept in the static viewMode. Page 0 is fed by two Timers
 * polling the quotes list and the contract snapshot. Page 1 is fed by paged history requests plus
 * a Timer that merges the newest bar into trendHistory. Poll tasks and JSON callbacks in this
 * package write the response, list and timer fields directly, and all UI work goes through
 * messages to the handler h. Timers stop in onPause and are recreated in onResume for the current
 * page.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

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

public final class ContractQuotesFragment extends HandlerFragment
{
    ContractActivity activity;
    TechnicalIndicators chartData;
    ProgressDialog progressDialog;
    // 实时行情
    AccountRequest quotesResponse;
    /**
     * Each response object is replaced by its poll task or by loadConsolidation before a request,
     * then filled by the matching callback.
     */
    MarketSnapshotListResponse contractListResponse;
    // K线
    KLineListResponse consolidationResponse;
    MarketDataListResponse trendResponse;

    private LinearLayout contentLayout;
    MViewFlipper viewFlipper;
    TimeView timeView;
    KView kView;
    /**
     * Gestures go to ContractGestureListener, which flips pages and toggles chart touch modes.
     */
    private GestureDetector gestureDetector = new GestureDetector(new ContractGestureListener(this));

    /**
     * cancelTimers nulls these fields after cancelling, and onResume uses null to decide whether
     * polling must restart.
     */
    Timer quotesTimer;
    Timer contractTimer;
    TimerTask quotesTask;
    TimerTask contractTask;
    Timer consolidationTimer;
    TimerTask trendTask;
    Resources r;

    Animation slideInRight;
    Animation slideOutLeft;
    Animation slideInLeft;
    Animation slideOutRight;

    /**
     * Relative endpoint paths passed to ApiClient; the poll tasks read the static ones directly.
     */
    static String quotesUrl = "getQuotesList.do";
    static String contractUrl = "getSelectedContractList.do";
    private String consolidationUrl = "getConsolidationList.do";
    /**
     * Static index of the shown page: 0 is the time view, 1 the K-line. onDestroy and resetCounter
     * set it back to 0.
     */
    public static int viewMode = 0;

    /**
     * K-line bars, oldest first: older pages are inserted at index 0, and the newest bar is
     * appended or replaced at the end.
     */
    List trendHistory = new ArrayList();
    QuoteBar latestContract;

    /**
     * Paging state. firstLoad places the window at the newest bars once, and pageSize is the
     * number of bars per request. isLoadingMore marks a pending older page, and isHasMore is
     * cleared when a page comes back short or empty.
     */
    boolean firstLoad = true;
    int pageSize = 100;
    boolean isLoadingMore = false;
    boolean isHasMore = true;
    String contractId = "";

    List quotes = new ArrayList<>();
    List contracts = new ArrayList<>();
    /**
     * True from onCreateView until onDestroy; the handler shows or dismisses the dialog only while
     * it is set.
     */
    boolean active;

    /**
     * Receives message codes 0 to 5 from tasks, callbacks and gestures and runs the matching UI
     * work.
     */
    Handler h = new ContractQuotesHandler(this);

    @Override public final void resetCounter()
    {
        viewMode = 0;
    }

    @Override public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (viewMode == 1)
        {
            // onCreateView, which runs before this, forced portrait; on the K-line page the sensor
            // setting replaces it.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override public final void onConfigurationChanged(Configuration config)
    {

        // Only the K-line page reacts. Portrait resets the K-line touch mode and re-enables
        // flipping, while landscape disables flipping.
        if (viewFlipper.getDisplayedChild() == 0)
        {

        }
        else if (viewFlipper.getDisplayedChild() == 1)
        {
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                kView.resetTouchMode();
                MViewFlipper.setFlipEnabled(true);
            }
            else
            {
                MViewFlipper.setFlipEnabled(false);
            }
            kView.clearCrossX();
            // The Configuration orientation constant itself is passed as the display mode.
            kView.setDisplayMode(getResources().getConfiguration().orientation);
        }

    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = (ContractActivity) getActivity();
        r = activity.getResources();
        active = true;
        // Starts in portrait; onActivityCreated switches to sensor orientation if the K-line page
        // is current.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.hideSearchButtons();
        contentLayout = (LinearLayout) inflater.inflate(R.layout.scroll_main_layout, null);

        slideInRight = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
        slideOutLeft = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left);
        slideInLeft = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
        slideOutRight = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);

        if (ApiClient.isNetworkAvailable(activity))
        {
            h.sendEmptyMessage(0);
        }
        //  view切换器,实现切换view做动画
        viewFlipper = (MViewFlipper) contentLayout.findViewById(R.id.viewFlipper1);

        viewFlipper.setGestureDetector(gestureDetector);
        // K-line height is screen height minus header height and 60 dp in pixels. With a 1920 px
        // screen, a 150 px header and density 3 this is 1920 - (150 + 180) = 1590.
        int kViewHeight = ScreenUtils.getScreenHeight(activity) - (int) (activity.headLayout.getHeight() + 60 * activity.getResources().getDisplayMetrics().density);
        kView = new KView(getActivity());
        kView.setHandler(h);
        kView.setHeight(kViewHeight);
        kView.initPaints();

        // The time view subtracts 50 dp instead, so the same example gives 1920 - 300 = 1620. This
        // local int shadows the handler field h for the rest of the method.
        int h = ScreenUtils.getScreenHeight(activity) - (int) (activity.headLayout.getHeight() + 50 * activity.getResources().getDisplayMetrics().density);
        timeView = new TimeView(getActivity());
        timeView.setChartHeight(h);
        timeView.initPaints();

        ((RelativeLayout) viewFlipper.getChildAt(0)).addView(timeView);
        ((RelativeLayout) viewFlipper.getChildAt(1)).addView(kView);

        // Page 0 starts both realtime polls, first after 100 ms and then every refreshInterval ms.
        // Page 1 requests the newest history page, whose callback starts the K-line poll.
        if (viewMode == 0)
        {
            quotesTimer = new Timer();
            contractTimer = new Timer();
            quotesTask = new QuotesPollTask(this);
            contractTask = new ContractPollTask(this);
            quotesTimer.schedule(quotesTask, 100, DceMobileApplication.refreshInterval);
            contractTimer.schedule(contractTask, 100, DceMobileApplication.refreshInterval);
        }
        else if (viewMode == 1)
        {
            loadConsolidation();
        }

        contractId = activity.getContractNo();
        activity.titleTxt.setText(r.getString(R.string.time_line) + contractId);

        return contentLayout;
    }

    /**
     * Requests pageSize bars for the contract, passing the oldest held bar's date as eDate, or no
     * date when history is empty. ConsolidationCallback prepends the result while isHasMore holds.
     */
    final void loadConsolidation()
    {
        // A fresh response per request, since the callback parses into this field.
        consolidationResponse = new KLineListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", contractId);
        params.put("count", String.valueOf(pageSize));
        if (trendHistory != null && trendHistory.size() > 0)
        {
            params.put("eDate", ((QuoteBar) trendHistory.get(0)).getDate());
        }
        ApiClient.postWithLoading(activity, consolidationUrl, params, new ConsolidationCallback(this));
    }

    /**
     * Stops the realtime polls when realtime is true and the K-line poll when consolidation is
     * true. Timers are cancelled, purged of cancelled tasks and nulled, because a cancelled Timer
     * cannot be scheduled again and onResume tests for null.
     */
    final void cancelTimers(boolean realtime, boolean consolidation)
    {
        if (realtime)
        {
            if (quotesTimer != null)
            {
                quotesTimer.cancel();
                quotesTimer.purge();
                quotesTimer = null;
            }
            if (contractTimer != null)
            {
                contractTimer.cancel();
                contractTimer.purge();
                contractTimer = null;
            }
            if (quotesTask != null)
            {
                quotesTask.cancel();
                quotesTask = null;
            }
            if (contractTask != null)
            {
                contractTask.cancel();
                contractTask = null;
            }
        }
        if (consolidation)
        {
            if (consolidationTimer != null)
            {
                consolidationTimer.cancel();
                consolidationTimer.purge();
                consolidationTimer = null;
            }
            if (trendTask != null)
            {
                trendTask.cancel();
                trendTask = null;
            }
        }
    }

    @Override public final void onDestroy()
    {
        // Resetting viewMode makes the next view creation start on the time-line page. Clearing
        // active stops later messages from touching the dialog.
        viewMode = 0;
        active = false;
        super.onDestroy();
    }

    @Override public final void onPause()
    {
        super.onPause();
        // All polls stop while paused and both charts' touch modes are reset, so flipping works
        // again after resume.
        cancelTimers(true, true);
        MViewFlipper.setFlipEnabled(true);
        if (kView != null)
        {
            kView.clearTouchMode();
        }
        if (timeView != null)
        {
            timeView.resetTouchMode();
        }
    }

    @Override public final void onResume()
    {
        // Restarts only the polls of the shown page, and only when its timers are null. A resume
        // right after onCreateView therefore does not double the page 0 polls.
        if (viewMode == 0)
        {
            if (quotesTimer == null && contractTimer == null)
            {
                quotesTimer = new Timer();
                contractTimer = new Timer();
                quotesTask = new ResumeQuotesTask(this);
                contractTask = new ResumeContractTask(this);
                quotesTimer.schedule(quotesTask, 100, DceMobileApplication.refreshInterval);
                contractTimer.schedule(contractTask, 100, DceMobileApplication.refreshInterval);
            }
        }
        else if (viewMode == 1)
        {
            // On page 1 this timer may later be replaced by ConsolidationCallback, which cancels
            // any existing one first.
            if (consolidationTimer == null)
            {
                consolidationTimer = new Timer();
                trendTask = new TrendPollTask(this);
                consolidationTimer.schedule(trendTask, 100, DceMobileApplication.refreshInterval);
            }
        }
        super.onResume();
    }

    @Override public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

}
