/*
 * Hosts the contract quotation screen. It is built from a SlidingMenu holding a side menu and a
 * center layout, a center fragment swapped by message 1 on ContractActivityHandler, a popup under
 * the pull-down title button, and a bottom Panel holding a WheelPicker. onIndexSelected picks the
 * center fragment for an index and closes the side menu. Fragments drive the panel through
 * onFieldAction or onFieldActionWithValue: these store a type code, a target EditText and a map,
 * then refresh toggles the panel, and the confirm button later passes that EditText to
 * wheelPicker.fillEditTexts. The boolean tag and the static DceMobileApplication.isMenuOpen are
 * shared state that onBackPressed and onTouch check in turn, popup first and side menu second.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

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
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexCallback;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.ResultResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.PreferencesHelper;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.SlidingMenu;
import com.neusoft.dcemobile.views.wheel.WheelPicker;

import java.util.HashMap;

/**
 * 合约行情主框架
 *
 */
public class ContractActivity extends BaseFragmentActivity implements View.OnClickListener, IndexCallback, View.OnTouchListener {
	/** 合约编号 */
	public String contractNO;
	// 合约号的key
	static String contractKey = "contract_no";
	/**
	 * flag:合约明细弹出泡泡 判断用户是否已经将产品添加到自选
	 */
	boolean addedToSelect;
	/**
	 * flag:标识控件类型
	 */
	private int type;
	/**
	 * 选择器使用的hashMap
	 */
	private HashMap hashMap;

	/**
	 * 接收选择器的附加参数
	 */
	private String contractTypes;

	/**
	 * 左侧主菜单数组
	 */
	private String[] menus;
	/**
	 * 可移动的侧栏控件
	 */
	private SlidingMenu sm;
	/**
	 * 侧栏右侧fragment
	 */
	private ContractMenuFragment rightFragment;

	/**
	 * 在下拉菜单上的添加自选层
	 */
	private LinearLayout add_optional_layout;
	/**
	 * 在下拉菜单上的添加到自己层
	 */
	private LinearLayout addToYourself;
	/**
	 * 左上角返回按钮控件
	 */
	private Button backButton;
	/**
	 * 头部布局控件
	 */
	public RelativeLayout headLayout;
	/**
	 * 下拉菜单控件
	 */
	private Button titlePullDownBtn;
	/**
	 * 标题控件
	 */
	public TextView titleTxt;
	/**
	 * 下拉菜单上的添加到自选的文本框控件
	 */
	private TextView add_optional_txt;
	/**
	 * 行情核心frament
	 */
	HandlerFragment quotationsFragment;
	/**
	 * 子fragment跳转操作
	 */
	FragmentTransaction transaction;
	/**
	 * fail数据加载失败没有网络控件
	 */
	RelativeLayout no_network_bg;
	/**
	 * Loading overlay: onInitListeners makes it visible and onBindViews hides it, and the fragment
	 * callbacks call onBindViews from onFinish.
	 */
	private RelativeLayout progress_bar;
	/**
	 * 设置价格提醒时创建的结果对象
	 */
	ResultResponse request;

	/**
	 * 布局文件
	 */
	private View view;
	/**
	 * 弹出层
	 */
	private PopupWindow popupWindow;
	/**
	 * 弹出层布局
	 */
	private LinearLayout popupLayout;
	/**
	 * 弹出层标志位，如果显示即为true，否则为false
	 */
	private boolean tag = false;

	/**
	 * EditText the wheel result is written into on confirm; it is replaced on every onFieldAction
	 * or onFieldActionWithValue call.
	 */
	private EditText start_input_filed;
	private EditText end_input_filed;
	/**
	 * 是否更换fragment的flag
	 */
	boolean replace = false;
	/**
	 * Created during construction, so its messages run on the thread that builds the activity:
	 * what 1 swaps the center fragment, 2 shows no_network_bg and 3 hides it.
	 */
	Handler handler = new ContractActivityHandler(this);
	private DceMobileApplication dceNMobileApplication;
	/**
	 * Every open and close of the bottom panel goes through panel.toggle, so the code relies on
	 * isPanelShowing to know which way a toggle goes.
	 */
	Panel panel;

