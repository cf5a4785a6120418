/*
 * Hosts the straddle order screen. onCreate reads the contract number, account type and tab code
 * from the intent, then builds the title bar, the bottom tabs and two popup menus. It picks the
 * content fragment from toType, highlights the matching tab, starts a timer that refreshes market
 * status, and sends message 1 to its StraddleMessageHandler. requestMarketStatus replaces
 * messageHandler with a new response and posts the status query to a MarketInfoCallback. The timer
 * stops in onPause and is rebuilt in onResume, and touches on the overlay or title frame close any
 * open popup.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.shareoption.OptionExecFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.OrderStatusResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 跨式订单主活动类
 * 
 * 
 */
public class StraddleOrderActivity extends BaseFragmentActivity implements View.OnTouchListener {
	
	/**
	 * Preference key that holds the saved contract numbers; showOptionalPopup checks the current
	 * title against it.
	 */
	static String contractNoKey = "contract_no";
	/**
	 * Static, so the account type from the latest intent is shared by every instance and returned
	 * by getActionText; value 3 selects the share-option more menu.
	 */
	protected static String accountType;

	private LinearLayout overLayout;
	private View titleFrame;

	Resources resources;
	public LinearLayout bottomBar;
	public RelativeLayout centerFrame;
	TextView homeTab;
	private TextView quotationTab;
	TextView orderTab;
	TextView moreTab;
	/**
	 * 自选弹出菜单栏
	 */
	PopupWindow optionalPopup;
	LinearLayout optionalPopupLayout;
	TextView addOptionalText;
	private LinearLayout addOptionalLayout;
	/**
	 * 更多弹出菜单栏
	 */
	PopupWindow morePopup;
	LinearLayout morePopLayout;
	private TextView guaDanText;
	private TextView chengJiaoText;
	private TextView chiCangText;
	private TextView fundText;
	private TextView outText;
	private TextView exerciseText;
	/**
	 * 判断是否为自选合约
	 */	
	boolean isOptional;
	/**
	 * Fragment chosen in onCreate and placed into center_frame by showCurrentFragment; onTouch
	 * checks its type to decide which tab to repaint.
	 */
	HandlerFragment currentFragment;
	FragmentTransaction fragmentTransaction;
	
	private Button titleBackButton;
	Button titlePullDownButton;
	private Button titleNavMenuButton;
	private TextView titleText;	
	
	TextView marketStatusText;	
	private Button searchButton;	
	private ImageView downImage;
	/**
	 * Market status response object, replaced by requestMarketStatus before each query.
	 */
	OrderStatusResponse messageHandler;
	/**
	 * The timer and its task drive the periodic status refresh. onPause cancels and nulls both,
	 * and onResume rebuilds them.
	 */
	private Timer timer;
	private TimerTask marketStatusTask;
	/**
	 * Tab code, overwritten in onCreate from the toType extra and parsed there as 0 to 5 to choose
	 * the fragment.
	 */
	public String toType = "0";
	/**
	 * 查询服务器数据URL
	 */
	String marketStatusUrl = "getMrkStatus.do";	

	Handler handler = new StraddleMessageHandler(this);

