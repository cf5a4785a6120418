/*
 * Shows one contract's quotes in a flipper with two pages: a time-line chart and a K-line chart.
 * The static viewMode picks the data flow. Mode 0 runs two repeating timer tasks from onCreateView
 * or onResume. Mode 1 loads consolidation bars, then polls with a reload timer. All requests go
 * through ApiClient with callbacks that write into this fragment's package-private fields and post
 * numbered messages to handler5 (QuotesHandler), which updates the charts and the progress dialog.
 * onPause cancels every timer, and onResume creates them again.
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
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionActivity;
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

public final class QuotesFragment extends HandlerFragment {
	/**
	 * Static, so it is shared by all instances: 0 selects time-line timers, 1 selects the K-line
	 * load and poll. resetCounter sets it back to 0.
	 */
	public static int viewMode = 0;
	static String quotesPath = "getQuotesList.do";
	static String contractListPath = "getSelectedContractList.do";
	private float density;
	QuoteBar latestQuote;
	AccountRequest quotesParser;
	MarketDataListResponse quoteListParser;
	MarketSnapshotListResponse selectedContractParser;
	KLineListResponse consolidationParser;
	ShareOptionActivity activity;
	Resources resources;
	TechnicalIndicators quoteSummary;
	boolean resumed;
	MViewFlipper flipper;
	TimeView timeView;
	KView kView;
	/**
	 * Sent as the "count" of each consolidation request. QuotesHandler also adds it to the K-line
	 * start index after a paged load.
	 */
	int pageSize = 100;
	Timer quoteTimer;
	Timer pollTimer;
	Timer refreshTimer;
	TimerTask quoteTask;
	TimerTask pollTask;
	TimerTask refreshTask;
	/**
	 * Empty until onCreateView sets it from the activity's title, before any request is scheduled.
	 */
	String contractId = "";
	List timeLineData = new ArrayList();
	List selectedContracts = new ArrayList();
	ProgressDialog progressDialog;
	private String consolidationPath = "getConsolidationList.do";
	/**
	 * Element 0 is sent as eDate when paging, and QuoteCallback treats the last element as the
	 * newest bar.
	 */
	List consolidationList = new ArrayList();
	/**
	 * True until QuotesHandler's first indicator pass, which scrolls the K-line view to the newest
	 * bars.
	 */
	boolean firstLoad = true;
	
	// 前进、后退View切换的动画
	Animation slideInRight;
	Animation slideOutLeft;
	Animation slideInLeft;
	Animation slideOutRight;
	
	/**
	 * Set by handler message 5 when a page is requested and cleared by message 3 after it shifts
	 * the K-line indices.
	 */
	boolean pendingRefresh = false;
	boolean active = true;
	/**
	 * Replaced by the activity's action text in onCreateView and sent as accType with contract
	 * requests.
	 */
	String accType = "2";
	Handler handler5 = new QuotesHandler(this);
	private LinearLayout root;
	private GestureDetector gestureDetector = new GestureDetector(new FlipGestureListener(this));

	/**
	 * Each call creates a new parser, and QuoteCallback reads it back through the fragment field.
	 * It shares contractListPath with requestSelectedContract but adds type "0" and uses a
	 * different parser and callback.
	 */
	static void requestStockQuote(QuotesFragment fragment) {
		fragment.quoteListParser = new MarketDataListResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", fragment.contractId);
		params.put("accType", fragment.accType);
		params.put("type", "0");
		ApiClient.postWithLoading(fragment.activity, contractListPath, params, new QuoteCallback(fragment));
	}

	/**
	 * The two flags cancel the groups separately: quote covers the quote and refresh timers and
	 * tasks, and poll covers the poll timer and task.
	 */
	final void cancelTimers(boolean quote, boolean poll) {
		if (quote) {
			if (this.quoteTimer != null) {
				this.quoteTimer.cancel();
				this.quoteTimer.purge();
				// Fields are set to null after cancelling because onResume creates timers only
				// when the fields are null.
				this.quoteTimer = null;
			}
			if (this.refreshTimer != null) {
				this.refreshTimer.cancel();
				this.refreshTimer.purge();
				this.refreshTimer = null;
			}
			if (this.quoteTask != null) {
				this.quoteTask.cancel();
				this.quoteTask = null;
			}
			if (this.refreshTask != null) {
				this.refreshTask.cancel();
				this.refreshTask = null;
			}
		}
		if (poll) {
			if (this.pollTimer != null) {
				this.pollTimer.cancel();
				this.pollTimer.purge();
				this.pollTimer = null;
			}
			if (this.pollTask != null) {
				this.pollTask.cancel();
				this.pollTask = null;
			}
		}
	}
	
	/**
	 * The first call sends no eDate. Later calls send the date of the oldest stored bar, with
	 * pageSize as the count.
	 */
	final void loadConsolidation() {
		this.consolidationParser = new KLineListResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractId", this.contractId);
		params.put("count", String.valueOf(this.pageSize));
		if (this.consolidationList != null && this.consolidationList.size() > 0) {
			params.put("eDate", ((QuoteBar) this.consolidationList.get(0)).getDate());
		}
		ApiClient.postWithLoading(this.activity, this.consolidationPath, params, new QuoteListCallback(this));
	}

	static void requestTimeLine(QuotesFragment fragment) {
		fragment.quotesParser = new AccountRequest();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractId", fragment.contractId);
		// The time line is always requested from "0900".
		params.put("sTime", "0900");
		params.put("type", "0");
		ApiClient.postWithLoading(fragment.activity, quotesPath, params, new QuoteDetailCallback(fragment));
	}

	static void requestSelectedContract(QuotesFragment fragment) {
		fragment.selectedContractParser = new MarketSnapshotListResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", fragment.contractId);
		params.put("accType", fragment.accType);
		ApiClient.postWithLoading(fragment.activity, contractListPath, params, new SelectedContractCallback(fragment));
	}
	
    @Override
    public final void resetCounter() {
        viewMode = 0;
    }

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// contractId is already set here because onCreateView runs before onActivityCreated.
		this.activity.titleText.setText(this.resources.getString(R.string.time_line) + this.contractId);
		// Only K-line mode lets the sensor rotate the screen; onCreateView locks it to portrait.
		if (viewMode == 1)
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		// Acts only when the K-line page (child 1) is shown.
		if (this.flipper.getDisplayedChild() != 0
				&& this.flipper.getDisplayedChild() == 1) {
			// 1 is Configuration.ORIENTATION_PORTRAIT: portrait re-enables flipping and resets
			// K-line touch mode, while landscape disables flipping.
			if (newConfig.orientation == 1) {
				KView.resetTouchMode();
				MViewFlipper.setFlipEnabled(true);
			} else {
				MViewFlipper.setFlipEnabled(false);
			}
			this.kView.clearCrossX();
			this.kView.setDisplayMode(getResources().getConfiguration().orientation);
		}
		
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		this.activity = ((ShareOptionActivity) getActivity());
		this.resources = this.activity.getResources();
		this.resumed = true;
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.activity.hideDownButtons();
		this.accType = this.activity.getActionText();
		this.density = this.activity.getResources().getDisplayMetrics().density;
		this.root = ((LinearLayout) inflater.inflate(R.layout.scroll_main_layout, null));
		
		slideInRight = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_right);
		slideOutLeft = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_left);
		
		slideInLeft = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_left);
		slideOutRight = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_right);

		if (ApiClient.isNetworkAvailable(this.activity)) {
			// Message 0 shows the loading dialog, but only when the network is available.
			this.handler5.sendEmptyMessage(0);
		}
		this.flipper = ((MViewFlipper) this.root.findViewById(R.id.viewFlipper1));
        this.flipper.setGestureDetector(this.gestureDetector);

		// Chart height is the screen height minus both bars and a density-scaled margin. For
		// example, with bars of 100 and 80 px, a density of 2 and a 1280 px screen, the K-line
		// height is 1280 − (180 + 120) = 980. The time view uses a 50 dp margin instead.
		int margin = 60;
		int height = (int) (this.activity.bottomBar.getHeight() + this.activity
				.headLayout.getHeight() + margin * this.density);
		height = ScreenUtils.getScreenHeight(this.activity) - height;
		this.kView = new KView(getActivity());
		// The K-line view gets handler5, so it can post messages such as 5 to request older bars.
		this.kView.setHandler(this.handler5);
		this.kView.setHeight(height);
		this.kView.initPaints();

		margin = 50;
		height = (int) (this.activity.bottomBar.getHeight()
				+ this.activity.headLayout.getHeight() + margin * this.density);
		height = ScreenUtils.getScreenHeight(this.activity) - height;
		this.timeView = new TimeView(getActivity());
		this.timeView.setChartHeight(height);
		this.timeView.initPaints();
		((RelativeLayout) this.flipper.getChildAt(0)).addView(this.timeView);
		((RelativeLayout) this.flipper.getChildAt(1)).addView(this.kView);
		this.contractId = ((BaseFragmentActivity) getActivity()).getTitleText();
        // Mode 0 schedules both tasks here. The onResume that follows sees non-null timers and
        // does not create a second pair.
        if (viewMode == 0) {
        	this.quoteTimer = new Timer();
    		this.refreshTimer = new Timer();
    		this.quoteTask = new ViewRefreshTask(this);
    		this.refreshTask = new TimeRefreshTask(this);
    		this.quoteTimer.schedule(quoteTask, 100, DceMobileApplication.refreshInterval);
		    this.refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
        } else if (viewMode == 1) {
        	// Mode 1 only loads bars here; onResume starts the poll timer.
        	loadConsolidation();
        }
	    return this.root;
    }

	@Override
	public final void onDestroy() {
		// Puts viewMode back to 0, so the next instance starts in time-line mode.
		resetCounter();
		this.resumed = false;
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops every timer so no task runs while paused. Nulling them lets onResume reschedule.
		cancelTimers(true, true);
		MViewFlipper.setFlipEnabled(true);
		if (this.kView != null) {
			KView.clearTouchMode();
        }
		if (this.timeView != null) {
			TimeView.resetTouchMode();
        }
	}

	@Override
	public final void onResume() {
        if (viewMode == 0) {
        	// Needs both timers to be null, which holds after cancelTimers(true, …).
        	if (this.quoteTimer == null && this.refreshTimer == null) {
        		this.quoteTimer = new Timer();
        		this.refreshTimer = new Timer();
        		this.quoteTask = new QuoteViewRefreshTask(this);
        		this.refreshTask = new QuoteTimeRefreshTask(this);
                this.quoteTimer.schedule(quoteTask, 100, DceMobileApplication.refreshInterval);
        	    this.refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
        	}
        } else if (viewMode == 1) {
        	if (this.pollTimer == null) {
        		this.pollTimer = new Timer();
        		this.pollTask = new ReloadTask(this);
                this.pollTimer.schedule(pollTask, 100, DceMobileApplication.refreshInterval);
        	}
        }
		super.onResume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