	Resources resources;
	/**
	 * Relative endpoint path passed to ApiClient.post by insertAlarm.
	 */
	String insertAlarmPath = "insertAlarm.do";
	/**
	 * onPanelAttached empties this container before adding a panel, so it holds at most one panel
	 * added that way.
	 */
	private RelativeLayout panelView;
	/**
	 * Built at the end of onCreate on timePickerLayout; handleActions loads it and the confirm
	 * button reads it back.
	 */
	private WheelPicker wheelPicker;
	private Button back_btn;
	private Button search_btn;
	private ImageView downImage;
	private LinearLayout timePickerLayout;
	private LinearLayout monthTime;
	private Button search_wheel_check_complete_btn;
	private Button search_wheel_check_canel_btn;

	/**
	 * Set by setResultListener. search_btn clicks and frame02 touches call its onAction, so a
	 * listener must be registered before those views are used.
	 */
	private SimpleCallback callback;

	private View frame02;

	private View contractFrame;

	private View titleFrame;

	/**
	 * 提交价格提醒，高低值为空字符串时不提交该项
	 */
	void insertAlarm(String high, String low) {
		request = new ResultResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		// Colons are stripped from the device number, so a value such as AA:BB:CC is sent as
		// AABBCC.
		params.put("deviceToken", DceMobileApplication.deviceNumber.replace(":", ""));
		params.put("contractId", contractNO);
		// An empty string leaves the key out entirely, so a request can carry only a high
		// threshold, only a low one, or both.
		if (!"".equals(high)) {
			params.put("high", high);
		}
		if (!"".equals(low)) {
			params.put("low", low);
		}
		// The reply goes to ContractRequestCallback, which is given this activity.
		ApiClient.post(insertAlarmPath, params, new ContractRequestCallback(this));
	}

	/**
	 * 关闭popupWindow
	 */
	final void dismissPopup() {
		popupWindow.dismiss();
		// Clearing tag stops onBackPressed and onTouch from treating the popup as still open.
		tag = false;
	}

	/**
	 * 是否显示panelView的flag
	 */
	boolean isPanelShowing;
	/**
	 * 筛选值加载控件
	 */
	boolean requestPanel;

	/**
	 * The wheel is loaded only while isPanelShowing is false, so opening the panel shows options
	 * for the current type and map; when it is true, the toggle runs without rebuilding anything.
	 */
	private void refresh() {
		if (!isPanelShowing) {
			handleActions();
		}
		// 刷新panelview
		panel.toggle();
	}