	/**
	 * Replaces whatever is in center_frame with currentFragment. commitAllowingStateLoss lets this
	 * run even after the state has been saved, and the change may be lost if the activity is
	 * restored.
	 */
	final void showCurrentFragment() {
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.center_frame, currentFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	final void dismissOptionalPopup() {
		optionalPopup.dismiss();
	}

	/**
	 * 在下拉按钮下方显示自选弹出菜单
	 */
	final void showOptionalPopup() {
		// title holds the contractNO extra set in onCreate. The item reads "cancel" when that
		// contract is already saved and "add" otherwise.
		isOptional = PreferencesHelper.containsValue(this, contractNoKey, title);
		if (isOptional) {
			addOptionalText.setText(resources.getString(R.string.cancel_yourself_choose));
		} else {
			addOptionalText.setText(resources.getString(R.string.add_yourself_choose));
		}
		int[] location = new int[2];
		titlePullDownButton.getLocationOnScreen(location);
		// Places the popup just below the pull-down button, with its x at the button centre minus
		// 145 pixels. Example: a button at x=300 that is 100 wide gives 300+50-145=205.
		optionalPopup.showAtLocation(optionalPopupLayout, Gravity.NO_GRAVITY,
				location[0] + titlePullDownButton.getWidth() / 2 - 145,
				location[1] + titlePullDownButton.getHeight());
	}

	/**
	 * Sends only appId and the static account type, with plain ApiClient.post rather than the
	 * postWithLoading the fragments use.
	 */
	final void requestMarketStatus() {
		messageHandler = new OrderStatusResponse();
		RequestParams requestParams = new RequestParams();
		requestParams.put("appId", DceMobileApplication.appId);
		requestParams.put("type", accountType);
		ApiClient.post(marketStatusUrl, requestParams, new MarketInfoCallback(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Dismiss open popup window.
	 * 
	 * @see OnTouchListener
	 */
	final void dismissPopups() {
		// Each popup is checked before it is dismissed, so calling this with none open does
		// nothing.
		if (optionalPopup.isShowing()) {
			optionalPopup.dismiss();
		}

		if (morePopup.isShowing()) {
			morePopup.dismiss();
		}
	}
	
	/**
	 * Clear tab button background before set red for selected tab.
	 */
	final void resetTabColors() {
		// The quotation tab gets the same trend drawable set in onCreate, so the caller can paint
		// just the selected tab red afterwards.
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



	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}



	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

	}



	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		// On the overlay, an open popup is closed and the tab for the current fragment type is
		// repainted red. For fragment types other than the two checked, no tab is repainted.
		switch (view.getId()) {
		case R.id.overLayout:
			if (optionalPopup.isShowing() || morePopup.isShowing()) {
				dismissPopups();
				if (currentFragment instanceof StraddleOrderFragment) {						
					resetTabColors();
					orderTab.setBackgroundDrawable(resources
							.getDrawable(R.drawable.tab_menu_order_red));
					orderTab.setTextColor(resources.getColor(R.color.red_paint));
					break;
				} else if (currentFragment instanceof StraddleTimeFragment) {
					resetTabColors();
					quotationTab.setBackgroundDrawable(resources
							.getDrawable(R.drawable.share_opton_tab_menu_t_k_red));
					quotationTab.setTextColor(resources.getColor(R.color.red_paint));
				}
				return true;
			}
			break;
		// Touches on the title frame only close popups. They return true when a popup was open and
		// false otherwise.
		case R.id.title_frame:
			if (optionalPopup.isShowing() || morePopup.isShowing()) {
				dismissPopups();
				return true;
			}
			break;
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this); 
		setContentView(R.layout.straddle_order_main);
		
		// contractNO becomes the title used by the optional menu, accType becomes the static
		// account type, and toType becomes the tab code.
		title = this.getIntent().getStringExtra("contractNO");
		accountType = this.getIntent().getStringExtra("accType");
		toType = this.getIntent().getStringExtra("toType");
		overLayout = (LinearLayout) findViewById(R.id.overLayout);
		overLayout.setOnTouchListener(this);
		titleFrame=findViewById(R.id.title_frame);
		titleFrame.setOnTouchListener(this);
		resources = getResources();
		titleText = (TextView) findViewById(R.id.titleTxt);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		homeTab = (TextView) findViewById(R.id.fsHome);
		quotationTab=(TextView) findViewById(R.id.fsQuotation);
		quotationTab.setBackgroundDrawable(resources
				.getDrawable(R.drawable.share_opton_tab_menu_t_k_gray));
		quotationTab.setText(resources.getString(R.string.trend));
		orderTab = (TextView) findViewById(R.id.fsOrder);
		moreTab = (TextView) findViewById(R.id.fsMore);
		marketStatusText = (TextView) findViewById(R.id.marketStatus);
		/**
		 * 加载更多弹出菜单
		 */
		View moreView;
		// Account type 3 inflates the share-option more menu and any other type the futures one.
		// exerciseText is looked up in either layout and may be null, which is why it is checked
		// before it is wired.
		if("3".equals(accountType)){
			moreView = LayoutInflater.from(this).inflate(
					R.layout.share_option_menu_more, null);
		}else{
			moreView = LayoutInflater.from(this).inflate(
					R.layout.fs_menu_more, null);
		}
		
		morePopLayout = (LinearLayout) moreView.findViewById(R.id.morePopLayout);
		// The last argument false makes the popup non-focusable, and onTouch closes it instead.
		morePopup = new PopupWindow(moreView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		
		/**
		 * 设置每一个弹出菜单项
		 */
		guaDanText = (TextView) morePopLayout.findViewById(R.id.guaDan);
		chengJiaoText = (TextView) morePopLayout.findViewById(R.id.chengJiao);
		chiCangText = (TextView) morePopLayout.findViewById(R.id.chiCang);
		fundText = (TextView) morePopLayout.findViewById(R.id.fund);
		outText = (TextView) morePopLayout.findViewById(R.id.out);
		exerciseText=(TextView) morePopLayout.findViewById(R.id.exercise);
		titleBackButton = (Button)findViewById(R.id.titleBackBtn);		
		titlePullDownButton = (Button)findViewById(R.id.titlePullDownBtn);
		titleNavMenuButton = (Button)findViewById(R.id.titleNavMenuBtn);		
		
		// 0 gives StraddleOrderFragment, 1 OrdersFragment, 2 DealListFragment, 3 PositionFragment,
		// 4 FundFragment and 5 OptionExecFragment; any other number leaves currentFragment
		// unchanged.
		switch (Integer.valueOf(toType)) {
		
		case 0:
			this.currentFragment = new StraddleOrderFragment();
			break;
		case 1:
			this.currentFragment = new OrdersFragment();
			break;
		case 2:
			this.currentFragment = new DealListFragment();
			break;
		case 3:
			this.currentFragment = new PositionFragment();
			break;
		case 4:
			this.currentFragment = new FundFragment();
			break;
		case 5:			
			this.currentFragment = new OptionExecFragment();
			break;
		}
		// The order tab is lit only for StraddleOrderFragment; every other outcome lights the more
		// tab.
		if(currentFragment instanceof StraddleOrderFragment){
			orderTab.setBackgroundDrawable(resources.getDrawable(R.drawable.tab_menu_order_red));
			orderTab.setTextColor(resources.getColor(R.color.red_paint));
		}else{
			moreTab.setBackgroundDrawable(resources.getDrawable(R.drawable.tab_menu_more_red));
			moreTab.setTextColor(resources.getColor(R.color.red_paint));
		}
		
		/**
		 * 加载自选弹出菜单
		 */
		View popupView = LayoutInflater.from(this).inflate(
				R.layout.popup, null);
		optionalPopupLayout = (LinearLayout) popupView.findViewById(R.id.popupLayout);
		addOptionalText = (TextView) optionalPopupLayout
					.findViewById(R.id.add_optional_txt);
		addOptionalLayout = (LinearLayout) optionalPopupLayout
				.findViewById(R.id.add_optional_lyout);
		optionalPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		// VarietyClickListener handles the add or cancel item. The pull-down listener below is
		// attached even though the button is hidden later in this method.
		addOptionalLayout.setOnClickListener(new VarietyClickListener(this));
		// End popup window creation.
		
		titlePullDownButton.setOnClickListener(new PopupDismissListener(this));
				
		// A single TabClickListener instance serves every more-menu item and all four bottom tabs.
		TabClickListener tabClickListener = new TabClickListener(this);

		guaDanText.setOnClickListener(tabClickListener);
		chengJiaoText.setOnClickListener(tabClickListener);
		chiCangText.setOnClickListener(tabClickListener);
		fundText.setOnClickListener(tabClickListener);
		outText.setOnClickListener(tabClickListener);
		if (exerciseText != null) {
			exerciseText.setOnClickListener(tabClickListener);
		}
		homeTab.setOnClickListener(tabClickListener);
		quotationTab.setOnClickListener(tabClickListener);
		orderTab.setOnClickListener(tabClickListener);
		moreTab.setOnClickListener(tabClickListener);

		titleBackButton.setOnClickListener(new StraddleOrderBackListener(this));		
		
		// The search button, dropdown arrow, pull-down button and nav-menu button are all hidden
		// on this screen.
		searchButton = (Button)findViewById(R.id.search_btn);
		searchButton.setVisibility(View.INVISIBLE);
		downImage= (ImageView) findViewById(R.id.downImage);
		downImage.setVisibility(View.INVISIBLE);
		titlePullDownButton.setVisibility(View.INVISIBLE);		
	
		titleNavMenuButton.setVisibility(View.INVISIBLE);
		
		titleText.setText(resources.getString(R.string.straddle_order));
		// The status refresh starts after 100 ms and repeats every refreshInterval on the Timer's
		// background thread.
		timer = new Timer();
		marketStatusTask = new StraddleRefreshTask(this);
		timer.schedule(marketStatusTask,
				100L, DceMobileApplication.refreshInterval);
		// Sent after currentFragment has been chosen.
		handler.sendEmptyMessage(1);		

		
	}
	
	@Override
	protected void onPause() {		
		// Cancelled and nulled so no refresh runs while paused. A cancelled Timer cannot schedule
		// again, so onResume must create a new one.
		if(timer != null){
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if(marketStatusTask != null){
			marketStatusTask.cancel();
			marketStatusTask = null;
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// onPause nulls both, so a resume after a pause builds a new Timer and a
		// StraddleRefreshTimerTask. On the first resume after onCreate both still exist and
		// nothing new is scheduled.
		if(null == timer){
			timer = new Timer();
		}
		if(marketStatusTask == null){
			marketStatusTask = new StraddleRefreshTimerTask(this);
			timer.schedule(marketStatusTask,
					100L, DceMobileApplication.refreshInterval);
		}
		super.onResume();
	}

	/**
	 * 账户类型
	 */
	@Override
	public final String getActionText() {
		// The fragments send this value as their type request parameter.
		return accountType;
	}	
	
	
}
