/*
 * Runs the simulated futures quotation screen: it builds a sliding-menu layout whose center frame
 * holds a title bar, a navigation strip, a bottom tab bar and two popup menus, with a menu
 * fragment on the right. It swaps the center fragment among four quote views by tab index.
 * Fragments call back through the IndexCallback methods to open the wheel picker panel or the
 * on-screen keyboard. Clicks and touches are routed to dismiss popups, toggle the sliding menu or
 * start order activities. A Timer runs a refresh task every DceMobileApplication.refreshInterval;
 * onPause cancels it and onResume schedules it again.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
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
import com.neusoft.dcemobile.activities.base.IndexCallback;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.activities.base.SimulateBaseActivity;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.quotations.ContractListFragment;
import com.neusoft.dcemobile.activities.quotations.ContractScanFragment;
import com.neusoft.dcemobile.activities.quotations.ArbitrageQuotesFragment;
import com.neusoft.dcemobile.activities.quotations.DealParameterFragment;
import com.neusoft.dcemobile.adapter.NavigationAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.OrderStatusResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.views.ContractPanelListener;
import com.neusoft.dcemobile.views.NavigationHorizontalScrollView;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.SlidingMenu;
import com.neusoft.dcemobile.views.wheel.WheelPicker;
import com.neusoft.dcemobile.views.wheel.WheelView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 新版期货报价进入后的主页面
 */
