/*
 * Shows a straddle intraday chart for the contract passed in the intent's contractNO extra, and
 * refreshes it on two timers. onCreate builds the TimeView and sizes it to the screen. It wires
 * the back button, the long-press gesture and the pull-down popup that adds or removes the
 * contract in contract_no. It then schedules the quotes and contract-list tasks. Those tasks post
 * through callbacks that fill quotes and contracts, and the callbacks send message 2 or 4 to
 * handler, which updates the chart. onPause cancels both timers and onResume rebuilds them.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.response.AccountRequest;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.ScreenUtils;
import com.neusoft.dcemobile.views.LongPressLayout;
import com.neusoft.dcemobile.views.TimeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 交易合约跨式分时图
 * 
 */
public class StraddleTimeActivity extends BaseActivity {

	/***
	 * 分时图的自定义View
	 */
	TimeView timeView;

	/***
	 * 标题
	 */
	private TextView titleText;

	// 导航菜单按钮
	private Button navMenuButton;

	/***
	 * 返回上一级按钮
	 */
	private Button backButton;

	/***
	 * 标题查询按钮
	 */
	private Button searchButton;

	/***
	 * 标题下拉动画
	 */
	private ImageView downImage;

	/**
	 * Package-visible because PopupOpenClickListener uses its screen position and size to place
	 * the popup.
	 */
	Button pullDownButton;

	// -------分时线图数据获取相关-------------
	ProgressDialog progressDialog;

	/**
	 * Replaced with a new instance by each quotes task run before its request;
	 * StraddleQuotesCallback parses into whichever instance is current.
	 */
	AccountRequest quotesModel;

	/**
	 * Replaced by each contract-list task run; StraddleContractListCallback parses into the
	 * current instance.
	 */
	MarketSnapshotListResponse contractListModel;

	/**
	 * Created with the activity itself, so StraddleProgressHandler can reach the dialog, chart and
	 * lists.
	 */
	Handler handler = new StraddleProgressHandler(this);

	/**
	 * One timer per data stream. Both are null after onPause, and onResume uses that as its signal
	 * to reschedule.
	 */
	private Timer quotesTimer, listTimer;
	private TimerTask quotesTask, listTask;

	/***
	 * 请求分时线图数据路径
	 */
	static String quotesPath = "getQuotesList.do";
	/***
	 * 请求选定交易合约数据路径
	 */
	static String selectedListPath = "getSelectedContractList.do";

	/***
	 * 保存交易合约存储key字串变量
	 */
	static String contractNoKey = "contract_no";

	// PopupWindow对象
	PopupWindow popupWindow;
	// 自定义布局
	LinearLayout popupLayout;

	/**
	 * Popup item label, switched between add and cancel text by PopupOpenClickListener.
	 */
	TextView addOptionalText;

	private LinearLayout addOptionalLayout;

	/**
	 * Forwarded to LongPressLayout in onCreate, so long presses on the chart reach
	 * StraddleGestureListener.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new StraddleGestureListener(this));

	/**
	 * Starts as "" and is replaced in onCreate by the contractNO extra, which is null if the
	 * intent lacks it.
	 */
	String contractId = "";

	/**
	 * Written by PopupOpenClickListener and read by PopupAddClickListener to choose between
	 * removing and adding.
	 */
	boolean selected;

	/**
	 * Chart points, cleared and refilled by StraddleQuotesCallback only when a response has data.
	 */
	List quotes = new ArrayList();

	/**
	 * Contract snapshots; StraddleProgressHandler shows only the first element on the chart.
	 */
	List contracts = new ArrayList();

	Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		resources = getResources();

		setContentView(R.layout.straddle_time);

		// Must be read before the timers are scheduled, because every task sends contractId.
		contractId = this.getIntent().getStringExtra("contractNO");
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Message 0 shows the loading dialog until the first quotes response triggers message 2
		// and then 1.
		handler.sendEmptyMessage(0);

		// Chart height is the screen height minus 70 px and 48 dp; at 1920 px and density 3: 1920
		// - (70 + 144) = 1706.
		float h = ScreenUtils.getScreenHeight(this) - (70 + 48
				* this.getResources().getDisplayMetrics().density);

		timeView = new TimeView(this);
		timeView.setChartHeight((int) h);
		timeView.initPaints();
		LongPressLayout scrollView = (LongPressLayout) findViewById(R.id.time);
		scrollView.addView(timeView);
		scrollView.setGestureDetector(gestureDetector);

		titleText = (TextView) findViewById(R.id.titleTxt);
		titleText.setText(resources.getString(R.string.fs_fs));
		navMenuButton = (Button) findViewById(R.id.titleNavMenuBtn);
		navMenuButton.setVisibility(View.INVISIBLE);
		backButton = (Button) findViewById(R.id.titleBackBtn);
		backButton.setOnClickListener(new StraddleBackClickListener(this));
		// 设置查询按钮不可见
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setVisibility(View.INVISIBLE);
		downImage = (ImageView) findViewById(R.id.downImage);
		downImage.setVisibility(View.INVISIBLE);

		pullDownButton = (Button) findViewById(R.id.titlePullDownBtn);

		// 加载弹出菜单布局
		View popupView = LayoutInflater.from(
				this).inflate(R.layout.popup, null);
		popupLayout = (LinearLayout) popupView
				.findViewById(R.id.popupLayout);
		addOptionalText = (TextView) popupLayout
				.findViewById(R.id.add_optional_txt);
		addOptionalLayout = (LinearLayout) popupLayout
				.findViewById(R.id.add_optional_lyout);
		// 创建PopupWindow对象，指定宽度和高度
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		addOptionalLayout.setOnClickListener(new PopupAddClickListener(this));

		pullDownButton.setOnClickListener(new PopupOpenClickListener(this));

		this.quotesTimer = new Timer();
		this.listTimer = new Timer();

		quotesTask = new QuotesRefreshTask(this);// 两个任务分别刷新分时数据与合约数据
		listTask = new ContractListRefreshTask(this);

		// Each task first runs after 100 ms and then repeats every refreshInterval ms on its own
		// timer thread.
		quotesTimer.schedule(quotesTask, 100, DceMobileApplication.refreshInterval);
		listTimer.schedule(listTask, 100, DceMobileApplication.refreshInterval);
	}

	@Override
	public void onPause() {
		// Cancelling and then nulling both timers stops background requests while the screen is
		// hidden, and it is the state onResume checks.
		if (this.quotesTimer != null) {
			this.quotesTimer.cancel();
			this.quotesTimer.purge();
			this.quotesTimer = null;
		}
		if (this.listTimer != null) {
			this.listTimer.cancel();
			this.listTimer.purge();
			this.listTimer = null;
		}

		// Cancelled tasks cannot be scheduled again, so onResume creates new QuotesResumeTask and
		// ContractListResumeTask objects.
		if (this.quotesTask != null) {
			this.quotesTask.cancel();
			this.quotesTask = null;
		}

		if (this.listTask != null) {
			this.listTask.cancel();
			this.listTask = null;
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		// Right after onCreate both timers are still set, so this branch only runs after onPause;
		// that keeps the first onResume from scheduling a second pair.
		if (this.quotesTimer == null && this.listTimer == null) {
			quotesTimer = new Timer();
			listTimer = new Timer();
			quotesTask = new QuotesResumeTask(this);
			listTask = new ContractListResumeTask(this);
			quotesTimer.schedule(quotesTask, 100, DceMobileApplication.refreshInterval);
			listTimer.schedule(listTask, 100, DceMobileApplication.refreshInterval);
		}
		super.onResume();
	}

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
}
