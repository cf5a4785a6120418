/*
 * Hosts the share-option trading screens: a sliding menu whose content is the title, tab bar and
 * center area, and whose side menu holds a contract menu fragment. onCreate reads the contract and
 * account extras, chooses the center fragment from toType, builds the "more" and "add" popup
 * windows, wires the tabs and buttons to helper listeners, and starts a repeating timer task.
 * Fragments call back through IndexCallback to swap the center fragment, open the bottom search
 * panel with a wheel picker, and show or hide loading. Shared state (currentFragment,
 * panelVisible, needRefresh, selectedType, paramMap) is read by these callbacks and by the
 * handler.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexCallback;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.activities.base.SimulateBaseActivity;
import com.neusoft.dcemobile.activities.futuressimulate.CalendarFragment;
import com.neusoft.dcemobile.activities.futuressimulate.ContractInfoFragment;
import com.neusoft.dcemobile.activities.futuressimulate.ContractListFragment;
import com.neusoft.dcemobile.activities.futuressimulate.ContractParamFragment;
import com.neusoft.dcemobile.activities.futuressimulate.DealListFragment;
import com.neusoft.dcemobile.activities.futuressimulate.DeliveryMatchFragment;
import com.neusoft.dcemobile.activities.futuressimulate.FundFragment;
import com.neusoft.dcemobile.activities.futuressimulate.MemberListFragment;
import com.neusoft.dcemobile.activities.futuressimulate.OrdersFragment;
import com.neusoft.dcemobile.activities.futuressimulate.PositionFragment;
import com.neusoft.dcemobile.activities.futuressimulate.PositionRankingFragment;
import com.neusoft.dcemobile.activities.futuressimulate.QuotesFragment;
import com.neusoft.dcemobile.activities.futuressimulate.TurnCashFragment;
import com.neusoft.dcemobile.activities.quotations.contract.ContractMenuFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.OrderStatusResponse;
import com.neusoft.dcemobile.api.response.ResultResponse;
import com.neusoft.dcemobile.model.TradeRecord;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.PreferencesHelper;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.SlidingMenu;
import com.neusoft.dcemobile.views.wheel.WheelPicker;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both click and touch listeners itself, so onClick and onTouch dispatch on view id.
 */
public class ShareOptionActivity extends SimulateBaseActivity implements View.OnClickListener, View.OnTouchListener, IndexCallback {
	/**
	 * Titles from R.array.contract_menu, read by onIndexSelected as menuTitles[type - 1], so the
	 * array needs at least eight entries for indices 1 to 8.
	 */
	private String[] menuTitles;
	FragmentTransaction transaction;
	Resources resources;
	private SlidingMenu slidingMenu;
	private ContractMenuFragment quoteFragment;
	private DceMobileApplication app;

	/**
	 * Search field kind set by onFieldAction; loadWheelData reacts only to 3 and 7.
	 */
	private int selectedType;
	private HashMap paramMap;
	/**
	 * Set only by onFieldActionWithValue; onFieldAction leaves the previous value in place, so
	 * type 7 may reuse a stale begin value.
	 */
	private String extraParam;

	/** 搜索参数输入框 */
	private EditText fromInput;

	private EditText toInput;
	private LinearLayout monthPickerLayout;
	private LinearLayout timePickerLayout;
	private WheelPicker wheelPicker;

	TextView orderTab;
	TextView quotationTab;
	TextView homeTab;
	TextView moreTab;

	PopupWindow morePopup;
	TextView marketStatusText;

	private TextView guaDanText;
	private TextView dealText;
	private TextView positionText;
	private TextView fundText;
	private TextView exerciseText;
	private TextView outText;

	LinearLayout morePopLayout;

	// 添加提醒浮窗相关UI
	PopupWindow addPopup;
	/**
	 * Tracked by hand because onBackPressed tests it instead of addPopup.isShowing(); only
	 * showAddPopup and dismissAddPopup change it.
	 */
	boolean addPopupShowing;
	LinearLayout addPopupLayout;
	TextView addOptionalText;
	private LinearLayout addOptionalLayout;
	private LinearLayout addToYourselfLayout;

