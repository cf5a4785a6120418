/*
 * Runs an options quotation screen: a sliding menu whose side area holds a variety menu fragment
 * and whose main area swaps quotation fragments by tab index. Hosted fragments call back through
 * the index and panel listener methods, which store the target input fields, search type and rules
 * in shared fields; applySearchMode then reads them to set up the wheel picker in the sliding
 * search panel. Back presses, title and frame touches close whatever overlay is open first: the
 * add popup, then the more popup, then the side menu. A timer is scheduled in onCreate, cancelled
 * in onPause and recreated in onResume, with both the timer and its task set to null so that
 * resume can rebuild them.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.neusoft.dcemobile.activities.futuressimulate.FuturesSimulateActivity;
import com.neusoft.dcemobile.activities.futuressimulate.StraddleOrderActivity;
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
 * Every button, popup entry and touchable frame registers this activity as its listener, so
 * onClick and onTouch dispatch on view ids rather than using separate listener objects.
 */
public class ShareOptionContractActivity extends SimulateBaseActivity
implements View.OnClickListener,android.view.View.OnTouchListener,IndexCallback,ContractPanelListener {
	
	private DceMobileApplication application;
	private KeyboardView keyboardView;
	private Panel slidingPanel;
	Fragment currentFragment;
	private RelativeLayout panelContainer;
	/**
	 * Builds the wheels for the search panel; applySearchMode chooses which of its setups to run
	 * and the confirm button copies its values into the stored input fields.
	 */
	private WheelPicker searchWheelHelper;
	private WheelView yearWheel;
	private WheelView monthWheel;
	/**
	 * The input field that the wheel or keyboard currently fills, replaced by each field callback;
	 * secondInputEdit and thirdInputEdit are only replaced by the validate callbacks, so otherwise
	 * they keep values from earlier calls.
	 */
	EditText inputEdit;
	private EditText secondInputEdit;
	private EditText thirdInputEdit;
	/**
	 * Chooses the wheel setup in applySearchMode, with cases 0 to 7; any other value shows no
	 * wheel but still toggles the panel.
	 */
	private int searchType;
	/**
	 * Rules map passed in by the fragment and handed unchanged to the wheel helper.
	 */
	private HashMap searchParams;
	/**
	 * Extra preselected value, used only by search types 2 and 7.
	 */
	private String searchValue;
	private LinearLayout wheelLayout;
	private TextView startLabel;
	private TextView endLabel;
	/**
	 * While true, applySearchMode skips the wheel setup and onStartLoad closes the panel.
	 */
	private boolean isSearchPending;
	/**
	 * Set after the wheel values are written into the fields or after onStartLoad closes a pending
	 * panel.
	 */
	private boolean wheelCheckComplete;
	private TextView titleText;
	private LinearLayout addOptionalLayout;
	private LinearLayout addToSelfLayout;
	private LinearLayout popupLayout;
	private TextView priceAlertText;
	PopupWindow addOptionalPopup;
	PopupWindow morePopup;
	private TextView addOptionalText;
	private RelativeLayout progressLayout;
	private RelativeLayout noNetworkLayout;
	
    private Button navMenuButton;
    private Button pullDownButton;
	private Button searchButton;
	private Button backButton;
	private View centerFrame;
	private View titleFrame;
	private View frame02;
	private View frame03;
    private NavigationHorizontalScrollView navScrollView;
    private LinearLayout navigationMenu;
	private IndexListener tabCallback;
	private SimpleCallback searchCallback;
    public LinearLayout bottomMenu;
    
    private TextView homeButton;
    TextView quotationTab;
    private TextView orderTab;
    TextView moreTab;
    private LinearLayout morePopLayout;
    private TextView entrustText;
    private TextView dealText;
    private TextView positionText;
    private TextView exerciseText;
    private TextView fundText;
    private TextView transferOutText;
    
    
    /**
     * Returned by getLayoutId, so the base class receives 3 from this activity.
     */
    public int marketType =3;
    String accType;

    
    /**
     * Handlers are created on the thread that builds the activity, which is the main thread, so
     * messages sent to them from timer tasks run on the UI thread.
     */
    public Handler updateHandler =new ContractMessageHandler(this);
	Handler statusHandler =new ContractStatusHandler(this);
	/**
	 * Created in onCreate or onResume and set to null in onPause, because a cancelled Timer cannot
	 * schedule again.
	 */
	private Timer refreshTimer;
	private TimerTask refreshTask;
	/**
	 * Title strings indexed by tab; switchTab reads varietyNames[index], so a tab index past the
	 * array length throws.
	 */
	private String[] varietyNames;
	
	OrderStatusResponse statusRequest;
	/**
	 * 标识当前选中的栏目。
	 */
	int currentTab;
	/**
	 * 当前市场的状态
	 */
	TextView marketStatusText;	
	private ImageView downArrow;
	/**
	 * Cleared at the start of every switchTab and set by markTabChanging.
	 */
	boolean isTabChanging;
	/**
	 * 底部按钮容器
	 */
	private LinearLayout bottomMenuLayout;
	/**
	 * 标题菜单容器
	 */
	private LinearLayout titleLayout;
	private SlidingMenu slidingMenu;
    private VarietyMenuFragment rightFragment;
    private OptionQuoteFragment centerFragment;
    /**
	 * 用与页面布局的切换事务
	 */
	FragmentTransaction transaction;
    private int selectedIndex;
	/**
	 * Relative endpoint that requestMarketStatus posts to through ApiClient.
	 */
	String marketStatusUrl ="getMrkStatus.do";
	 /**
	  * Handles key presses from keyboardView for the field that onFieldReady stored.
	  */
	 private KeyboardView.OnKeyboardActionListener keyboardListener =new ContractKeyboardListener(this);
	/**
	 * 切换各个业务界面
	 * @param index
	 */
    private void switchTab(int index){
		// The transaction is started before the fragment is chosen; for an index outside 0 to 4
		// the previous currentFragment is still replaced in again after the delay.
		isTabChanging =false;
		currentTab =index;
		transaction =this.getSupportFragmentManager().beginTransaction();
		// Shows the progress overlay while the new fragment loads; onBindViews hides it again.
		onInitListeners();
		// Tabs 0 and 1 show the navigation bar and tabs 2 and 3 hide it. Tab 4 shows it but hides
		// the pull-down button, so the add popup cannot be opened there. For example, index 2 sets
		// the third title and loads ArbitrageQuotesFragment with no navigation bar.
		switch(index){
			case 0:
				titleText.setText(varietyNames[index]);
				searchButton.setVisibility(View.INVISIBLE);
				downArrow.setVisibility(View.INVISIBLE);
				pullDownButton.setVisibility(View.VISIBLE);
				navigationMenu.setVisibility(View.VISIBLE);
				currentFragment=new OptionQuoteFragment();
				break;
			case 1:
				titleText.setText(varietyNames[index]);
				searchButton.setVisibility(View.INVISIBLE);
				downArrow.setVisibility(View.INVISIBLE);
				pullDownButton.setVisibility(View.VISIBLE);
				navigationMenu.setVisibility(View.VISIBLE);
				currentFragment=new ContractListFragment();
				break;
			case 2:
				titleText.setText(varietyNames[index]);
				searchButton.setVisibility(View.INVISIBLE);
				downArrow.setVisibility(View.INVISIBLE);
				pullDownButton.setVisibility(View.VISIBLE);
				navigationMenu.setVisibility(View.GONE);
				currentFragment=new ArbitrageQuotesFragment();
				break;
			case 3:
				titleText.setText(varietyNames[index]);
				searchButton.setVisibility(View.INVISIBLE);
				downArrow.setVisibility(View.INVISIBLE);
				pullDownButton.setVisibility(View.VISIBLE);
				navigationMenu.setVisibility(View.GONE);
				currentFragment=new ContractScanFragment();
				break;
			case 4:
				titleText.setText(varietyNames[index]);
				searchButton.setVisibility(View.INVISIBLE);
				downArrow.setVisibility(View.INVISIBLE);
				pullDownButton.setVisibility(View.INVISIBLE);
				navigationMenu.setVisibility(View.VISIBLE);
				currentFragment=new DealParameterFragment();
				break;
			default:
				break;
		}
		// 延迟200毫秒再替换中间的fragment
				final Handler handler = new Handler();
				// The transaction and fragment are copied into finals, so a second switchTab
				// within the 200 ms delay builds its own transaction and does not change what this
				// runnable commits.
				final FragmentTransaction pendingTransaction =transaction;
				final Fragment targetFragment =currentFragment;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pendingTransaction.replace(R.id.center_frame, targetFragment);
						// commitAllowingStateLoss stops the delayed commit from throwing if the
						// activity has saved its state before the 200 ms delay ends.
						pendingTransaction.commitAllowingStateLoss();
					}
				};
				handler.postDelayed(r, 200);
	}

    /**
     * 请求当前市场的状态
     */
    void requestMarketStatus(){
    	// A fresh response object is made for each request; the reply is handled by
    	// ContractDataCallback, which receives this activity.
    	statusRequest =new OrderStatusResponse();
    	RequestParams params =new RequestParams();
    	params.put("appId", DceMobileApplication.appId);
    	// accType comes from the launching intent and may be null if the extra was not passed.
    	params.put("type", accType);
    	ApiClient.post(marketStatusUrl, params, new ContractDataCallback(this));
    }

    void dismissAddOptionalPopup(){
    	addOptionalPopup.dismiss();
    }

    void markTabChanging(){
    	isTabChanging =true;
    }
    
    /** 
     * 更改搜索面板的状态
     */
    private void applySearchMode() {
		// The wheel setup runs only when no search is pending, but the panel toggle and keyboard
		// hiding below run in every case.
		if(!isSearchPending){
			switch(searchType){
				// Type 0 only initialises the date wheel and hides the labelled wheel row, leaving
				// the year and month wheels as they were.
				case 0:
					wheelLayout.setVisibility(View.GONE);
					searchWheelHelper.initDateWheel();
					break;
				case 1:
					wheelLayout.setVisibility(View.GONE);
					yearWheel.setVisibility(View.GONE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showDateWheel(searchParams);
					break;
				// Types 2 and 6 both show the labelled row and the year wheel; they differ only in
				// label text and in the helper call, and type 2 also passes searchValue.
				case 2:
					startLabel.setText(getResources().getString(R.string.search_year_select_txt));
					endLabel.setText(getResources().getString(R.string.search_month_select_txt));
					wheelLayout.setVisibility(View.VISIBLE);
					yearWheel.setVisibility(View.VISIBLE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showYearMonthWheel(searchParams, searchValue);
					break;
				// Types 3, 4 and 5 use the same option wheel, each filled from a different name
				// list kept on the application object.
				case 3:
					wheelLayout.setVisibility(View.GONE);
					yearWheel.setVisibility(View.GONE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showOptionWheel(application.positionContentNames, searchParams);
					break;
				case 4:
					wheelLayout.setVisibility(View.GONE);
					yearWheel.setVisibility(View.GONE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showOptionWheel(application.contentNames, searchParams);
					break;
				case 5:
					wheelLayout.setVisibility(View.GONE);
					yearWheel.setVisibility(View.GONE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showOptionWheel(application.dealContentNames, searchParams);
					break;
				case 6:
					wheelLayout.setVisibility(View.VISIBLE);
					startLabel.setText(getResources().getString(R.string.search_start_month_txt));
					endLabel.setText(getResources().getString(R.string.search_end_month_txt));
					yearWheel.setVisibility(View.VISIBLE);
					monthWheel.setVisibility(View.GONE);
					searchWheelHelper.showMonthRangeWheel(searchParams);
					break;
				// Type 7 shows both the year and month wheels with the labelled row hidden, and is
				// the only case that shows monthWheel.
				case 7:
					wheelLayout.setVisibility(View.GONE);
					yearWheel.setVisibility(View.VISIBLE);
					monthWheel.setVisibility(View.VISIBLE);
					searchWheelHelper.showValueWheel(searchParams, searchValue);
					break;
			}
		}
		slidingPanel.toggle();
		hideKeyboard();
	}
    /**
     * 页面操作集中处理
     */
    private void handleBack() {
		// Checks run in a fixed order and only the first match acts, so one back press closes one
		// overlay at a time.
		if(addOptionalPopup.isShowing()){
			addOptionalPopup.dismiss();
		}else if(morePopup.isShowing()){
			morePopup.dismiss();
		}else if(DceMobileApplication.isMenuOpen){
			onRetry();
		}else{
			// Tab 4 goes back to tab 1 instead of closing. For example, on the deal parameter tab
			// the first back press loads the contract list and a second one finishes the activity.
			if(currentTab >3){
				switchTab(1);
			}else{
				finish();
				// Clears the shared menu flag so the next screen does not start with the menu
				// marked open.
				DceMobileApplication.isMenuOpen =false;
			}
		}
	}
    
    @Override
    public final void onIndexSelected(int index){
    	// Toggles the side menu, where the selection was made, before loading the chosen tab.
    	onRetry();
    	switchTab(index);
    }
    /**
     * 接收筛选条件，切换筛选模式
     */
    @Override
	public final void onFieldAction(int type, EditText inputEdit, HashMap expiryRules) {
		searchType =type;
		this.inputEdit =inputEdit;
		searchParams =expiryRules;
		applySearchMode();
	}
    
    @Override
	public final void onFieldActionWithValue(int type, EditText inputEdit, HashMap expiryRules, String selectedYear) {
		searchType =type;
		this.inputEdit =inputEdit;
		searchParams =expiryRules;
		searchValue =selectedYear;
		applySearchMode();
	}  
    /**
     * 点击输入框
     */
    @Override
    public final void onFieldReady(EditText field){
    	// Remembers which field the custom keyboard types into, even if the keyboard is already
    	// showing.
    	inputEdit =field;
    	int k =keyboardView.getVisibility();
		// GONE and INVISIBLE both count as hidden; hideKeyboard uses INVISIBLE, so either state
		// brings the keyboard back.
		if(k ==View.GONE || k ==View.INVISIBLE){
			keyboardView.setVisibility(View.VISIBLE);
			onStartLoad();
		}
    }

    @Override
	public final void onFormValidate(EditText inputEdit, EditText secondInputEdit, EditText thirdInputEdit, HashMap expiryRules) {
		// Always uses type 1 and stores all three fields for the confirm button to fill.
		searchType =1;
		this.inputEdit =inputEdit;
		this.secondInputEdit =secondInputEdit;
		this.thirdInputEdit =thirdInputEdit;
		searchParams =expiryRules;
		applySearchMode();
	}
    
    @Override
	public final void onPairValidate(EditText inputEdit, EditText secondInputEdit, HashMap expiryRules) {
		// Always uses type 6; thirdInputEdit is not changed here, so it keeps whatever an earlier
		// call set.
		searchType =6;
		this.inputEdit =inputEdit;
		this.secondInputEdit =secondInputEdit;
		searchParams =expiryRules;
		applySearchMode();
	}
    /**
     * 跳转至栏目监听器
     */
    @Override
    public final void setIndexListener(IndexListener callback){
    	// Must be set before selectTab runs, because selectTab calls it without a null check.
    	tabCallback =callback;
    }
    /**
     * 搜索按钮的监听器
     */
    @Override
    public final void setResultListener(SimpleCallback callback){
    	// Must be set before the search button or frame02 is used, because both call it without a
    	// null check.
    	searchCallback =callback;
    }
    /**
     * 绑定容器
     */
    @Override
	public final void onPanelAttached(Panel slidingPanel) {
		this.slidingPanel =slidingPanel;
		// Clears the container first, so repeated attaches leave only the newest panel.
		panelContainer.removeAllViews();
		panelContainer.addView(slidingPanel);
	}
    /**
     * 显示导航
     */
	protected final void showNavigationPage(int index) {
		// Only index 1 rebuilds the navigation adapter; other indexes do nothing.
		switch (index) {
			case 1:
				NavigationAdapter adapter =new NavigationAdapter(items, this);
				navScrollView.setAdapter(adapter);
				break;
		}
	}
    @Override
    public final void onInitData(){
    	//添加导航条中的按钮
		NavigationAdapter adapter =new NavigationAdapter(items, this);
		navScrollView.setAdapter(adapter);
    }
    @Override
    public final void selectTab(int currentIndex){
    	// The stored index is what getMenuId returns afterwards.
    	selectedIndex =currentIndex;
		// Calls ApiClient.cancel with this activity before handing the new index to the tab
		// listener.
		ApiClient.cancel(this);
		tabCallback.onIndexChanged(currentIndex);
    }
    @Override
    public final void onBindViews(){
    	progressLayout.setVisibility(View.INVISIBLE);
    }
    @Override
    public final void onInitListeners(){
    	progressLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onShowLoading(){
    	// Changes only an INVISIBLE layout; a GONE layout stays GONE.
    	if(noNetworkLayout.getVisibility()==View.INVISIBLE){
    		noNetworkLayout.setVisibility(View.VISIBLE);
    	}
    }
    @Override
    public final void onHideLoading(){
    	if(noNetworkLayout.getVisibility()==View.VISIBLE){
    		noNetworkLayout.setVisibility(View.INVISIBLE);
    	}
    }
    /**
     * 切换侧滑菜单
     */
    @Override
    public final void onRetry(){
    	// With no cached navigation items the side menu is never toggled.
    	if (items != null) {
			slidingMenu.toggle();
		}
    }
    @Override
    public final void onBackPressedHook(){
    	// Hides the title and bottom bars and closes the side menu if the shared flag says it is
    	// open; onNetworkChanged shows the bars again.
    	titleLayout.setVisibility(View.GONE);
    	bottomMenuLayout.setVisibility(View.GONE);
    	if (DceMobileApplication.isMenuOpen) {
			onRetry();
		}
    }
	@Override
	public final void onNetworkChanged(){
		titleLayout.setVisibility(View.VISIBLE);
		bottomMenuLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public final int getLayoutId() {
		return marketType;
	}
	@Override
	public final String getActionText() {
		return accType;
	}
	@Override
	public final int getMenuId() {
		return selectedIndex;
	}
	
	@Override
    public final void onRestoreState() {
		// The guard makes the arrow rotate only when frame02 actually changes from hidden to
		// visible, so repeated calls do not animate again.
		if(frame02.getVisibility()== View.GONE || frame02.getVisibility()== View.INVISIBLE){
			frame02.setVisibility(View.VISIBLE);
			AnimationHelper.rotateArrowDown(downArrow);
		}
	}
	
	@Override
    public final void onSaveState() {
		// Mirror of onRestoreState: it hides frame02 and rotates the arrow up only when the frame
		// is currently visible.
		if(frame02.getVisibility()== View.VISIBLE){
			frame02.setVisibility(View.GONE);
			AnimationHelper.rotateArrowUp(downArrow);
		}
	}
    
    
    @Override
	public void onBackPressed() {
		handleBack();
	}

/**
 * 点击事件
 */
	@Override
	public void onClick(View view) {
		int viewId =view.getId();
		switch(viewId){
			case R.id.fsHome:
				// CLEAR_TOP removes activities above an existing home menu instance, and finish
				// also closes this screen.
				startActivity(new Intent().setClass(this, HomeMenuActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
				finish();
				break;
			case R.id.fsOrder://交易
				Intent intent2 =new Intent();
				// Each order screen gets an empty contract number, toType "0" and the account
				// type, so no contract is preselected.
				intent2.putExtra("contractNO", "");
				intent2.putExtra("toType", "0");
				intent2.putExtra("accType", accType);
				// Tab 0 opens ShareOptionActivity, tab 2 opens StraddleOrderActivity, and every
				// other tab, including 1, opens FuturesSimulateActivity.
				if(currentTab ==0){
					intent2.setClass(ShareOptionContractActivity.this, ShareOptionActivity.class);
				}
				else if(currentTab ==1){
					intent2.setClass(ShareOptionContractActivity.this, FuturesSimulateActivity.class);
				}else if(currentTab ==2){
					intent2.setClass(ShareOptionContractActivity.this, StraddleOrderActivity.class);
				}else{
					intent2.setClass(ShareOptionContractActivity.this, FuturesSimulateActivity.class);
				}
				startActivity(intent2);
				break;
			case R.id.fsMore:
				// Marks the more tab as active while the popup is open; the popup's dismiss
				// listener is set in onCreate.
				quotationTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_t_k_gray));
				quotationTab.setTextColor(getResources().getColor(R.color.fs_menu_gray));
				moreTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_more_red));
				moreTab.setTextColor(getResources().getColor(R.color.red_paint));
				// The popup is placed in screen pixels. For example, a 1920 px high display with a
				// 100 px bottom bar gives y = 1590, and a 1080 px wide bar gives x = 1080/13*12 =
				// 83*12 = 996 because of integer division.
				int h =getWindowManager().getDefaultDisplay().getHeight()-bottomMenu.getHeight()-230;
				morePopup.showAtLocation(morePopLayout, Gravity.NO_GRAVITY,bottomMenu.getWidth()/13*12, h);
				break;
			case R.id.titleNavMenuBtn:
				onRetry();
				break;
			case R.id.titleBackBtn:
				handleBack();
				break;
			case R.id.search_btn:
				searchCallback.onAction();
				onStartLoad();
				hideKeyboard();
				break;
			case R.id.titlePullDownBtn:
				int[]location =new int[2];
				pullDownButton.getLocationOnScreen(location);
				// Centres the popup on the button, moved left by 145 px, just below its bottom
				// edge. For example, a button at x 900 with width 80 gives 900+40-145 = 795.
				addOptionalPopup.showAtLocation(popupLayout, Gravity.NO_GRAVITY, location[0]+pullDownButton.getWidth()/2-145, location[1]+pullDownButton.getHeight());
				break;
			case R.id.search_wheel_check_complete_btn:
				// Writes the wheel values into the stored fields; fields that the last callback
				// did not set can still hold earlier references.
				searchWheelHelper.fillEditTexts(inputEdit, secondInputEdit, thirdInputEdit);
				wheelCheckComplete =true;
				slidingPanel.toggle();
				break;
			case R.id.search_wheel_check_cancel_btn:
				// Closes the panel only if a search is pending; otherwise cancel does nothing.
				onStartLoad();
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is registered with the collector before super.onCreate, so it is tracked
		// even if base setup fails.
		ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.quotation_main_frame);
		Intent it = getIntent();
		accType = it.getStringExtra("accType");
		// userType is not declared in this class, so it comes from the base activity.
		userType = it.getStringExtra("LoginType");
		application =(DceMobileApplication)getApplication();
		varietyNames =getResources().getStringArray(R.array.so_variety_menu);
		slidingMenu =(SlidingMenu)findViewById(R.id.slidingMenu);
		// Every view below is looked up in this inflated frame, which later becomes the sliding
		// menu content, not the activity's own layout.
		centerFrame =this.getLayoutInflater().inflate(R.layout.so_center_frame, null);
		downArrow =(ImageView)centerFrame.findViewById(R.id.downImage);
		frame02 =centerFrame.findViewById(R.id.frame02);
		frame02.setOnTouchListener(this);		
		frame03 =centerFrame.findViewById(R.id.frame03);
		frame03.setOnTouchListener(this);
		panelContainer =(RelativeLayout)centerFrame.findViewById(R.id.panel_relyout);
		homeButton =(TextView)centerFrame.findViewById(R.id.fsHome);
		quotationTab =(TextView)centerFrame.findViewById(R.id.fsQuotation);
		quotationTab.setText(getResources().getString(R.string.bottom_menu_hq_txt));
		orderTab =(TextView)centerFrame.findViewById(R.id.fsOrder);
		orderTab.setOnClickListener(this);
		moreTab =(TextView)centerFrame.findViewById(R.id.fsMore);
		moreTab.setOnClickListener(this);
		marketStatusText =(TextView)centerFrame.findViewById(R.id.marketStatus);
		quotationTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_t_k_red));
		quotationTab.setTextColor(getResources().getColor(R.color.bottom_txt_red));
		//绑定homeButton的onClick
		homeButton.setOnClickListener(this);
		progressLayout =(RelativeLayout)centerFrame.findViewById(R.id.progress_bar);
		// Both overlays get click listeners so that taps on them are handled there and do not
		// reach the views underneath.
		progressLayout.setOnClickListener(new EmptyClickListener(this));
		noNetworkLayout =(RelativeLayout)centerFrame.findViewById(R.id.no_network_bg);
		noNetworkLayout.setOnClickListener(new IdleClickListener(this));
		
		View popupWindow =LayoutInflater.from(this).inflate(R.layout.popup, null);
		popupLayout =(LinearLayout)popupWindow.findViewById(R.id.popupLayout);
		addOptionalText =(TextView)popupLayout.findViewById(R.id.add_optional_txt);
		priceAlertText =(TextView)popupLayout.findViewById(R.id.priceAlert);
		addOptionalText.setText(getResources().getString(R.string.hygl_title));
		priceAlertText.setText(getResources().getString(R.string.price_alert_txt));
		addOptionalLayout =(LinearLayout)popupLayout.findViewById(R.id.add_optional_lyout);
		addToSelfLayout =(LinearLayout)popupLayout.findViewById(R.id.addToYourself);
		// The popup is created non-focusable, so handleBack and onTouch close it by hand instead
		// of relying on outside touches.
		addOptionalPopup =new PopupWindow(popupWindow,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,false);
		addOptionalLayout.setOnClickListener(new OpenContractManageListener(this));
		addToSelfLayout.setOnClickListener(new OpenPriceAlertListener(this));
		
		titleFrame =centerFrame.findViewById(R.id.title_frame);
		titleFrame.setOnTouchListener(this);
		backButton =(Button)centerFrame.findViewById(R.id.titleBackBtn);
		backButton.setOnClickListener(this);
		pullDownButton =(Button)centerFrame.findViewById(R.id.titlePullDownBtn);
		pullDownButton.setOnClickListener(this);
		titleText =(TextView)centerFrame.findViewById(R.id.titleTxt);
		searchButton =(Button)centerFrame.findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		titleLayout =(LinearLayout)centerFrame.findViewById(R.id.q_title);
		bottomMenuLayout =(LinearLayout)centerFrame.findViewById(R.id.bottom_meun);
		
		navMenuButton =(Button)centerFrame.findViewById(R.id.titleNavMenuBtn);
		navMenuButton.setOnClickListener(this);
		navigationMenu =(LinearLayout)centerFrame.findViewById(R.id.navigation_menu);
		navScrollView =(NavigationHorizontalScrollView)centerFrame.findViewById(R.id.horizontal_scrollview);
		//将左右移动的箭头导入进去
		navScrollView.setArrows((ImageView)centerFrame.findViewById(R.id.iv_pre), (ImageView)centerFrame.findViewById(R.id.iv_next));
		navScrollView =(NavigationHorizontalScrollView)centerFrame.findViewById(R.id.horizontal_scrollview);
    	//将左右移动的箭头导入进去
    	navScrollView.setArrows((ImageView)centerFrame.findViewById(R.id.iv_pre), (ImageView)centerFrame.findViewById(R.id.iv_next));
    	//绑定导航的事件监听器
		navScrollView.setNavigationListener(this);
		// The navigation items are loaded from the cache under key "3" and may be null, which
		// onRetry checks before toggling the menu.
		items =CacheStore.getCached("3");
		onInitData();
		//根据账户类型初始化。
		View quotationFrag ;
		// Account type "3" uses a different more-menu layout; the other account types use the
		// shared one.
		if("3".equals(accType)){
			quotationFrag =LayoutInflater.from(this).inflate(R.layout.share_option_menu_more, null);
		}else{
			quotationFrag =LayoutInflater.from(this).inflate(R.layout.fs_menu_more, null);
		}
		morePopLayout =(LinearLayout)quotationFrag.findViewById(R.id.morePopLayout);
		morePopup =new PopupWindow(quotationFrag,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,false);
		morePopup.setOnDismissListener(new MenuDismissListener(this));
		bottomMenu =(LinearLayout)centerFrame.findViewById(R.id.bottom_meun);
		entrustText =(TextView)morePopLayout.findViewById(R.id.guaDan);
		dealText =(TextView)morePopLayout.findViewById(R.id.chengJiao);
		positionText =(TextView)morePopLayout.findViewById(R.id.chiCang);
		fundText =(TextView)morePopLayout.findViewById(R.id.fund);
		transferOutText =(TextView)morePopLayout.findViewById(R.id.out);
		exerciseText =(TextView)morePopLayout.findViewById(R.id.exercise);
		
		MoreMenuClickListener listener =new MoreMenuClickListener(this);
		entrustText.setOnClickListener(listener);
		dealText.setOnClickListener(listener);
		positionText.setOnClickListener(listener);
		fundText.setOnClickListener(listener);
		transferOutText.setOnClickListener(listener);
		// The exercise entry is null-checked because findViewById returns null when the chosen
		// layout lacks that view.
		if(exerciseText!=null){
			exerciseText.setOnClickListener(listener);
		}
		slidingMenu.setMenu(this.getLayoutInflater().inflate(R.layout.right_frame, null));
		slidingMenu.setContent(centerFrame);
		//添加fragment
		transaction =this.getSupportFragmentManager().beginTransaction();
		rightFragment =new VarietyMenuFragment();
		transaction.replace(R.id.right_frame, rightFragment);
		centerFragment =new OptionQuoteFragment();
		transaction.replace(R.id.center_frame, centerFragment);
		
		titleText.setText(varietyNames[0]);
		navigationMenu.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.INVISIBLE);
		transaction.commitAllowingStateLoss();
		
		refreshTimer =new Timer();
		refreshTask =new RefreshTimerTask(this);
		// The first refresh runs 100 ms after creation and then repeats every refreshInterval
		// milliseconds on the timer's background thread.
		refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
	}

	@Override
    protected void onPause() {
    	// Both the timer and the task are cancelled and set to null, because neither can be
    	// scheduled again once cancelled.
    	if(refreshTimer !=null){
    		refreshTimer.cancel();
    		refreshTimer.purge();
    		refreshTimer =null;
    	}
    	if(refreshTask !=null){
    		refreshTask.cancel();
    		refreshTask =null;
    	}
        super.onPause();
    }
    @Override
    protected void onResume() {
    	// After onCreate both objects are already set, so the first resume schedules nothing more;
    	// only after a pause is a ContractStatusResumeTask scheduled.
    	if(refreshTimer ==null){
    		refreshTimer =new Timer();
    	}
		if(refreshTask ==null){
			refreshTask =new ContractStatusResumeTask(this);
			refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
		}
		super.onResume();
    }

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		int id =view.getId();
		switch(id){
			case R.id.frame02:
				// Touching frame02 runs the same search action as the search button, and returning
				// false lets the touch continue to its normal handling.
				searchCallback.onAction();
				onStartLoad();
				hideKeyboard();
				break;
			case R.id.title_frame:
				// For the title bar and frame03, the touch that closes an overlay is consumed, so
				// it does not also act on the views below.
				if(addOptionalPopup.isShowing()){
					addOptionalPopup.dismiss();
					return true;
				}
				if(morePopup.isShowing()){
					morePopup.dismiss();
					return true;
				}
				if(DceMobileApplication.isMenuOpen){
					onRetry();
					return true;
				}
				break;
			case R.id.frame03:
				if(addOptionalPopup.isShowing()){
					addOptionalPopup.dismiss();
					return true;
				}
				if(morePopup.isShowing()){
					morePopup.dismiss();
					return true;
				}
				if(DceMobileApplication.isMenuOpen){
					onRetry();
					return true;
				}
				break;
			default:
				break;
		}
		return false;
		
	}
	
	@Override
	public final void onStartLoad() {
		// Closes an open pending panel and marks the wheel step complete; does nothing when no
		// search is pending.
		if(isSearchPending){
			slidingPanel.toggle();
			wheelCheckComplete =true;
		}
	}
	/**
	 * 关闭键盘
	 */
	public final void hideKeyboard(){
		// Uses INVISIBLE, so the keyboard keeps its layout space, and onFieldReady can show it
		// again.
		if(keyboardView.getVisibility() == View.VISIBLE){
			keyboardView.setVisibility(View.INVISIBLE);
		}
	}

}