public class SimulateQuotationActivity extends SimulateBaseActivity implements View.OnClickListener,
		View.OnTouchListener, IndexCallback, ContractPanelListener {

	private LinearLayout wheelPanel;
	private Panel panel;
	private DceMobileApplication application;
	private WheelPicker wheelPicker;
	private WheelView startWheel;
	private WheelView endWheel;
	/**
	 * When false, refreshWheel sets up the picker for wheelType; when true, onStartLoad closes the
	 * panel and marks the choice as checked.
	 */
	private boolean isWheelShown;
	private boolean isWheelChecked;
	/**
	 * First of the up to three inputs that fillEditTexts writes into, and the field the keyboard
	 * targets after onFieldReady.
	 */
	EditText activeInput;
	private EditText startInput;
	private EditText endInput;
	/**
	 * Picks the branch in refreshWheel (0 to 7); any other value changes no wheel views, but the
	 * panel is still closed.
	 */
	private int wheelType;
	private String[] menuTitles;
	private TextView titleText;
	private LinearLayout popupLayout;
	PopupWindow popupWindow;
	private TextView addOptionalText;
	private TextView yearLabel;
	private TextView monthLabel;
	private TextView priceAlertText;
	private LinearLayout addOptionalLayout;
	private LinearLayout addToYourselfLayout;
	/* 导航菜单视图id */
	private int menuId;
	/**
	 * Map supplied by the requesting fragment and passed unchanged to the WheelPicker show
	 * methods.
	 */
	private HashMap fieldMap;
	private RelativeLayout progressBarLayout;
	private RelativeLayout noNetworkLayout;
	/**
	 * Set only by onFieldActionWithValue; read by wheel cases 2 and 7.
	 */
	private String fieldValue;
	private KeyboardView keyboardView;

	private TextView homeText;
	Fragment currentFragment;

	/* 左面板视图容器 */
	private RelativeLayout panelContainer;
	TextView quotationText;
	private TextView orderText;
	TextView moreText;
	PopupWindow morePopup;
	private LinearLayout morePopLayout;
	private TextView guaDanText;
	private TextView chengJiaoText;
	private TextView chiCangText;
	private TextView fundText;
	private TextView outText;
	/**
	 * The "accType" intent extra, used as the CacheStore key for navigation items, as the "type"
	 * request parameter and as an order-intent extra.
	 */
	String accountType;
	/**
	 * Cleared by showTab and set again through markDataLoaded.
	 */
	boolean dataLoaded;
	private Timer timer;
	private TimerTask timerTask;
	OrderStatusResponse orderStatus;
	/**
	 * Index (0 to 3) of the fragment shown by showTab; it drives back handling and which order
	 * activity the order tab opens.
	 */
	int currentTab;
	TextView marketStatusText;
	/**
	 * The "fromWhat" intent extra (default 0), returned as the layout id.
	 */
	public int fromWhat;
	public LinearLayout bottomBar;
	private SlidingMenu slidingMenu;
	private FuturesMenuFragment menuFragment;
	private ContractListFragment contractListFragment;
	FragmentTransaction fragmentTransaction;
	private NavigationHorizontalScrollView navScroll;
	private Button titleNavMenuButton;
	private Button titlePullDownButton;
	private Button searchButton;
	private Button titleBackButton;
	private ImageView downImage;
	private View centerFrameView;
	private View titleFrame;
	private View frame02;
	private View frame03;
	private IndexListener indexListener;
	private SimpleCallback resultListener;
	private LinearLayout navigationMenu;
	private LinearLayout titleBar;
	private LinearLayout bottomMenu;

	public Handler handler = new SimulateHandler(this);

	/**
	 * 显示指定菜单
	 * @param tab
	 */
	private void showTab(int tab) {

		// Reset before the new fragment exists, so the flag only turns true once markDataLoaded is
		// called for this tab.
		dataLoaded = false;
		currentTab = tab;

		// The transaction is kept in the shared field, replacing the one committed in onCreate.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		// The override makes the progress overlay visible, so it covers the screen while the next
		// fragment is prepared.
		onInitListeners();

		// Each case reads menuTitles[tab], so tab must index the fs_variety_menu array; any other
		// value keeps the previous currentFragment. For example, tab 1 hides the navigation strip,
		// keeps the pull-down button and selects ArbitrageQuotesFragment.
		switch (tab) {
		case 0:
			titleText.setText(menuTitles[tab]);
			searchButton.setVisibility(View.INVISIBLE);
			titlePullDownButton.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);

			currentFragment = new ContractListFragment();

			break;
		case 1:
			titleText.setText(menuTitles[tab]);
			searchButton.setVisibility(View.INVISIBLE);
			titlePullDownButton.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.GONE);

			currentFragment = new ArbitrageQuotesFragment();

			break;
		case 2:
			titleText.setText(menuTitles[tab]);
			searchButton.setVisibility(View.INVISIBLE);
			titlePullDownButton.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.GONE);

			currentFragment = new ContractScanFragment();

			break;
		case 3:
			titleText.setText(menuTitles[tab]);
			searchButton.setVisibility(View.INVISIBLE);
			titlePullDownButton.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);

			currentFragment = new DealParameterFragment();

			break;
		}

		// The replacement runs 200 ms later through a Handler bound to the calling thread's
		// looper, not synchronously inside showTab.
		new Handler().postDelayed(new ReplaceFragmentTask(this), 200);
	}

	/* 请求市场状态 */
	static void requestMarketStatus(SimulateQuotationActivity activity) {
		// A fresh response object replaces the previous status before each request.
		activity.orderStatus = new OrderStatusResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("type", activity.accountType);
		// Posts appId and the account type to the relative path in marketStatusPath;
		// MarketStatusCallback receives the result for this activity.
		ApiClient.post(activity.marketStatusPath, params, new MarketStatusCallback(activity));
	}

	static void dismissPopup(SimulateQuotationActivity activity) {
		activity.popupWindow.dismiss();
	}

	static void markDataLoaded(SimulateQuotationActivity activity) {
		activity.dataLoaded = true;
	}

	/**
	 * 显示滚动条的逻辑处理
	 */
	private void refreshWheel() {
		// 显示滚动条
		if (!isWheelShown) {
			// 恢复Wheel初始化状态
			switch (wheelType) {
			// Case 0 only resets the date wheel, while cases 1 and 3 to 7 call the matching
			// WheelPicker show method. Cases 3, 4 and 5 differ only in which application name list
			// they offer. Cases 2 and 6 show only the start wheel, with year/month or
			// start/end-month labels, and case 7 shows both wheels.
			case 0:
				wheelPanel.setVisibility(View.GONE);
				wheelPicker.initDateWheel();
				break;
			case 1:
				wheelPanel.setVisibility(View.GONE);
				startWheel.setVisibility(View.GONE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showDateWheel(fieldMap);
				break;
			case 2:
				yearLabel.setText(getResources().getString(R.string.search_year_select_txt));
				monthLabel.setText(getResources().getString(R.string.search_month_select_txt));
				wheelPanel.setVisibility(View.VISIBLE);
				startWheel.setVisibility(View.VISIBLE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showYearMonthWheel(fieldMap, fieldValue);
				break;
			case 3:
				wheelPanel.setVisibility(View.GONE);
				startWheel.setVisibility(View.GONE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showOptionWheel(application.positionContentNames, fieldMap);
				break;
			case 4:
				wheelPanel.setVisibility(View.GONE);
				startWheel.setVisibility(View.GONE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showOptionWheel(application.contentNames, fieldMap);
				break;
			case 5:
				wheelPanel.setVisibility(View.GONE);
				startWheel.setVisibility(View.GONE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showOptionWheel(application.dealContentNames, fieldMap);
				break;
			case 6:
				wheelPanel.setVisibility(View.VISIBLE);
				yearLabel.setText(getResources().getString(R.string.search_start_month_txt));
				monthLabel.setText(getResources().getString(R.string.search_end_month_txt));
				startWheel.setVisibility(View.VISIBLE);
				endWheel.setVisibility(View.GONE);
				wheelPicker.showMonthRangeWheel(fieldMap);
				break;
			case 7:
				wheelPanel.setVisibility(View.GONE);
				startWheel.setVisibility(View.VISIBLE);
				endWheel.setVisibility(View.VISIBLE);
				wheelPicker.showValueWheel(fieldMap, fieldValue);
				break;
			default:
				break;
			}
		}

		// Runs whether or not the wheel was rebuilt, and needs a panel from onPanelAttached first.
		panel.close();
		// Hides the keyboard if visible, so the picker and keyboard are not offered together.
		onLoadFinished();
	}

	/**
	 * 处理返回
	 */
	private void handleBack() {

		// Back closes the innermost layer first: pull-down popup, then the more popup, then the
		// sliding menu. With none open, tabs above 2 return to tab 0 and any other tab finishes;
		// for example, tab 3 goes to tab 0 and tab 1 closes the activity.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else if (morePopup.isShowing()) {
			morePopup.dismiss();
		} else {

			if (DceMobileApplication.isMenuOpen) {
				onRetry();
			} else if (currentTab > 2) {
				showTab(0);
			} else {
				finish();
				DceMobileApplication.isMenuOpen = false;
			}
		}
	}

	@Override
	public final void onIndexSelected(int tab) {
		// Toggles the sliding menu (only when navigation items exist) before switching the center
		// fragment.
		onRetry();
		showTab(tab);
	}

	@Override
	public final void onFieldAction(int wheelType, EditText textView, HashMap fieldMap) {
		// Stores the request and rebuilds the wheel; startInput and endInput keep whatever values
		// earlier calls left.
		this.wheelType = wheelType;
		this.activeInput = textView;
		this.fieldMap = fieldMap;
		refreshWheel();
	}

	@Override
	public final void onFieldActionWithValue(int wheelType, EditText startInput, HashMap fieldMap, String fieldValue) {
		this.wheelType = wheelType;
		this.activeInput = startInput;
		this.fieldMap = fieldMap;
		this.fieldValue = fieldValue;
		refreshWheel();
	}

	@Override
	public final void onFieldReady(EditText textView) {
		this.activeInput = textView;
		// Only a GONE or INVISIBLE keyboard is shown; onStartLoad then closes the wheel panel if
		// it is open.
		int visibility = keyboardView.getVisibility();
		if (visibility == View.GONE || visibility == View.INVISIBLE) {
			keyboardView.setVisibility(View.VISIBLE);
			onStartLoad();
		}
	}

	@Override
	public final void onFormValidate(EditText yearInput, EditText monthInput, EditText typeInput, HashMap fieldMap) {
		// Forces the date wheel (type 1) and maps year, month and type inputs to the three targets
		// of fillEditTexts in that order.
		this.wheelType = 1;
		this.activeInput = yearInput;
		this.startInput = monthInput;
		this.endInput = typeInput;
		this.fieldMap = fieldMap;
		refreshWheel();
	}

	@Override
	public final void onPairValidate(EditText startText, EditText endText, HashMap fieldMap) {
		// Uses the month-range wheel (type 6); endInput is left as it was, so fillEditTexts gets
		// whatever an earlier call stored there.
		this.wheelType = 6;
		this.activeInput = startText;
		this.startInput = endText;
		this.fieldMap = fieldMap;
		refreshWheel();
	}

	@Override
	public final void setIndexListener(IndexListener indexListener2) {
		this.indexListener = indexListener2;
	}

	@Override
	public final void setResultListener(SimpleCallback resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public final void onPanelAttached(Panel panel) {
		// The container holds one panel at a time; any previously attached panel view is removed
		// first.
		this.panel = panel;
		panelContainer.removeAllViews();
		panelContainer.addView(panel);
	}

	protected final void initNavigation(int showType) {

		// Only showType 1 builds the navigation adapter; other values leave the strip unchanged.
		switch (showType) {
		case 1:
			// 头部导航栏对象
			NavigationAdapter navigationAdapter = new NavigationAdapter(items, this);
			navScroll.setAdapter(navigationAdapter);
			break;
		}
	}

	@Override
	public final void onInitData() {
		// 头部导航栏对象
		NavigationAdapter navigationAdapter = new NavigationAdapter(items, this);
		navScroll.setAdapter(navigationAdapter);
	}

	@Override
	public final void selectTab(int index) {
		// Cancels this activity's pending ApiClient requests before notifying indexListener, which
		// must already be set through setIndexListener.
		this.menuId = index;
		ApiClient.cancel(this);
		indexListener.onIndexChanged(index);
	}

	@Override
	public final void onBindViews() {
		// Hides the progress overlay that showTab's call to onInitListeners made visible.
		progressBarLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onInitListeners() {
		progressBarLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onShowLoading() {
		// Only an INVISIBLE no-network layout is shown; one that is GONE stays hidden.
		if (noNetworkLayout.getVisibility() == View.INVISIBLE) {
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	};

	@Override
	public final void onHideLoading() {
		// Only a VISIBLE no-network layout is hidden, and it becomes INVISIBLE, so onShowLoading
		// can show it again.
		if (noNetworkLayout.getVisibility() == View.VISIBLE) {
			noNetworkLayout.setVisibility(View.INVISIBLE);
		}
	};

	@Override
	public final void onRetry() {
		// With no cached navigation items the sliding menu is never toggled.
		if (items != null) {
			slidingMenu.toggle();
		}
	}

	@Override
	public final void onBackPressedHook() {
		// Hides the title and bottom bars and closes the sliding menu if it is open;
		// onNetworkChanged shows both bars again.
		titleBar.setVisibility(View.GONE);
		bottomMenu.setVisibility(View.GONE);

		if (DceMobileApplication.isMenuOpen) {
			onRetry();
		}
	}

	@Override
	public final void onNetworkChanged() {
		titleBar.setVisibility(View.VISIBLE);
		bottomMenu.setVisibility(View.VISIBLE);
	}

	@Override
	public final int getLayoutId() {
		// The layout id is the "fromWhat" intent extra, or 0 when it is absent.
		return fromWhat;
	}

	@Override
	public final String getActionText() {
		return accountType;
	}

	@Override
	public final int getMenuId() {
		return menuId;
	}

	@Override
	public final void onRestoreState() {
		// Fades frame02 in; onSaveState fades it out with the same spacing value.
		AnimationHelper.fadeIn(frame02, AnimationHelper.itemSpacing);
	}

	@Override
	public final void onSaveState() {
		AnimationHelper.fadeOut(frame02, AnimationHelper.itemSpacing);
	}

	/* 监听返回键 */
	@Override
	public void onBackPressed() {
		handleBack();
	}

	/* 执行主款监听 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fsHome:
			// CLEAR_TOP starts the home menu above any earlier instance, then this activity
			// finishes after the slide transition.
			startActivity(new Intent().setClass(this, HomeMenuActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);

			finish();
			break;
		case R.id.fsOrder:
			Intent orderIntent = new Intent();
			// number
			orderIntent.putExtra("contractNO", "");
			// toType
			orderIntent.putExtra("toType", "0");
			// accType
			orderIntent.putExtra("accType", accountType);
			// Tabs 0, 2 and 3 open the regular order screen and tab 1 opens the spread order
			// screen; both get an empty contract number and toType "0".
			if (currentTab == 0 || currentTab == 3 || currentTab == 2) {
				// 普通交易
				orderIntent.setClass(this, FuturesSimulateActivity.class);
			} else if (currentTab == 1) {
				// 跨期套利交易
				orderIntent.setClass(this, StraddleOrderActivity.class);
			}
			startActivity(orderIntent);
			break;
		case R.id.fsMore:
			// Greys the quotation tab and highlights the more tab; the more popup's dismiss
			// listener is attached in onCreate.
			quotationText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_t_k_gray));
			quotationText.setTextColor(getResources().getColor(R.color.fs_menu_gray));
			moreText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_more_red));
			moreText.setTextColor(getResources().getColor(R.color.red_paint));

			Display display = getWindowManager().getDefaultDisplay();
			int screenHeight = display.getHeight();
			// For a 1280 px screen and a 100 px bottom bar, the popup top is 1280 - 100 - 230 =
			// 950. Its x uses integer division: a 720 px bar gives 720 / 13 * 12 = 55 * 12 = 660.
			int popHeight = (screenHeight - bottomBar.getHeight()) - 230;
			morePopup.showAtLocation(morePopLayout, Gravity.NO_GRAVITY, bottomBar.getWidth() / 13 * 12, popHeight);
			break;
		case R.id.titleNavMenuBtn:
			onRetry();
			break;
		case R.id.titleBackBtn:
			handleBack();
			break;
		case R.id.search_btn:
			resultListener.onAction();
			onStartLoad();
			onLoadFinished();
			break;
		case R.id.titlePullDownBtn:
			int[] location = new int[2];
			titlePullDownButton.getLocationOnScreen(location);
			int popupWinWidth = titlePullDownButton.getWidth();
			// Centers the popup near the button's midpoint, shifted 145 px left, and places it
			// just below the button. A button at x 600 with width 60 gives x = 600 + 30 - 145 =
			// 485.
			popupWindow.showAtLocation(popupLayout, Gravity.NO_GRAVITY, location[0] + popupWinWidth / 2 - 145,
					location[1] + titlePullDownButton.getHeight());
			break;
		case R.id.search_wheel_check_complete_btn:
			// 处理设置项
			wheelPicker.fillEditTexts(activeInput, startInput, endInput);
			isWheelChecked = true;
			panel.close();
			break;
		case R.id.search_wheel_check_cancel_btn:
			// Cancel goes through onStartLoad, which closes the panel only while isWheelShown is
			// true.
			onStartLoad();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityCollector.getInstance();
		// Registers this activity with ActivityCollector before the base class onCreate runs.
		ActivityCollector.addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.quotation_main_frame);

		Intent intent = getIntent();
		fromWhat = intent.getIntExtra("fromWhat", 0);
		accountType = intent.getStringExtra("accType");
		userType = intent.getStringExtra("LoginType");

		application = (DceMobileApplication) getApplication();
		menuTitles = getResources().getStringArray(R.array.fs_variety_menu);
		slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);

		// The center frame is inflated on its own and later handed to the sliding menu as its
		// content, so its views are found through centerFrameView.
		centerFrameView = getLayoutInflater().inflate(R.layout.sq_center_frame, null);

		frame02 = centerFrameView.findViewById(R.id.frame02);
		frame02.setOnTouchListener(this);
		frame03 = centerFrameView.findViewById(R.id.frame03);
		frame03.setOnTouchListener(this);

		panelContainer = (RelativeLayout) centerFrameView.findViewById(R.id.panel_relyout);
		homeText = (TextView) centerFrameView.findViewById(R.id.fsHome);
		quotationText = (TextView) centerFrameView.findViewById(R.id.fsQuotation);
		orderText = (TextView) centerFrameView.findViewById(R.id.fsOrder);
		orderText.setOnClickListener(this);
		moreText = (TextView) centerFrameView.findViewById(R.id.fsMore);
		moreText.setOnClickListener(this);
		marketStatusText = (TextView) centerFrameView.findViewById(R.id.marketStatus);
		quotationText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_t_k_red));
		quotationText.setTextColor(getResources().getColor(R.color.bottom_txt_red));
		homeText.setOnClickListener(this);
		progressBarLayout = (RelativeLayout) centerFrameView.findViewById(R.id.progress_bar);
		// Each overlay gets its own click listener, which makes it clickable, so taps on it do not
		// reach the views beneath.
		progressBarLayout.setOnClickListener(new IgnoredClickListener(this));
		noNetworkLayout = (RelativeLayout) centerFrameView.findViewById(R.id.no_network_bg);
		noNetworkLayout.setOnClickListener(new SecondIgnoredClickListener(this));
		// popupWindow布局
		View popup = LayoutInflater.from(this).inflate(R.layout.popup, null);
		popupLayout = (LinearLayout) popup.findViewById(R.id.popupLayout);
		addOptionalText = (TextView) popupLayout.findViewById(R.id.add_optional_txt);
		priceAlertText = (TextView) popupLayout.findViewById(R.id.priceAlert);
		addOptionalText.setText(getResources().getString(R.string.hygl_title));
		priceAlertText.setText(getResources().getString(R.string.price_alert_txt));
		addOptionalLayout = (LinearLayout) popupLayout.findViewById(R.id.add_optional_lyout);
		addToYourselfLayout = (LinearLayout) popupLayout.findViewById(R.id.addToYourself);
		// The last argument makes the popup non-focusable.
		popupWindow = new PopupWindow(popup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		addOptionalLayout.setOnClickListener(new OpenContractManageListener(this));
		addToYourselfLayout.setOnClickListener(new OpenPriceAlertListener(this));

		titleFrame = centerFrameView.findViewById(R.id.title_frame);
		titleFrame.setOnTouchListener(this);

		titleBackButton = (Button) centerFrameView.findViewById(R.id.titleBackBtn);
		titleBackButton.setOnClickListener(this);
		titlePullDownButton = (Button) centerFrameView.findViewById(R.id.titlePullDownBtn);
		titlePullDownButton.setOnClickListener(this);

		titleText = (TextView) centerFrameView.findViewById(R.id.titleTxt);
		searchButton = (Button) centerFrameView.findViewById(R.id.search_btn);
		downImage = (ImageView) centerFrameView.findViewById(R.id.downImage);

		searchButton.setOnClickListener(this);
		titleBar = (LinearLayout) centerFrameView.findViewById(R.id.q_title);
		bottomMenu = (LinearLayout) centerFrameView.findViewById(R.id.bottom_meun);

		titleNavMenuButton = (Button) centerFrameView.findViewById(R.id.titleNavMenuBtn);
		titleNavMenuButton.setOnClickListener(this);

		navigationMenu = (LinearLayout) centerFrameView.findViewById(R.id.navigation_menu);
		// 头部导航栏对象
		navScroll = (NavigationHorizontalScrollView) centerFrameView.findViewById(R.id.horizontal_scrollview);

		// 设置滚动箭头
		navScroll.setArrows((ImageView) centerFrameView.findViewById(R.id.iv_pre),
				(ImageView) centerFrameView.findViewById(R.id.iv_next));
		// 头部导航栏对象
		navScroll = (NavigationHorizontalScrollView) centerFrameView.findViewById(R.id.horizontal_scrollview);

		// 设置滚动箭头
		navScroll.setArrows((ImageView) centerFrameView.findViewById(R.id.iv_pre),
				(ImageView) centerFrameView.findViewById(R.id.iv_next));
		navScroll.setNavigationListener(this);

		// May return null; onRetry then never toggles the menu.
		items = CacheStore.getCached(accountType);

		onInitData();

		// 更多沉降式菜单
		View moreMenu = LayoutInflater.from(this).inflate(R.layout.fs_menu_more, null);
		morePopLayout = (LinearLayout) moreMenu.findViewById(R.id.morePopLayout);
		morePopup = new PopupWindow(moreMenu, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		morePopup.setOnDismissListener(new MenuDismissListener(this));
		bottomBar = (LinearLayout) centerFrameView.findViewById(R.id.bottom_meun);

		guaDanText = (TextView) morePopLayout.findViewById(R.id.guaDan);
		chengJiaoText = (TextView) morePopLayout.findViewById(R.id.chengJiao);
		chiCangText = (TextView) morePopLayout.findViewById(R.id.chiCang);
		fundText = (TextView) morePopLayout.findViewById(R.id.fund);
		outText = (TextView) morePopLayout.findViewById(R.id.out);

		// One listener object serves all five more-menu items.
		OrderMenuClickListener lis = new OrderMenuClickListener(this);
		guaDanText.setOnClickListener(lis);
		chengJiaoText.setOnClickListener(lis);
		chiCangText.setOnClickListener(lis);
		fundText.setOnClickListener(lis);
		outText.setOnClickListener(lis);

		slidingMenu.setMenu(getLayoutInflater().inflate(R.layout.right_frame, null));

		slidingMenu.setContent(centerFrameView);

		// Puts the menu fragment in right_frame and the contract list in center_frame, matching
		// tab 0, and commits even if state was already saved.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		// 初始化菜单Fragment
		menuFragment = new FuturesMenuFragment();
		fragmentTransaction.replace(R.id.right_frame, menuFragment);

		// 初始化期货报价首页Fragment
		contractListFragment = new ContractListFragment();
		fragmentTransaction.replace(R.id.center_frame, contractListFragment);

		titleText.setText(menuTitles[0]);
		navigationMenu.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
		fragmentTransaction.commitAllowingStateLoss();

		// 创建定时器
		timer = new Timer();
		// First task starts after 100 ms and repeats every DceMobileApplication.refreshInterval
		// ms.
		timerTask = new ActivityTimeRefreshTask(this);

		// 启动定时器，延迟100毫秒后按刷新间隔执行
		timer.schedule(timerTask, 100, DceMobileApplication.refreshInterval);
	}

	@Override
	protected void onPause() {
		// A cancelled Timer or TimerTask cannot be scheduled again, so both are cleared here for
		// onResume to recreate.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Right after onCreate both objects exist, so nothing is scheduled twice; after onPause a
		// new Timer and ActivityRefreshTask are created.
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new ActivityRefreshTask(this);
			// 启动定时器，延迟100毫秒后按刷新间隔执行
			timer.schedule(timerTask, 100, DceMobileApplication.refreshInterval);
		}
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Title frame and frame03 dismiss an open popup or close the menu and consume the touch;
		// with nothing open they return false so the touch is handled normally. frame02 always
		// fires the result listener and consumes the touch.
		switch (v.getId()) {

		case R.id.title_frame:

			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else if (morePopup.isShowing()) {
				morePopup.dismiss();
			} else {

				if (DceMobileApplication.isMenuOpen) {
					onRetry();
				} else {
					return false;
				}
			}

			return true;
		case R.id.frame02:
			this.resultListener.onAction();
			onStartLoad();
			onLoadFinished();
			return true;
		case R.id.frame03:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else if (morePopup.isShowing()) {
				morePopup.dismiss();
			} else {

				if (DceMobileApplication.isMenuOpen) {
					onRetry();
				} else {
					return false;
				}
			}
			return true;
		}

		return false;
	}

	@Override
	public final void onStartLoad() {

		// Closing the panel here counts as confirming the current wheel choice.
		if (isWheelShown) {
			// 确认并关闭滚动条
			panel.close();
			isWheelChecked = true;
		}
	}

	@Override
	public final void onLoadFinished() {
		// The keyboard becomes INVISIBLE rather than GONE, which onFieldReady still treats as
		// hidden.
		int visibility = keyboardView.getVisibility();

		if (visibility == View.VISIBLE) {
			keyboardView.setVisibility(View.INVISIBLE);
		}
	}

	/* 获取市场状态 */
	Handler marketStatusHandler = new MarketStatusHandler(this);

	/**
	 * Relative endpoint that requestMarketStatus posts to.
	 */
	String marketStatusPath = "getMrkStatus.do";

	/* 按键监听 */
	private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardActionHandler(this);

}