	private Button titleBackButton;
	Button pullDownButton;

	Button navMenuButton;
	// 合约号
	public String contractNo;
	// 账户类型
	public String accountType;
	// 品种id
	public String varietyId;
	// 行权价格
	public String strikePrice;
	// 品种名称
	public String varietyName;
	public LinearLayout bottomBar;
	public RelativeLayout headLayout;
	public TextView titleText;
	/**
	 * Replaced in onCreate by the "toType" intent extra, so this default of "0" does not take
	 * effect there.
	 */
	public String toType = "0";
	boolean selfSelected;

	// 持仓信息
	TradeRecord holdInfo;

	private View mainFrame;
	private View centerFrame;
	private View titleFrame;
	private View contractFrame;
	private SimpleCallback listener;
	private RelativeLayout panelContainer;
	Panel bottomPanel;
	private Button confirmButton;
	private Button cancelButton;
	private Button searchButton;
	private RelativeLayout progressBar;
	RelativeLayout noNetworkLayout;
	private ImageView downImage;
	/**
	 * Read by onStartLoad and refreshSearch to choose between closing and opening the bottom
	 * panel.
	 */
	boolean panelVisible;
	/**
	 * Set whenever the search panel is closed by a confirm or an outside action; cleared through
	 * clearNeedRefresh.
	 */
	boolean needRefresh;
	/**
	 * Center fragment that replaceCenterFragment commits; also decides which tab is highlighted
	 * after popups close.
	 */
	HandlerFragment currentFragment;
	private Timer refreshTimer;

	private TimerTask refreshTask;
	/** 合约编号 */
	static String contractNoKey = "contract_no";

