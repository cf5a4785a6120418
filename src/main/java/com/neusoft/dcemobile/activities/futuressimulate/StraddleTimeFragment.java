/*
 * Shows a time chart and a quote snapshot for the contract named by the hosting
 * StraddleOrderActivity's title. Two Timers each poll one endpoint every refreshInterval
 * milliseconds, one for chart points through QuotesCallback and one for a snapshot through
 * SelectedContractsCallback; both callbacks post to StraddleTimeHandler, which updates the
 * TimeView. onPause cancels and nulls the timers and tasks, and onResume rebuilds them only when
 * both timers are null. A long press toggles the chart's touch mode through TimeGestureListener.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountRequest;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;
import com.neusoft.dcemobile.uitls.ScreenUtils;
import com.neusoft.dcemobile.views.LongPressLayout;
import com.neusoft.dcemobile.views.TimeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class StraddleTimeFragment extends HandlerFragment
{
  /**
   * Request paths for the two polled endpoints, read by the static load methods.
   */
  static String quotesListPath = "getQuotesList.do";
  static String selectedContractsPath = "getSelectedContractList.do";
  private StraddleOrderActivity straddleActivity;
  private LinearLayout rootView;
  ProgressDialog progressDialog;
  private Timer quotesTimer;
  private Timer selectedTimer;
  private TimerTask quotesTask;
  private TimerTask selectedTask;
  Resources resources;
  /**
   * Replaced by the activity title in onCreateView; both requests send it.
   */
  String contractId = "";
  /**
   * Both lists are created once and refilled in place by the callbacks, so the handler always
   * passes the same list objects on.
   */
  List quotes = new ArrayList();
  List selectedContracts = new ArrayList();
  MarketSnapshotListResponse selectedContractsData;
  AccountRequest quotesData;
  TimeView timeView;
  Handler handler = new StraddleTimeHandler(this);
  private GestureDetector gestureDetector = new GestureDetector(new TimeGestureListener(this));

  /**
   * Called statically by the timer tasks; each run assigns a new AccountRequest before posting, so
   * QuotesCallback parses into that object, and sends the contract id with a fixed sTime of
   * "0900".
   */
  static void loadQuotes(StraddleTimeFragment fragment)
  {
    fragment.quotesData = new AccountRequest();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("contractId", fragment.contractId);
    params.put("sTime", "0900");
    ApiClient.post(quotesListPath, params, new QuotesCallback(fragment));
  }

  /**
   * Sends the contract id under contractIds; SelectedContractsCallback parses the reply into the
   * MarketSnapshotListResponse assigned here.
   */
  static void loadSelectedContracts(StraddleTimeFragment fragment)
  {
    fragment.selectedContractsData = new MarketSnapshotListResponse();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("contractIds", fragment.contractId);
    ApiClient.post(selectedContractsPath, params, new SelectedContractsCallback(fragment));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.straddleActivity = ((StraddleOrderActivity)getActivity());
    this.resources = this.straddleActivity.getResources();
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    this.rootView = (LinearLayout)inflater.inflate(R.layout.straddle_order_time, null);
    this.contractId = this.straddleActivity.getTitleText();
    // Shows the progress dialog at once; message 2 after the first quotes reply hides it.
    this.handler.sendEmptyMessage(0);
    // Chart height: screen height minus the activity's bars and a 50dp margin
    int k = ScreenUtils.getScreenHeight(this.straddleActivity)
        - (int)(this.straddleActivity.bottomBar.getHeight() + this.straddleActivity.centerFrame.getHeight()
            + 50.0F * this.straddleActivity.getResources().getDisplayMetrics().density);
    this.timeView = new TimeView(getActivity());
    this.timeView.setChartHeight(k);
    this.timeView.initPaints();
    LongPressLayout timeLayout = (LongPressLayout)this.rootView.findViewById(R.id.time);
    timeLayout.addView(this.timeView);
    timeLayout.setGestureDetector(this.gestureDetector);
    this.quotesTimer = new Timer();
    this.selectedTimer = new Timer();
    this.quotesTask = new QuotesTask(this);
    this.selectedTask = new SelectedContractsTask(this);
    // Both tasks first run after 100 ms and then repeat; they run on Timer threads, so results
    // reach the views only through handler messages.
    this.quotesTimer.schedule(this.quotesTask, 100L, DceMobileApplication.refreshInterval);
    this.selectedTimer.schedule(this.selectedTask, 100L, DceMobileApplication.refreshInterval);
    return this.rootView;
  }

  @Override
  public final void onPause()
  {
    // A cancelled java.util.Timer cannot schedule again, so both are discarded here and new ones
    // are built in onResume.
    if (this.quotesTimer != null)
    {
      this.quotesTimer.cancel();
      this.quotesTimer.purge();
      this.quotesTimer = null;
    }
    if (this.selectedTimer != null)
    {
      this.selectedTimer.cancel();
      this.selectedTimer.purge();
      this.selectedTimer = null;
    }
    if (this.quotesTask != null)
    {
      this.quotesTask.cancel();
      this.quotesTask = null;
    }
    if (this.selectedTask != null)
    {
      this.selectedTask.cancel();
      this.selectedTask = null;
    }
    super.onPause();
  }

  @Override
  public final void onResume()
  {
    // Both timers are null only after onPause; on the resume that follows onCreateView they are
    // already running, so no second pair starts.
    if ((this.quotesTimer == null) && (this.selectedTimer == null))
    {
      this.quotesTimer = new Timer();
      this.selectedTimer = new Timer();
      this.quotesTask = new QuotesTask2(this);
      this.selectedTask = new SelectedContractsTask2(this);
      this.quotesTimer.schedule(this.quotesTask, 100L, DceMobileApplication.refreshInterval);
      this.selectedTimer.schedule(this.selectedTask, 100L, DceMobileApplication.refreshInterval);
    }
    super.onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }
}