	/**
	 * 根据不同的筛选条件，获取panelview
	 */
	final void handleActions() {
		// Only type 3 and type 7 load wheel content. Type 3 shows
		// dceNMobileApplication.positionContentNames against hashMap, and type 7 passes hashMap
		// and contractTypes to the value wheel. Any other type keeps whatever the wheel last
		// showed.
		switch (type) {
		case 3:
			// The month row is hidden for both wheel types.
			monthTime.setVisibility(View.GONE);
			wheelPicker.showOptionWheel(dceNMobileApplication.positionContentNames,
					hashMap);
			break;
		case 7:
			monthTime.setVisibility(View.GONE);
			wheelPicker.showValueWheel(hashMap, contractTypes);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the search button and its down arrow together; hideSearchButtons reverses both.
	 */
	private void showSearchButtons() {
		search_btn.setVisibility(View.VISIBLE);
		downImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Maps an index to a center fragment. Index 0 returns to ContractQuotesFragment with the
	 * pull-down shown and the progress bar hidden. Indexes 1 to 7 show the progress bar, hide the
	 * pull-down and title the page menus[index - 1]; for example, index 4 shows menus[3] over
	 * ContractListFragment. Any other index leaves the fragment unchanged but still toggles the
	 * menu.
	 */
	@Override
	public final void onIndexSelected(int index) {
		replace = false;
		switch (index) {
		case 0:
			onBindViews();
			titlePullDownBtn.setVisibility(View.VISIBLE);
			quotationsFragment = new ContractQuotesFragment();
			quotationsFragment.resetCounter();
			break;

		case 1:
			onInitListeners();
			// The buttons are shown here, but ContractInfoFragment.onCreateView hides them again
			// once the new fragment is built.
			showSearchButtons();
			titleTxt.setText(menus[0]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new ContractInfoFragment();
			break;
		case 2:
			onInitListeners();
			showSearchButtons();
			titleTxt.setText(menus[1]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new DealCalendarFragment();
			break;
		// Case 3 leaves the search buttons as the previous page set them.
		case 3:
			onInitListeners();
			titleTxt.setText(menus[2]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new ContractParameterFragment();
			break;
		case 4:
			onInitListeners();
			hideSearchButtons();
			titleTxt.setText(menus[3]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new ContractListFragment();
			break;
		case 5:
			onInitListeners();
			showSearchButtons();
			titleTxt.setText(menus[4]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new BargainRankingFragment();
			break;
		case 6:
			onInitListeners();
			hideSearchButtons();
			titleTxt.setText(menus[5]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new FuturesTurnCashFragment();
			break;
		case 7:
			onInitListeners();
			hideSearchButtons();
			titleTxt.setText(menus[6]);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			quotationsFragment = new MemberFtsFragment();
			break;
		default:
			break;
		}
		// The menu is toggled first, then DelayedLoadRunnable is posted on a new Handler 200 ms
		// later.
		sm.toggle();
		new Handler().postDelayed(new DelayedLoadRunnable(this), 200);

	}

	/**
	 * Any contractTypes from an earlier onFieldActionWithValue call is kept; only the type, target
	 * field and map are replaced before refresh.
	 */
	@Override
	public final void onFieldAction(final int type, EditText start_input_filed, final HashMap map) {
		ContractActivity.this.type = type;
		ContractActivity.this.start_input_filed = start_input_filed;
		hashMap = map;
		refresh();
	}

	/**
	 * Like onFieldAction, but this call also replaces contractTypes, which type 7 passes to the
	 * value wheel.
	 */
	@Override
	public final void onFieldActionWithValue(final int type, EditText start_input_filed, final HashMap map,
			String contractTypes) {
		ContractActivity.this.type = type;
		ContractActivity.this.start_input_filed = start_input_filed;
		hashMap = map;
		this.contractTypes = contractTypes;
		refresh();
	}

	@Override
	public final void setResultListener(SimpleCallback listener) {
		callback = listener;
	}

	@Override
	public final void onPanelAttached(Panel panel) {
		panelView.removeAllViews();
		panelView.addView(panel);
	}

	public final String getContractNo() {
		return contractNO;
	}

	/**
	 * Hides the loading overlay; ContractInfoCallback and FuturesTurnCashCallback call it from
	 * onFinish.
	 */
	@Override
	public final void onBindViews() {
		progress_bar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the loading overlay; onIndexSelected calls it for every index from 1 to 7.
	 */
	@Override
	public final void onInitListeners() {
		progress_bar.setVisibility(View.VISIBLE);
	}

	/**
	 * Goes through message 2 on the handler, so the visibility change runs on the handler's thread
	 * whatever thread calls this.
	 */
	@Override
	public final void onShowLoading() {
		handler.sendEmptyMessage(2);
	}

	/**
	 * Message 3 hides no_network_bg again, on the same thread.
	 */
	@Override
	public final void onHideLoading() {
		handler.sendEmptyMessage(3);
	}

	@Override
	public final void onRetry() {
		sm.toggle();
	}

	/**
	 * Fades frame02 in here and out in onSaveState, both over AnimationHelper.itemSpacing.
	 */
	@Override
	public final void onRestoreState() {
		AnimationHelper.fadeIn(frame02, AnimationHelper.itemSpacing);
	}

	@Override
	public final void onSaveState() {
		AnimationHelper.fadeOut(frame02, AnimationHelper.itemSpacing);
	}

	/**
	 * Back is handled in priority order: open popup, then open side menu, then any listed sub-page
	 * fragment, and only on the quotes page does it leave the activity. A sub-page returns to
	 * quotes through message 1 after 200 ms. For example, with the menu open over
	 * ContractListFragment, the first press closes the menu and the second returns to quotes.
	 */
	@Override
	public void onBackPressed() {
		// popuWindow是显示的，如果点击返回键，则隐藏弹出层
		if (tag) {
			dismissPopup();
			// move如果是打开的状态，点击返回键关闭
		} else if (DceMobileApplication.isMenuOpen) {
			DceMobileApplication.isMenuOpen = false;
			sm.toggle();
		} else if (quotationsFragment instanceof ContractInfoFragment
				|| quotationsFragment instanceof DealCalendarFragment
				|| quotationsFragment instanceof ContractParameterFragment
				|| quotationsFragment instanceof ContractListFragment
				|| quotationsFragment instanceof BargainRankingFragment
				|| quotationsFragment instanceof DeliveryMatchFragment
				|| quotationsFragment instanceof FuturesTurnCashFragment
				||quotationsFragment instanceof MemberFtsFragment) {
			// The title goes back to menus[0], the same text onCreate sets for the quotes page.
			titleTxt.setText(menus[0]);
			quotationsFragment = new ContractQuotesFragment();
			handler.sendEmptyMessageDelayed(1, 200);
			titlePullDownBtn.setVisibility(View.VISIBLE);
			back_btn.setVisibility(View.VISIBLE);

		} else {
			// isMenuOpen is static on the application class, so it is cleared before leaving.
			DceMobileApplication.isMenuOpen = false;
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleNavMenuBtn:
			sm.toggle();
			break;
		// Lets the current fragment act on its search fields through callback, then closes the
		// panel if it is open.
		case R.id.search_btn:
			callback.onAction();
			onStartLoad();
			break;
		case R.id.titlePullDownBtn:
			// The popup text switches between cancel and add, depending on whether contractNO is
			// already stored under contractKey.
			addedToSelect = PreferencesHelper.containsValue(ContractActivity.this, contractKey, contractNO);
			if (addedToSelect) {
				add_optional_txt.setText(resources
						.getString(R.string.cancel_yourself_choose));
			} else {
				add_optional_txt.setText(resources
						.getString(R.string.add_yourself_choose));
			}
			// The popup is placed just below the button. For example, a button at x 400 that is
			// 100 wide puts the popup's left edge at 400 + 50 - 145 = 305, and its top at the
			// button's screen y plus its height.
			int[] location = new int[2];
			// 获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起的，也就是包括了通知栏的高度
			titlePullDownBtn.getLocationOnScreen(location);
			// 泡泡的位置偏移量 -这个值最好是由popWindow的宽度的一般-pullButton宽度的一半
			int xOffSets = -145;
			// 设置显示的位置
			popupWindow.showAtLocation(titlePullDownBtn, Gravity.NO_GRAVITY, location[0]
					+ titlePullDownBtn.getWidth() / 2 + xOffSets, location[1] + titlePullDownBtn.getHeight());
			tag = true;
			break;
		case R.id.search_wheel_check_complete_btn:
			wheelPicker.fillEditTexts(start_input_filed,
					end_input_filed, null);
			// requestPanel is set before the panel is toggled, as onStartLoad also does.
			requestPanel = true;
			panel.toggle();
			break;
		case R.id.search_wheel_check_cancel_btn:
			// Cancel closes the panel through onStartLoad without calling fillEditTexts.
			onStartLoad();
			break;

		default:
			break;
		}
	}

	/**
	 * The header is shown only in portrait; any other orientation sets it GONE, which frees its
	 * space.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			headLayout.setVisibility(View.VISIBLE);
		} else {
			headLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Wires the screen in one pass. The side menu and center layout go into the SlidingMenu, then
	 * the popup and its two row listeners are set up. The menu fragment is committed directly and
	 * the quotes fragment is loaded through message 1. Touch, click and panel listeners follow,
	 * and the WheelPicker is built last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		setContentView(R.layout.quotation_main_frame);

		dceNMobileApplication = (DceMobileApplication) this.getApplication();
		// getStringExtra returns null when the extra is absent, and later requests and the popup
		// use contractNO as is.
		this.contractNO = getIntent().getStringExtra("contractNO");
		// 获取侧栏数组
		menus = resources.getStringArray(R.array.contract_menu);
		// 获取可拖动侧栏对象
		sm = (SlidingMenu) findViewById(R.id.slidingMenu);
		// 设置侧栏布局
		sm.setMenu(getLayoutInflater().inflate(R.layout.right_frame, null));
		// 设置中间布局视图
		view = getLayoutInflater().inflate(R.layout.contract_center_frame, null);
		headLayout = (RelativeLayout) view.findViewById(R.id.head);
		sm.setContent(view);
		backButton = (Button) findViewById(R.id.titleBackBtn);
		titlePullDownBtn = (Button) findViewById(R.id.titlePullDownBtn);
		// 点击返回按钮处理
		backButton.setOnClickListener(new BackClickListener(this));
		// 准备fragment
		transaction = getSupportFragmentManager().beginTransaction();
		// 加载弹出层
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup, null);
		// 获取弹出布局
		popupLayout = (LinearLayout) popupView.findViewById(R.id.popupLayout);
		// 获取文本控件
		add_optional_txt = (TextView) popupLayout.findViewById(R.id.add_optional_txt);
		// 添加到自选层
		add_optional_layout = (LinearLayout) popupLayout.findViewById(R.id.add_optional_lyout);

		// 布局文件、宽、高、能否获取焦点，默认不可获取
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		// 添加到自选事件
		add_optional_layout.setOnClickListener(new FavoriteToggleListener(this));

		// 添加到自己事件
		addToYourself = (LinearLayout) popupLayout.findViewById(R.id.addToYourself);
		addToYourself.setOnClickListener(new PriceAlertClickListener(this));
		// 为下拉菜单添加点击事件
		titlePullDownBtn.setOnClickListener(this);
		titlePullDownBtn.setVisibility(View.VISIBLE);

		rightFragment = new ContractMenuFragment();
		rightFragment.setType("0");
		transaction.replace(R.id.right_frame, rightFragment);
		// 中间默认显示合约行情
		quotationsFragment = new ContractQuotesFragment();
		// commitAllowingStateLoss lets the commit go ahead even if the activity state has already
		// been saved.
		transaction.commitAllowingStateLoss();
		// The center fragment is not part of this transaction. Message 1 replaces center_frame
		// with quotationsFragment when the handler processes it, after onCreate has returned.
		handler.sendEmptyMessage(1);
		panelView = (RelativeLayout) findViewById(R.id.panel_relyout);
		frame02 = findViewById(R.id.frame02);
		// frame02, contract_frame01 and title_frame all route touches to onTouch, which tells them
		// apart by id.
		frame02.setOnTouchListener(this);
		progress_bar = (RelativeLayout) findViewById(R.id.progress_bar);
		progress_bar.setOnClickListener(new SpareClickListener(this));
		no_network_bg = (RelativeLayout) findViewById(R.id.no_network_bg);
		no_network_bg.setOnClickListener(new IdleClickListener(this));
		titleTxt = (TextView) findViewById(R.id.titleTxt);
		titleTxt.setText(menus[0]);
		contractFrame = findViewById(R.id.contract_frame01);
		contractFrame.setOnTouchListener(this);
		titleFrame = findViewById(R.id.title_frame);
		titleFrame.setOnTouchListener(this);
		back_btn = (Button) findViewById(R.id.titleNavMenuBtn);
		back_btn.setOnClickListener(this);
		search_btn = (Button) findViewById(R.id.search_btn);
		downImage = (ImageView) findViewById(R.id.downImage);
		search_btn.setOnClickListener(this);

		panel = (Panel) findViewById(R.id.lv_bottom_Panel);
		panel.setOnPanelListener(new PanelStateListener(this));

		// 时间选择控件
		timePickerLayout = (LinearLayout) findViewById(R.id.timePicker1);
		monthTime = (LinearLayout) findViewById(R.id.search_month_lyout);
		search_wheel_check_complete_btn = (Button) findViewById(R.id.search_wheel_check_complete_btn);
		search_wheel_check_canel_btn = (Button) findViewById(R.id.search_wheel_check_cancel_btn);
		search_wheel_check_complete_btn.setOnClickListener(this);
		search_wheel_check_canel_btn.setOnClickListener(this);
		wheelPicker = new WheelPicker(timePickerLayout, this);
	}

	/**
	 * Acts only when the panel is open: it toggles the panel and sets requestPanel. With the panel
	 * closed the call does nothing.
	 */
	@Override
	public final void onStartLoad() {
		if (isPanelShowing) {
			panel.toggle();
			requestPanel = true;
		}
	}

	/**
	 * Returning true consumes the event, so the tap that closes the popup or the menu does not
	 * also reach the views below; returning false lets normal handling continue.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.frame02:
			if (event.getAction() != MotionEvent.ACTION_DOWN) return true;// 一次触摸只收起一次面板
			// Each ACTION_DOWN notifies the fragment through callback and closes an open panel.
			callback.onAction();
			onStartLoad();
			return true;
		case R.id.contract_frame01:
			// The popup is checked before the menu, so one tap closes only one of them.
			if (tag) {
				dismissPopup();
				return true;
			}
			// 侧栏打开时将其收起
			if (DceMobileApplication.isMenuOpen) {
				sm.toggle();
				return true;
			}
			break;
		case R.id.title_frame:
			if (tag) {
				dismissPopup();
				return true;
			}
			// 侧栏打开时将其收起
			if (DceMobileApplication.isMenuOpen) {
				sm.toggle();
				return true;
			}
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * 隐藏搜索按钮和下拉图标
	 */
	public final void hideSearchButtons() {
		// INVISIBLE rather than GONE, so the buttons keep their space in the title bar.
		search_btn.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
	}
}