	/**
	 * Replaced with a fresh instance on each requestMarketStatus call.
	 */
	OrderStatusResponse marketStatusModel;
	/** 获取市场状态的请求地址 */
	String marketStatusUrl = "getMrkStatus.do";
	/** 提交提醒请求 */
	ResultResponse alarmRequest;
	/** 提交提醒的请求接口 */
	String insertAlarmUrl = "insertAlarm.do";
	/**
	 * Screen density, read once in onCreate.
	 */
	float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this activity with the collector before super.onCreate runs, so it is tracked
		// even if setup below throws.
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.futuressimulate_layout);
		Intent intent = getIntent();
		resources = this.getResources();
		density = getResources().getDisplayMetrics().density;
		// 账户Id
		accountType = intent.getStringExtra("accType");

		// 合约名称
		title = intent.getStringExtra("contractName");

		// 合约号
		contractNo = intent.getStringExtra("contractNO");

		// 合约涨跌幅度
		subtitle = intent.getStringExtra("priceChg");

		// 品种 id
		varietyId = intent.getStringExtra("varietyID");

		// 品种名称
		varietyName = intent.getStringExtra("varietyName");
		// 1查询我的委托界面跳转过来 2查询我的成交跳转过来 3查询我的持仓跳转过来 4查询资金跳转过来
		toType = intent.getStringExtra("toType");

		// 行权价格
		strikePrice = intent.getStringExtra("strikePrice");
		// Second assignment of the same Resources object that was already read above.
		resources = this.getResources();

		app = (DceMobileApplication) getApplication();
		menuTitles = getResources().getStringArray(R.array.contract_menu);
		slidingMenu = (SlidingMenu) findViewById(R.id.FSSlidingMenu);
		slidingMenu.setMenu(getLayoutInflater().inflate(R.layout.right_frame, null));
		centerFrame = getLayoutInflater().inflate(R.layout.fs_center_frame,
				null);
		bottomBar = (LinearLayout) centerFrame.findViewById(R.id.bottomBar);
		homeTab = (TextView) centerFrame.findViewById(R.id.fsHome);
		quotationTab = (TextView) centerFrame.findViewById(R.id.fsQuotation);
		// The quotation tab is restyled and retitled with the trend string for the option screen.
		quotationTab
				.setBackgroundDrawable(resources
						.getDrawable(R.drawable.share_opton_tab_menu_t_k_gray));
		quotationTab.setText(resources.getString(R.string.trend));
		orderTab = (TextView) centerFrame.findViewById(R.id.fsOrder);
		moreTab = (TextView) centerFrame.findViewById(R.id.fsMore);
		marketStatusText = (TextView) centerFrame.findViewById(R.id.marketStatus);
		titleText = (TextView) centerFrame.findViewById(R.id.titleTxt);
		navMenuButton = (Button) centerFrame.findViewById(R.id.titleNavMenuBtn);
		navMenuButton.setVisibility(View.INVISIBLE);
		titleBackButton = (Button) centerFrame.findViewById(R.id.titleBackBtn);
		pullDownButton = (Button) centerFrame.findViewById(R.id.titlePullDownBtn);
		headLayout = (RelativeLayout) centerFrame.findViewById(R.id.head);
		slidingMenu.setContent(centerFrame);
		transaction = this.getSupportFragmentManager().beginTransaction();

		// getSerializableExtra returns null when "holdVO" is absent, so holdInfo may be null.
		holdInfo = (TradeRecord) getIntent().getSerializableExtra("holdVO");
		// 根据不同类型选择不同的fragment
		switch (Integer.valueOf(toType)) {
		case 0:
			titleText.setText(resources.getString(R.string.share_option_order));
			currentFragment = new ShareOptionOrderFragment();
			break;
		case 1:
			// 查询我的委托界面跳转过来
			titleText.setText(resources.getString(R.string.fs_gd));
			currentFragment = new OrdersFragment();
			break;
		case 2:
			// 查询我的成交跳转过来
			titleText.setText(resources.getString(R.string.fs_cj));
			currentFragment = new DealListFragment();
			break;
		case 3:
			// 查询我的持仓界面跳转过来
			titleText.setText(resources.getString(R.string.fs_cc));
			currentFragment = new PositionFragment();
			break;
		case 4:
			// 查询资金
			titleText.setText(resources.getString(R.string.fs_zj));
			currentFragment = new FundFragment();
			break;
		case 5:
			// 查询行权
			titleText.setText(resources.getString(R.string.fs_exercise));
			currentFragment = new OptionExecFragment();
			break;
		}
		// Order screen (toType 0) highlights the order tab; every query screen is reached from the
		// "more" menu, so the more tab is highlighted.
		if (currentFragment instanceof ShareOptionOrderFragment) {
			orderTab.setBackgroundDrawable(resources
					.getDrawable(R.drawable.tab_menu_order_red));
			orderTab.setTextColor(resources.getColor(R.color.red_paint));
		} else {
			moreTab.setBackgroundDrawable(resources
					.getDrawable(R.drawable.tab_menu_more_red));
			moreTab.setTextColor(resources.getColor(R.color.red_paint));
		}
		// The side menu gets a contract menu fragment of type "1"; commitAllowingStateLoss lets
		// the commit go through even after state is saved.
		quoteFragment = new ContractMenuFragment();
		quoteFragment.setType("1");
		transaction.replace(R.id.right_frame, quoteFragment);
		transaction.commitAllowingStateLoss();
		// Queues message 1 on the handler; the field initializer at the end of the class has
		// already created it before onCreate runs.
		handler.sendEmptyMessage(1);
		// 更多浮窗布局及浮窗初始化
		View morePopupView = LayoutInflater.from(this).inflate(
				R.layout.share_option_menu_more, null);
		morePopLayout = (LinearLayout) morePopupView
				.findViewById(R.id.morePopLayout);
		morePopup = new PopupWindow(morePopupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		guaDanText = (TextView) morePopLayout.findViewById(R.id.guaDan);
		dealText = (TextView) morePopLayout.findViewById(R.id.chengJiao);
		positionText = (TextView) morePopLayout.findViewById(R.id.chiCang);
		fundText = (TextView) morePopLayout.findViewById(R.id.fund);
		exerciseText = (TextView) morePopLayout.findViewById(R.id.exercise);
		outText = (TextView) morePopLayout.findViewById(R.id.out);
		// 设置点击事件
		TabMenuClickListener tabListener = new TabMenuClickListener(this, (byte) 0);
		guaDanText.setOnClickListener(tabListener);
		dealText.setOnClickListener(tabListener);
		positionText.setOnClickListener(tabListener);
		fundText.setOnClickListener(tabListener);
		outText.setOnClickListener(tabListener);
		exerciseText.setOnClickListener(tabListener);
		homeTab.setOnClickListener(tabListener);
		quotationTab.setOnClickListener(tabListener);
		orderTab.setOnClickListener(tabListener);
		moreTab.setOnClickListener(tabListener);
		// 返回按钮点击事件
		titleBackButton.setOnClickListener(new BackClickListener(this));
		// 下拉按钮
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setVisibility(View.GONE);
		downImage = (ImageView) findViewById(R.id.downImage);
		downImage.setVisibility(View.GONE);
		pullDownButton.setVisibility(View.VISIBLE);
		bottomPanel = (Panel) findViewById(R.id.lv_bottom_Panel);
		// 添加价格提醒浮窗
		View addPopupView = LayoutInflater.from(this).inflate(
				R.layout.popup, null);
		addPopupLayout = (LinearLayout) addPopupView
				.findViewById(R.id.popupLayout);
		addOptionalText = (TextView) addPopupLayout
				.findViewById(R.id.add_optional_txt);
		addOptionalLayout = (LinearLayout) addPopupLayout
				.findViewById(R.id.add_optional_lyout);
		addPopup = new PopupWindow(addPopupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		// The first row toggles the optional entry; the second opens the price alert, each through
		// its own listener holding this activity.
		addOptionalLayout
				.setOnClickListener(new AlertToggleClickListener(this));
		addToYourselfLayout = (LinearLayout) addPopupLayout
				.findViewById(R.id.addToYourself);
		addToYourselfLayout
				.setOnClickListener(new PriceAlertClickListener(this));

		pullDownButton.setOnClickListener(new ReloadClickListener(this));
		panelContainer = (RelativeLayout) findViewById(R.id.panel_relyout);

		// 背景事件
		mainFrame = findViewById(R.id.frame02);
		// The main frame, title frame and contract frame all route touches to onTouch so that
		// outside taps can close popups.
		mainFrame.setOnTouchListener(this);
		titleFrame = findViewById(R.id.title_frame);
		titleFrame.setOnTouchListener(this);

		// Hides the pull-down and nav buttons again after they were shown above, so both stay
		// hidden at first.
		pullDownButton.setVisibility(View.INVISIBLE);
		navMenuButton.setVisibility(View.INVISIBLE);
		progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
		progressBar.setOnClickListener(new ProgressClickListener(this));
		noNetworkLayout = (RelativeLayout) findViewById(R.id.no_network_bg);
		noNetworkLayout.setOnClickListener(new NoNetworkClickListener(this));
		contractFrame = findViewById(R.id.contract_frame01);
		contractFrame.setOnTouchListener(this);

		// Re-finds the nav button from the activity view and rebinds it to onClick, which toggles
		// the sliding menu.
		navMenuButton = (Button) findViewById(R.id.titleNavMenuBtn);

		navMenuButton.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		bottomPanel = (Panel) findViewById(R.id.lv_bottom_Panel);
		bottomPanel.setOnPanelListener(new PanelStateListener(this));
		timePickerLayout = (LinearLayout) findViewById(R.id.timePicker1);
		monthPickerLayout = (LinearLayout) findViewById(R.id.search_month_lyout);

		confirmButton = (Button) findViewById(R.id.search_wheel_check_complete_btn);
		cancelButton = (Button) findViewById(R.id.search_wheel_check_cancel_btn);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		wheelPicker = new WheelPicker(timePickerLayout, this);
		// 数据更新计时器
		refreshTimer = new Timer();
		refreshTask = new PollTask(this);
		refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
	}

	@Override
	protected void onPause() {
		// A cancelled java.util.Timer cannot schedule again, so both it and the task are set to
		// null, and onResume builds new ones.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// On first launch onCreate has already made both objects, so nothing new is scheduled.
		// After a pause both are null, and a StatusResumeTask replaces the original PollTask.
		if (refreshTimer == null) {
			refreshTimer = new Timer();
		}
		if (refreshTask == null) {
			refreshTask = new StatusResumeTask(this);
			refreshTimer.schedule(refreshTask, 100,
					DceMobileApplication.refreshInterval);
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id because this one listener serves the search, nav menu and both
		// wheel buttons.
		switch (v.getId()) {
		case R.id.search_btn:
			// listener is the callback a fragment registered through setResultListener and must be
			// set before the search button is pressed.
			listener.onAction();
			onStartLoad();
			break;
		case R.id.titleNavMenuBtn:
			slidingMenu.toggle();
			break;
		case R.id.search_wheel_check_cancel_btn:
			onStartLoad();
			break;
		case R.id.search_wheel_check_complete_btn:
			// Confirm copies the wheel selection into fromInput and toInput, marks a refresh as
			// needed, and closes the panel by toggling it.
			wheelPicker.fillEditTexts(fromInput, toInput, null);
			needRefresh = true;
			bottomPanel.toggle();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the touch so a tap that only closes popups does not reach the
		// content below.
		switch (v.getId()) {
		case R.id.frame02:
			listener.onAction();
			onStartLoad();
			break;
		case R.id.contract_frame01:
			// With the order fragment shown, the order tab is highlighted again and the break
			// leads to returning false, so that touch is not consumed. With a quotes fragment the
			// quotation tab is highlighted, and any other fragment returns true without restyling
			// tabs.
			if (addPopup.isShowing() || morePopup.isShowing()
					|| DceMobileApplication.isMenuOpen) {
				dismissPopups();
				if (currentFragment instanceof ShareOptionOrderFragment) {
					resetTabs();
					orderTab.setBackgroundDrawable(resources
							.getDrawable(R.drawable.tab_menu_order_red));
					orderTab.setTextColor(resources.getColor(R.color.red_paint));
					break;
				} else if (currentFragment instanceof QuotesFragment) {
					resetTabs();
					quotationTab
							.setBackgroundDrawable(resources
									.getDrawable(R.drawable.tab_menu_t_k_red));
					quotationTab.setTextColor(resources.getColor(R.color.red_paint));
				}
				return true;
			}
			break;
		case R.id.title_frame:
			if (addPopup.isShowing() || morePopup.isShowing()
					|| DceMobileApplication.isMenuOpen) {
				dismissPopups();
				return true;
			}
			break;
		}
		return false;

	}

	@Override
	public final void onStartLoad() {
		// The panel is closed only when open, since toggle on a closed panel would open it.
		if (panelVisible) {
			bottomPanel.toggle();
			needRefresh = true;
		}
	}

	public final void hideDownButtons() {
		searchButton.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
	}

	private void showSearchButton() {
		searchButton.setVisibility(View.VISIBLE);
		downImage.setVisibility(View.VISIBLE);
	}


	/**
	 * Each window is dismissed only if showing. The sliding menu is toggled only when the global
	 * isMenuOpen flag says it is open, because toggle would otherwise open it.
	 */
	final void dismissPopups() {
		if (addPopup.isShowing()) {
			addPopup.dismiss();
		}
		if (morePopup.isShowing()) {
			morePopup.dismiss();
		}
		if (DceMobileApplication.isMenuOpen) {
			slidingMenu.toggle();
		}
	}

	final void dismissAddPopup() {
		addPopup.dismiss();
		addPopupShowing = false;
	}

	/**
	 * Greys all four tabs; callers then set one tab back to red, so exactly one tab is
	 * highlighted.
	 */
	final void resetTabs() {
		homeTab.setBackgroundDrawable(resources
				.getDrawable(R.drawable.tab_menu_home_gray));
		homeTab.setTextColor(resources.getColor(R.color.fs_menu_gray));
		quotationTab.setBackgroundDrawable(resources
				.getDrawable(R.drawable.share_opton_tab_menu_t_k_gray));
		quotationTab.setTextColor(resources.getColor(R.color.fs_menu_gray));
		orderTab.setBackgroundDrawable(resources
				.getDrawable(R.drawable.tab_menu_order_gray));
		orderTab.setTextColor(resources.getColor(R.color.fs_menu_gray));
		moreTab.setBackgroundDrawable(resources
				.getDrawable(R.drawable.tab_menu_more_gray));
		moreTab.setTextColor(resources.getColor(R.color.fs_menu_gray));
	}

	void replaceCenterFragment() {
		// A new transaction is needed on each call, because a committed FragmentTransaction cannot
		// be reused.
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.center_frame, currentFragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Empty high or low strings are left out of the request. For high "" and low "12.5" only
	 * low=12.5 is sent; the contract id sent is title.
	 */
	void insertAlarm(String high, String low) {
		alarmRequest = new ResultResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		// Colons are removed from the device number: "aa:bb:cc" is sent as "aabbcc".
		params.put("deviceToken", DceMobileApplication.deviceNumber.replace(":", ""));
		params.put("contractId", title);
		if (!"".equals(high)) {
			params.put("high", high);
		}
		if (!"".equals(low)) {
			params.put("low", low);
		}
		ApiClient.post(insertAlarmUrl, params, new ActionResultCallback(this));
	}

	void requestMarketStatus() {
		marketStatusModel = new OrderStatusResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("type", accountType);
		// The result is handled by ShareDataCallback, which holds this activity.
		ApiClient.post(marketStatusUrl, params, new ShareDataCallback(this));
	}

	void showAddPopup() {
		// The popup text depends on whether title is already stored under the "contract_no"
		// preference key.
		selfSelected = PreferencesHelper.containsValue(this, contractNoKey, title);
		if (selfSelected) {
			addOptionalText.setText(resources.getString(R.string.cancel_yourself_choose));
		} else {
			addOptionalText.setText(resources.getString(R.string.add_yourself_choose));
		}
		// 浮窗显示在下拉按钮正下方
		int[] location = new int[2];
		pullDownButton.getLocationOnScreen(location);
		// The popup's left edge is the button centre minus 145 px, and its top is the button's
		// bottom edge. For a button at x=600, width 80, y=100, height 60, the popup goes to (495,
		// 160).
		addPopup.showAtLocation(addPopupLayout, Gravity.NO_GRAVITY,
				location[0] + pullDownButton.getWidth() / 2 - 145,
				location[1] + pullDownButton.getHeight());
		addPopupShowing = true;
	}

	void clearNeedRefresh() {
		needRefresh = false;
	}

	@Override
	public final void onIndexSelected(int type) {
		// The sliding menu is toggled closed first. Then indices 0 to 8 pick a new center
		// fragment, and any other index keeps the current one.
		slidingMenu.toggle();
		switch (type) {
		case 0:
			hideDownButtons();
			bottomBar.setVisibility(View.VISIBLE);
			currentFragment = new QuotesFragment();
			// Only the quotes fragment resets its counter, and only this case shows the bottom
			// bar; cases 1 to 8 hide it.
			currentFragment.resetCounter();
			break;
		case 1:
			// For cases 1 to 8 this makes the progress overlay visible before the new fragment
			// loads.
			onInitListeners();
			showSearchButton();
			titleText.setText(menuTitles[0]);
			currentFragment = new ContractInfoFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 2:
			onInitListeners();
			showSearchButton();
			titleText.setText(menuTitles[1]);
			currentFragment = new PositionRankingFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 3:
			onInitListeners();
			showSearchButton();
			titleText.setText(menuTitles[2]);
			currentFragment = new ContractParamFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 4:
			onInitListeners();
			titleText.setText(menuTitles[3]);
			hideDownButtons();
			currentFragment = new DeliveryMatchFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 5:
			onInitListeners();
			titleText.setText(menuTitles[4]);
			showSearchButton();
			currentFragment = new CalendarFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 6:
			onInitListeners();
			titleText.setText(menuTitles[5]);
			hideDownButtons();
			currentFragment = new ContractListFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 7:
			onInitListeners();
			titleText.setText(menuTitles[6]);
			hideDownButtons();
			currentFragment = new TurnCashFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		case 8:
			onInitListeners();
			titleText.setText(menuTitles[7]);
			hideDownButtons();
			currentFragment = new MemberListFragment();
			bottomBar.setVisibility(View.GONE);
			break;
		}
		// Message 1 is delayed 200 ms, after the menu toggle has started.
		handler.sendEmptyMessageDelayed(1, 200L);

	}

	@Override
	public final void onFieldAction(int type, EditText textView, HashMap map) {
		selectedType = type;
		fromInput = textView;
		paramMap = map;
		refreshSearch();
	}

	@Override
	public final void onFieldActionWithValue(int type, EditText textView,
			HashMap map, String begin) {
		selectedType = type;
		fromInput = textView;
		paramMap = map;
		extraParam = begin;
		refreshSearch();

	}

	@Override
	public final void setResultListener(SimpleCallback callback) {
		listener = callback;
	}

	@Override
	public final void onPanelAttached(Panel panel) {
		// Removes all child views first so the container holds only the newly attached panel.
		panelContainer.removeAllViews();
		panelContainer.addView(panel);
	}

	private void refreshSearch() {
		// When panelVisible is false the wheel is filled before toggle, so the picker has content
		// when the panel opens.
		if (!panelVisible) {
			loadWheelData();
		}
		bottomPanel.toggle();
	}

	final void loadWheelData() {
		// Type 3 shows an option wheel built from the application's positionContentNames. Type 7
		// shows a value wheel seeded with extraParam. Both hide the month picker; any other type
		// leaves the wheel as it was.
		switch (selectedType) {
		case 3:
			monthPickerLayout.setVisibility(View.GONE);
			wheelPicker.showOptionWheel(app.positionContentNames, paramMap);
			break;
		case 7:
			monthPickerLayout.setVisibility(View.GONE);
			wheelPicker.showValueWheel(paramMap, extraParam);
			break;
		}
	}

	@Override
	public final void onMessageReceived(String message) {
		titleText.setText(message);
	}

	@Override
	public void onBackPressed() {
		// Back first closes the add popup; only with no popup open does the activity handle back
		// normally.
		if (addPopupShowing) {
			dismissAddPopup();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides the tab bar and header. Returning to portrait shows the tab bar again
		// even if onIndexSelected had hidden it.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			bottomBar.setVisibility(View.VISIBLE);
			headLayout.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
			headLayout.setVisibility(View.GONE);
		}
	}

	public final String getContractNo() {
		return contractNo;
	}

	public final void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public final TradeRecord getHoldInfo() {
		return holdInfo;
	}

	/**
	 * Lets a fragment consume the holding passed through the intent so it is not applied twice.
	 */
	public final void clearHoldInfo() {
		holdInfo = null;
	}

	public final String getStrikePrice() {
		return strikePrice;
	}

	/**
	 * Static accessor returning the inherited userType field.
	 */
	public static String getAccountId() {
		return userType;
	}

	@Override
	public final void onBindViews() {
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onInitListeners() {
		// Shows the progress overlay; onBindViews above hides it.
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onShowLoading() {
		// Loading show and hide go through the handler as messages 3 and 4, so callers on other
		// threads reach the UI thread.
		handler.sendEmptyMessage(3);
	}

	@Override
	public final void onHideLoading() {
		handler.sendEmptyMessage(4);
	}

	@Override
	public final void onRetry() {
		slidingMenu.toggle();
	}

	@Override
	public final void onRestoreState() {
		// Fades the main frame using AnimationHelper.itemSpacing as the duration argument;
		// onSaveState fades it out the same way.
		AnimationHelper.fadeIn(mainFrame, AnimationHelper.itemSpacing);
	}

	@Override
	public final void onSaveState() {
		AnimationHelper.fadeOut(mainFrame, AnimationHelper.itemSpacing);
	}

	@Override
	public final String getActionText() {
		// Returns the account type taken from the "accType" extra.
		return accountType;
	}

	/**
	 * Created by the field initializer, so it exists before onCreate sends its first message.
	 */
	Handler handler = new ShareOptionHandler(this);

	
}
