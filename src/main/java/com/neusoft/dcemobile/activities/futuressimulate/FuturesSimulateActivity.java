/*
 * Runs the simulated futures trading screen, which is a sliding menu holding a
 * ContractMenuFragment in its right frame, with a title bar, a bottom tab bar and a swappable
 * content fragment in the center frame, plus two popups and a bottom wheel panel. onCreate reads
 * the account type, contract number and target tab from the intent, picks the first content
 * fragment from toType and wires the views to listeners. Fragments report back through the
 * IndexCallback methods: menu picks replace contentFragment and post handler message 1, and field
 * actions store menuType, startInput and extraParams before toggling the wheel panel. A Timer
 * created in onCreate and rebuilt in onResume runs a refresh task every refreshInterval until
 * onPause cancels it.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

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
import android.view.ViewGroup;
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
import com.neusoft.dcemobile.activities.quotations.contract.ContractMenuFragment;
import com.neusoft.dcemobile.activities.shareoption.OptionExecFragment;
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

public class FuturesSimulateActivity extends SimulateBaseActivity implements View.OnClickListener,
        View.OnTouchListener, IndexCallback {
    /**
     * Cached in onCreate and used for every string, drawable and color lookup below.
     */
    Resources resources;
    RelativeLayout noNetworkBg;
    LinearLayout morePopLayout;
    private RelativeLayout progressBarLayout;
    Panel panel;
    private Timer timer;
    private TimerTask timerTask;
    private LinearLayout timePickerLayout;
    public RelativeLayout headLayout;
    private Button searchButton;
    private Button completeButton;
    /**
     * Values handed over by the last onFieldAction or onFieldActionWithValue call, then passed to
     * the wheel picker by updateWheelData.
     */
    private HashMap extraParams;
    /**
     * Only onFieldActionWithValue assigns this, so after a plain onFieldAction call the value from
     * an earlier call stays in place.
     */
    private String extraType;
    Button titleNavButton;
    /**
     * Field that the wheel picker writes into when the complete button is pressed.
     */
    private EditText startInput;
    private EditText endInput;
    private WheelPicker wheelPicker;
    private Button cancelButton;
    private LinearLayout monthLayout;
    private String[] menuTitles;
    TextView marketStatusText;
    /**
     * Read from the "holdVO" intent extra in onCreate. getHoldInfo returns it, and clearHoldInfo
     * sets it back to null.
     */
    TradeRecord holdInfo;// 持仓信息
    /**
     * Comes from the "accType" intent extra. The value "3" selects the share option layout for the
     * more popup, requestMarketStatus sends it as "type", and getActionText returns it.
     */
    public String accType;
    /**
     * refreshPanel reloads wheel data only while this is false, and onStartLoad closes the panel
     * only while it is true.
     */
    boolean isWheelShown;
    /**
     * Set when the wheel selection is confirmed or when onStartLoad closes the panel.
     * resetWheelChecked clears it.
     */
    boolean isWheelChecked;
    private TextView guaDanText;
    private TextView chengJiaoText;
    private TextView chiCangText;
    private TextView fundText;
    private TextView outText;
    private TextView exerciseText;
    ResultResponse alarmData;
    private LinearLayout addToYourselfLayout;

    private View frame02;
    private View contractFrame;
    private View titleFrame;
    private View centerFrameView;
    OrderStatusResponse marketStatusData;
    float density;
    TextView homeText, quotationText, orderText, moreText;
    public TextView titleText;
    private ImageView downImage;
    private SlidingMenu slidingMenu;
    private Button titleBackBtn;
    Button titlePullDownBtn;
    public LinearLayout bottomBar;

    /**
     * Preferences key whose stored values are checked for the current contract number (title) to
     * decide whether it is already a favorite.
     */
    static String CONTRACT_NO_KEY = "contract_no";
    /**
     * Overwritten in onCreate by the "toType" intent extra, which is then parsed with
     * Integer.valueOf. The extra must be a decimal string, and values outside 0 to 5 leave
     * contentFragment unassigned.
     */
    public String toType = "0";
    public String varietyId;
    public String varietyName;
    private RelativeLayout panelLayout;
    private ContractMenuFragment contractMenuFragment;
    PopupWindow addPopup;
    LinearLayout popupLayout;
    private LinearLayout addOptionalLayout;
    TextView addOptionalText;
    /**
     * Favorite state of the current contract, refreshed each time showAddPopup runs.
     */
    boolean isSelfAdded;
    /**
     * Lets onBackPressed close the add popup before it does anything else. Set by showAddPopup and
     * cleared by dismissAddPopup.
     */
    boolean isAddPopupShown;
    FragmentTransaction fragmentTransaction;
    HandlerFragment contentFragment;
    /**
     * Handler bound to this activity. Messages are sent to it instead of touching views directly:
     * 1 after a content change, 4 to show loading and 3 to hide it.
     */
    Handler handler = new FuturesMessageHandler(this);
    /**
     * Relative API paths passed to ApiClient.post.
     */
    String marketStatusPath = "getMrkStatus.do";
    String insertAlarmPath = "insertAlarm.do";

    /**
     * Wheel mode chosen by the last field action: 3 shows the option wheel, 7 shows the value
     * wheel, and any other value leaves the wheel as it was.
     */
    private int menuType;

    /**
     * Supplied by the current fragment through setResultListener. The search button and any touch
     * on frame02 call onAction on it, so it must be set before either can happen.
     */
    private SimpleCallback searchBridge;

    PopupWindow moreWindow;

    private DceMobileApplication application;

    /**
     * Closes whichever of the two popups is open. The sliding menu is toggled only when the shared
     * isMenuOpen flag says it is open, because toggle flips the menu's state rather than closing
     * it.
     */
    final void dismissPopups() {
        if (addPopup.isShowing()) {
            addPopup.dismiss();
        }
        if (moreWindow.isShowing()) {
            moreWindow.dismiss();
        }
        if (DceMobileApplication.isMenuOpen) {
            this.slidingMenu.toggle();
        }
    }

    private void showSearchButton() {
        searchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the flag here keeps onBackPressed from treating the next back press as a popup
     * dismissal.
     */
    final void dismissAddPopup() {
        addPopup.dismiss();
        isAddPopupShown = false;
    }

    /**
     * Puts contentFragment into center_frame. commitAllowingStateLoss keeps a commit made after
     * the state has been saved from throwing, but such a change can be lost if the activity is
     * later restored.
     */
    void showContentFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.center_frame, contentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sends a price alert for the current contract. An empty high or low is left out of the
     * request, so only the bounds actually given are sent. Colons are stripped from the device
     * number, so "AA:BB" is sent as "AABB". alarmData is replaced with a fresh object before the
     * request goes out.
     */
    void insertAlarm(String high, String low) {
        alarmData = new ResultResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("deviceToken", DceMobileApplication.deviceNumber.replace(":", ""));
        params.put("contractId", title);
        if (!"".equals(high)) {
            params.put("high", high);
        }
        if (!"".equals(low)) {
            params.put("low", low);
        }
        ApiClient.post(insertAlarmPath, params, new TradeCompleteCallback(this));
    }

    /**
     * Replaces marketStatusData with a fresh object, then posts the app id and account type to
     * getMrkStatus.do. TradeResultCallback handles the reply.
     */
    void requestMarketStatus() {
        marketStatusData = new OrderStatusResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("type", accType);
        ApiClient.post(marketStatusPath, params, new TradeResultCallback(this));
    }

    /**
     * Sets the popup label from the current favorite state, then shows the popup just below the
     * pull-down button. Its x is the button's center minus 145 px; for example, a button at x=600
     * with width 80 gives 600+40-145=495. The 145 is in raw pixels and is not scaled by density.
     */
    void showAddPopup() {
        isSelfAdded = PreferencesHelper.containsValue(this, CONTRACT_NO_KEY, title);
        if (isSelfAdded) {
            addOptionalText.setText(resources.getString(R.string.cancel_yourself_choose));
        } else {
            addOptionalText.setText(resources.getString(R.string.add_yourself_choose));
        }
        int[] location = new int[2];
        titlePullDownBtn.getLocationOnScreen(location);
        // 以下拉按钮中心为基准显示弹出框
        addPopup.showAtLocation(popupLayout, Gravity.NO_GRAVITY, location[0] + titlePullDownBtn.getWidth() / 2 - 145,
                location[1] + titlePullDownBtn.getHeight());
        isAddPopupShown = true;
    }

    void resetWheelChecked() {
        isWheelChecked = false;
    }

    /**
     * Turns all four bottom tabs gray. Callers then color only the active tab red.
     */
    final void resetTabColors() {
        homeText.setBackgroundDrawable(resources.getDrawable(R.drawable.tab_menu_home_gray));
        homeText.setTextColor(resources.getColor(R.color.fs_menu_gray));
        quotationText.setBackgroundDrawable(resources.getDrawable(R.drawable.share_opton_tab_menu_t_k_gray));
        quotationText.setTextColor(resources.getColor(R.color.fs_menu_gray));
        orderText.setBackgroundDrawable(resources.getDrawable(R.drawable.tab_menu_order_gray));
        orderText.setTextColor(resources.getColor(R.color.fs_menu_gray));
        moreText.setBackgroundDrawable(resources.getDrawable(R.drawable.tab_menu_more_gray));
        moreText.setTextColor(resources.getColor(R.color.fs_menu_gray));
    }

    /**
     * Wheel data is reloaded only when the panel is about to open, so closing it keeps the current
     * wheel contents.
     */
    private void refreshPanel() {
        if (!isWheelShown) {
            updateWheelData();
        }
        panel.toggle();
    }

    /**
     * Both wheel modes hide the month row. Any menuType other than 3 or 7 leaves the wheel and the
     * month row as they were.
     */
    final void updateWheelData() {
        switch (menuType) {
        case 3:
            monthLayout.setVisibility(View.GONE);
            wheelPicker.showOptionWheel(application.positionContentNames, extraParams);
            break;
        case 7:
            monthLayout.setVisibility(View.GONE);
            wheelPicker.showValueWheel(extraParams, extraType);
            break;
        default:
            break;
        }
    }

    /**
     * Closes the menu first, then picks the new content fragment. Position 0 returns to quotes
     * with the bottom bar shown. Positions 1 to 8 show the progress overlay through
     * onInitListeners, take their title from menuTitles[position-1] (so the array needs at least
     * eight entries) and hide the bottom bar. The search button is shown only for positions 1, 2,
     * 3 and 5. Any other position keeps the old fragment but still posts the message.
     */
    @Override
    public final void onIndexSelected(int position) {
        slidingMenu.toggle();
        switch (position) {
        case 0:
            hideSearchButton();
            bottomBar.setVisibility(View.VISIBLE);
            contentFragment = new FuturesQuotesFragment();
            // resetCounter is called on the new instance before anything has attached it.
            contentFragment.resetCounter();
            break;
        case 1:
            onInitListeners();
            showSearchButton();
            titleText.setText(menuTitles[0]);
            contentFragment = new ContractInfoFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 2:
            onInitListeners();
            showSearchButton();
            titleText.setText(menuTitles[1]);
            contentFragment = new CalendarFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 3:
            onInitListeners();
            showSearchButton();
            titleText.setText(menuTitles[2]);
            contentFragment = new ContractParamFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 4:
            onInitListeners();
            titleText.setText(menuTitles[3]);
            hideSearchButton();
            contentFragment = new ContractListFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 5:
            onInitListeners();
            titleText.setText(menuTitles[4]);
            showSearchButton();
            contentFragment = new PositionRankingFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 6:
            onInitListeners();
            titleText.setText(menuTitles[5]);
            hideSearchButton();
            contentFragment = new DeliveryMatchFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 7:
            onInitListeners();
            titleText.setText(menuTitles[6]);
            hideSearchButton();
            contentFragment = new TurnCashFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        case 8:
            onInitListeners();
            titleText.setText(menuTitles[7]);
            hideSearchButton();
            contentFragment = new MemberListFragment();
            bottomBar.setVisibility(View.GONE);
            break;
        }
        // The same message 1 that onCreate posts immediately and onBackPressed posts after the
        // same 200 ms delay.
        handler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    public final void onFieldAction(int type, EditText field, HashMap values) {
        menuType = type;
        startInput = field;
        extraParams = values;
        refreshPanel();
    }

    @Override
    public final void onFieldActionWithValue(int type, EditText field, HashMap values, String extraInfo) {
        menuType = type;
        startInput = field;
        extraParams = values;
        extraType = extraInfo;
        refreshPanel();
    }

    @Override
    public final void setResultListener(SimpleCallback params) {
        searchBridge = params;
    }

    @Override
    public final void onPanelAttached(Panel panel) {
        panelLayout.removeAllViews();
        panelLayout.addView(panel);
    }

    @Override
    public final void onMessageReceived(String message) {
        titleText.setText(message);
    }

    /**
     * Hides the progress overlay, the counterpart of onInitListeners.
     */
    @Override
    public final void onBindViews() {
        progressBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onInitListeners() {
        // Shows the progress overlay. onIndexSelected calls this for every page except quotes.
        progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowLoading() {
        // Posting to the handler, which was created on the main thread with the activity, lets
        // callbacks on other threads change the loading state.
        handler.sendEmptyMessage(4);
    }

    @Override
    public final void onHideLoading() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public final void onRetry() {
        this.slidingMenu.toggle();
    }

    @Override
    public final String getActionText() {
        return accType;
    }

    @Override
    public final void onRestoreState() {
        AnimationHelper.fadeIn(frame02, AnimationHelper.itemSpacing);
    }

    @Override
    public final void onSaveState() {
        AnimationHelper.fadeOut(frame02, AnimationHelper.itemSpacing);
    }

    /**
     * Checks run in a fixed order: close the add popup, else close the menu, else return from any
     * of the eight menu pages to the quotes page, else leave the activity. The static isMenuOpen
     * flag is shared application-wide, so it is cleared here before toggling or leaving.
     */
    @Override
    public void onBackPressed() {
        if (isAddPopupShown) {
            dismissAddPopup();
        } else if (DceMobileApplication.isMenuOpen) {
            DceMobileApplication.isMenuOpen = false;
            this.slidingMenu.toggle();
        } else if (contentFragment instanceof ContractInfoFragment || contentFragment instanceof CalendarFragment
                || contentFragment instanceof ContractParamFragment || contentFragment instanceof ContractListFragment
                || contentFragment instanceof PositionRankingFragment || contentFragment instanceof DeliveryMatchFragment
                || contentFragment instanceof TurnCashFragment || contentFragment instanceof MemberListFragment) {

            titleText.setText(menuTitles[0]);
            contentFragment = new FuturesQuotesFragment();
            handler.sendEmptyMessageDelayed(1, 200);
            // The pull-down and nav buttons start out invisible in onCreate, and this branch
            // brings them back together with the bottom bar.
            titlePullDownBtn.setVisibility(View.VISIBLE);
            titleNavButton.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            DceMobileApplication.isMenuOpen = false;
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The search button runs the fragment's action, then closes the wheel panel if it is open.
        // Complete writes the wheel selection into the fields before closing the panel. Cancel
        // closes the panel without writing anything, yet through onStartLoad it still sets
        // isWheelChecked.
        switch (v.getId()) {
        case R.id.titleNavMenuBtn:
            slidingMenu.toggle();
            break;
        case R.id.search_btn:
            searchBridge.onAction();
            onStartLoad();
            break;
        case R.id.search_wheel_check_complete_btn:
            wheelPicker.fillEditTexts(startInput, endInput, null);
            isWheelChecked = true;
            panel.toggle();
            break;
        case R.id.search_wheel_check_cancel_btn:
            onStartLoad();
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomBar.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            headLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(com.neusoft.dcemobile.R.layout.futuressimulate_layout);
        Intent intent = this.getIntent();
        density = getResources().getDisplayMetrics().density;
        accType = intent.getStringExtra("accType");
        title = intent.getStringExtra("contractNO");
        varietyId = intent.getStringExtra("varietyID");
        varietyName = intent.getStringExtra("varietyName");
        toType = intent.getStringExtra("toType");
        resources = this.getResources();
        application = (DceMobileApplication) getApplication();
        menuTitles = getResources().getStringArray(com.neusoft.dcemobile.R.array.contract_menu);
        slidingMenu = (SlidingMenu) this.findViewById(com.neusoft.dcemobile.R.id.FSSlidingMenu);
        slidingMenu.setMenu(this.getLayoutInflater().inflate(com.neusoft.dcemobile.R.layout.right_frame, null));
        centerFrameView = this.getLayoutInflater().inflate(com.neusoft.dcemobile.R.layout.fs_center_frame, null);
        bottomBar = (LinearLayout) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.bottomBar);
        homeText = (TextView) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.fsHome);
        quotationText = (TextView) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.fsQuotation);
        quotationText.setText(resources.getString(com.neusoft.dcemobile.R.string.trend));
        quotationText.setBackgroundDrawable(resources
                .getDrawable(com.neusoft.dcemobile.R.drawable.share_opton_tab_menu_t_k_gray));
        orderText = (TextView) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.fsOrder);
        moreText = (TextView) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.fsMore);
        marketStatusText = (TextView) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.marketStatus);
        titleNavButton = (Button) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.titleNavMenuBtn);
        titleNavButton.setOnClickListener(new ButtonClickListener(this));
        titleBackBtn = (Button) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.titleBackBtn);
        titlePullDownBtn = (Button) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.titlePullDownBtn);
        headLayout = (RelativeLayout) centerFrameView.findViewById(com.neusoft.dcemobile.R.id.head);
        slidingMenu.setContent(centerFrameView);

        // This transaction commits only the right-hand menu fragment. contentFragment is not added
        // here, and message 1 is posted right after the commit.
        fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        holdInfo = (TradeRecord) getIntent().getSerializableExtra("holdVO");
        switch (Integer.valueOf(toType)) {
        case 0: // 委托
            contentFragment = new FuturesOrderFragment();
            break;
        case 1: // 挂单
            contentFragment = new OrdersFragment();
            break;
        case 2: // 成交
            contentFragment = new DealListFragment();
            break;
        case 3: // 持仓
            contentFragment = new PositionFragment();
            break;
        case 4: // 资金
            contentFragment = new FundFragment();
            break;
        case 5: // 期权行权
            contentFragment = new OptionExecFragment();
            break;
        }
        // The order tab is highlighted only for the order page. Every other toType, including an
        // unassigned fragment, highlights the more tab instead.
        if (contentFragment instanceof FuturesOrderFragment) {
            orderText.setBackgroundDrawable(resources
                    .getDrawable(com.neusoft.dcemobile.R.drawable.tab_menu_order_red));
            orderText.setTextColor(resources.getColor(com.neusoft.dcemobile.R.color.red_paint));
        } else {
            moreText.setBackgroundDrawable(resources.getDrawable(com.neusoft.dcemobile.R.drawable.tab_menu_more_red));
            moreText.setTextColor(resources.getColor(com.neusoft.dcemobile.R.color.red_paint));
        }
        contractMenuFragment = new ContractMenuFragment();
        contractMenuFragment.setType("1");
        fragmentTransaction.replace(com.neusoft.dcemobile.R.id.right_frame, contractMenuFragment);
        fragmentTransaction.commitAllowingStateLoss();
        handler.sendEmptyMessage(1);

        View v;
        // The share option account type ("3") inflates a different more-menu layout, and the two
        // layouts need not contain the same views.
        if ("3".equals(accType)) {
            v = LayoutInflater.from(this).inflate(com.neusoft.dcemobile.R.layout.share_option_menu_more, null);
        } else {
            v = LayoutInflater.from(this).inflate(com.neusoft.dcemobile.R.layout.fs_menu_more, null);
        }
        morePopLayout = (LinearLayout) v.findViewById(com.neusoft.dcemobile.R.id.morePopLayout);
        moreWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false);

        guaDanText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.guaDan);
        chengJiaoText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.chengJiao);
        chiCangText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.chiCang);
        fundText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.fund);
        outText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.out);
        exerciseText = (TextView) morePopLayout.findViewById(com.neusoft.dcemobile.R.id.exercise);
        // One listener instance serves all eleven tab and popup entries and tells them apart by
        // the view it receives.
        TabSwitchListener tabSwitchListener = new TabSwitchListener(this, (byte) 0);
        guaDanText.setOnClickListener(tabSwitchListener);
        chengJiaoText.setOnClickListener(tabSwitchListener);
        chiCangText.setOnClickListener(tabSwitchListener);
        fundText.setOnClickListener(tabSwitchListener);
        outText.setOnClickListener(tabSwitchListener);
        // The inflated layout may have no exercise view, and this null check covers that case.
        if (exerciseText != null) {
            exerciseText.setOnClickListener(tabSwitchListener);
        }

        homeText.setOnClickListener(tabSwitchListener);
        quotationText.setOnClickListener(tabSwitchListener);
        orderText.setOnClickListener(tabSwitchListener);
        moreText.setOnClickListener(tabSwitchListener);
        titleBackBtn.setOnClickListener(new BackClickListener(this));

        // searchButton and panel are looked up again further down. The later lookup of
        // titleNavButton sets this activity as its click listener, which replaces
        // ButtonClickListener if it finds the same view.
        searchButton = (Button) findViewById(com.neusoft.dcemobile.R.id.search_btn);
        searchButton.setVisibility(View.GONE); // 隐藏
        downImage = (ImageView) findViewById(com.neusoft.dcemobile.R.id.downImage);
        downImage.setVisibility(View.GONE);
        // Made invisible again further down, so both title buttons stay hidden until onBackPressed
        // shows them.
        titlePullDownBtn.setVisibility(View.VISIBLE);
        panel = (Panel) this.findViewById(com.neusoft.dcemobile.R.id.lv_bottom_Panel);
        // Popup弹出框集合的窗口布局，增加自选和价格提醒
        View popup = LayoutInflater.from(this).inflate(com.neusoft.dcemobile.R.layout.popup, null);
        popupLayout = (LinearLayout) popup.findViewById(com.neusoft.dcemobile.R.id.popupLayout);
        addOptionalText = (TextView) popupLayout.findViewById(com.neusoft.dcemobile.R.id.add_optional_txt);
        addOptionalLayout = (LinearLayout) popupLayout.findViewById(com.neusoft.dcemobile.R.id.add_optional_lyout);
        addPopup = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        addOptionalLayout.setOnClickListener(new FavoriteToggleListener(this));
        addToYourselfLayout = (LinearLayout) popupLayout.findViewById(com.neusoft.dcemobile.R.id.addToYourself);
        addToYourselfLayout.setOnClickListener(new PriceAlertDialogListener(this));
        titlePullDownBtn.setOnClickListener(new ReloadClickListener(this));

        panelLayout = (RelativeLayout) this.findViewById(com.neusoft.dcemobile.R.id.panel_relyout);

        frame02 = this.findViewById(com.neusoft.dcemobile.R.id.frame02);
        // These touch listeners send touches on the frame02, title and contract areas to onTouch.
        frame02.setOnTouchListener(this);
        titleFrame = this.findViewById(com.neusoft.dcemobile.R.id.title_frame);
        titleFrame.setOnTouchListener(this);
        titlePullDownBtn.setVisibility(View.INVISIBLE);
        titleNavButton.setVisibility(View.INVISIBLE);
        progressBarLayout = (RelativeLayout) this.findViewById(com.neusoft.dcemobile.R.id.progress_bar);
        // Setting a click listener makes the overlay clickable, so taps on it do not reach the
        // views underneath.
        progressBarLayout.setOnClickListener(new NoOpClickListener(this));
        noNetworkBg = (RelativeLayout) this.findViewById(com.neusoft.dcemobile.R.id.no_network_bg);
        noNetworkBg.setOnClickListener(new EmptyClickListener(this));

        titleText = (TextView) this.findViewById(com.neusoft.dcemobile.R.id.titleTxt);
        titleText.setText(menuTitles[0]);
        contractFrame = this.findViewById(com.neusoft.dcemobile.R.id.contract_frame01);
        contractFrame.setOnTouchListener(this);
        titleNavButton = (Button) this.findViewById(com.neusoft.dcemobile.R.id.titleNavMenuBtn);
        titleNavButton.setOnClickListener(this);
        searchButton = (Button) this.findViewById(com.neusoft.dcemobile.R.id.search_btn);
        searchButton.setOnClickListener(this);
        panel = (Panel) this.findViewById(com.neusoft.dcemobile.R.id.lv_bottom_Panel);
        panel.setOnPanelListener(new FuturesPanelListener(this));
        timePickerLayout = (LinearLayout) this.findViewById(com.neusoft.dcemobile.R.id.timePicker1);
        monthLayout = (LinearLayout) this.findViewById(com.neusoft.dcemobile.R.id.search_month_lyout);
        completeButton = (Button) this.findViewById(com.neusoft.dcemobile.R.id.search_wheel_check_complete_btn);
        cancelButton = (Button) this.findViewById(com.neusoft.dcemobile.R.id.search_wheel_check_cancel_btn);
        completeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The picker builds its wheels inside timePickerLayout and reports back to this activity.
        wheelPicker = new WheelPicker(timePickerLayout, this);
        // 定时刷新数据

        timer = new Timer();
        timerTask = new RefreshTask(this);
        // The first run comes after 100 ms and later runs every refreshInterval. TimerTask runs on
        // the Timer's own background thread, not on the UI thread.
        timer.schedule(timerTask, 100, DceMobileApplication.refreshInterval);
    }

    @Override
    protected void onPause() {

        // A cancelled Timer cannot schedule again, so both the timer and the task are set to null
        // so that onResume builds new ones.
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

        // On the first resume the timer and task from onCreate still exist, so nothing more is
        // scheduled. After a pause both are null, and an AutoRefreshTask is scheduled instead.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new AutoRefreshTask(this);
            timer.schedule(timerTask, 100, DceMobileApplication.refreshInterval);
        }
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
        case R.id.frame02:
            searchBridge.onAction();
            onStartLoad();
            break;
        case com.neusoft.dcemobile.R.id.contract_frame01:
            if (addPopup.isShowing() || moreWindow.isShowing() || DceMobileApplication.isMenuOpen) {
                dismissPopups();
                if (contentFragment instanceof FuturesOrderFragment) {
                    resetTabColors();
                    orderText.setBackgroundDrawable(resources
                            .getDrawable(com.neusoft.dcemobile.R.drawable.tab_menu_order_red));
                    orderText.setTextColor(resources.getColor(com.neusoft.dcemobile.R.color.red_paint));
                    break;
                } else if (contentFragment instanceof FuturesQuotesFragment) {
                    resetTabColors();
                    quotationText.setBackgroundDrawable(resources
                            .getDrawable(com.neusoft.dcemobile.R.drawable.share_opton_tab_menu_t_k_red));
                    quotationText.setTextColor(resources.getColor(com.neusoft.dcemobile.R.color.red_paint));
                }
                return true;
            }
            break;
        case com.neusoft.dcemobile.R.id.title_frame:
            if (addPopup.isShowing() || moreWindow.isShowing() || DceMobileApplication.isMenuOpen) {
                dismissPopups();
                return true;
            }
            break;
        }
        return false;
    }

    @Override
    public final void onStartLoad() {
        if (this.isWheelShown) {
            this.panel.toggle();
            isWheelChecked = true;
        }
    }

    public final void hideSearchButton() {
        // INVISIBLE keeps the button's space in the layout, while onCreate uses GONE, which
        // removes it.
        searchButton.setVisibility(View.INVISIBLE);
    }

    public final TradeRecord getHoldInfo() {
        return holdInfo;
    }

    public final void clearHoldInfo() {
        holdInfo = null;
    }

    /**
     * Returns userType, a static field inherited from the base activity.
     */
    public static String getDefaultKey() {
        return userType;
    }
}
