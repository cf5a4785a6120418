/*
 * Hosts the quotation screens inside a sliding menu: the content pane holds a title bar, a
 * tab-specific center fragment, a bottom bar with an animated sector menu, a wheel panel and a
 * custom keyboard, and the side pane holds a VarietyMenuFragment. Fragments drive the activity
 * through callbacks. An index selection swaps the center fragment through showTab, field callbacks
 * record a target EditText and a wheelMode before opening the wheel panel, and onFieldReady raises
 * the keyboard. Back presses and touches close overlays in a fixed order (popup, sliding menu,
 * sector menu) before leaving or returning to tab 0. Both menu-open flags are static fields shared
 * with other classes.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.IndexCallback;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoActivityGroup;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;
import com.neusoft.dcemobile.adapter.NavigationAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.views.ContractPanelListener;
import com.neusoft.dcemobile.views.NavigationHorizontalScrollView;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.SlidingMenu;
import com.neusoft.dcemobile.views.wheel.WheelPicker;

import java.util.HashMap;

public class QuotationsActivity extends BaseFragmentActivity implements View.OnClickListener,View.OnTouchListener,IndexCallback,ContractPanelListener{
	/** 右边的 Fragment**/ 
	private VarietyMenuFragment rightFragment;
	/** 中间的 Fragment**/ 
	private ContractListFragment centerFragment;
	/**Fragment事务**/
	FragmentTransaction fragmentTransaction;
	/**
	 * Content pane inflated once in onCreate; nearly every view field is looked up inside it, and
	 * it is later handed to the sliding menu as its content.
	 */
	private View centerFrameView;
	/**
	 * Indexed directly by tab number in showTab and onCreate, so every tab index from 0 to 16
	 * needs an entry here.
	 */
	private String[] varietyNames;
	private ImageView imgView;
	private ImageView downImage;
	private LinearLayout popupLayout;
	PopupWindow popup;
	private TextView add_optional_txt;
	private LinearLayout add_optional_lyout;
	private LinearLayout addToYourSelf;
	private TextView priceAlert;
	private LinearLayout q_title;
	private TextView titleTxt;
	private LinearLayout bottom_meun;
	private LinearLayout timePicker;
	/**
	 * Target of the wheel picker and the custom keyboard; replaced by each field callback.
	 */
	EditText currentEditText;
	/**
	 * Set only by onFormValidate and onPairValidate, so it keeps its last value across later
	 * single-field calls.
	 */
	private EditText editText02;
	private EditText editText03;
	private TextView search_start_month_txtView;
	private TextView search_end_month_txtView;
	private LinearLayout search_month_lyout;
	private Button search_wheel_check_complete_btn;
	private Button search_wheel_check_cancel_btn;
	/**
	 * Intent extra "fromWhat", 0 when absent, returned unchanged by getLayoutId.
	 */
	public int fromWhat;
	private RelativeLayout progressBar;
	private KeyboardView keyboardView;
	private Keyboard keyboard;
	private View frame02;
	private TextView bottom_sector_qh_txt;
	private TextView bottom_sector_qq_txt;
	private TextView bottom_sector_gd_txt;
	RelativeLayout composerButtonsWrapper;
	ImageView daCentreImage;
	ImageView daCentreImage1;
	private RelativeLayout da_relativeLayout;
	private Button titleBackBtn;
	private Button titlePullDownBtn;
	private View title_frame;
	RelativeLayout no_network_bg;
	private RelativeLayout composerShowHideButton;
	private TextView bottom_menu_hq_btn_txt;
	private Button bottom_menu_hq_btn;
	private Button bottom_meun_sy_btn;
	private Button bottom_menu_tzzjy_btn;
	private Button bottom_menu_jysxx_btn;
	private Button search_btn;
	private Button titleNavMenuBtn;
	private LinearLayout navigationMenu;
	private NavigationHorizontalScrollView search_gallery;
	private String accountType;
	/**
	 * The SlidingMenu view; it is opened and closed only through toggle calls in onRetry.
	 */
	private SlidingMenu mLocalActivityManager;
	boolean wheelShown;//控制是否显示日期滚轮
	private RelativeLayout panel_relyout;
	Panel bottomPanel;
	private WheelPicker wheelPicker;
	boolean wheelConfirmed;//控制是否确认日期的选择
	/**
	 * Category last passed to selectTab and returned by getMenuId; it stays 0 until the first
	 * selection.
	 */
	private int bourseType;
	private DceMobileApplication application;
	/**
	 * Extra value given to the wheel in modes 2 and 7; set only by onFieldActionWithValue.
	 */
	private String searchValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this instance with ActivityCollector before any view work.
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		setContentView(R.layout.quotation_main_frame);
		Intent intent = getIntent();
		// A missing extra yields 0, and a missing "accType" yields null.
		fromWhat = intent.getIntExtra("fromWhat", 0);
		accountType = intent.getStringExtra("accType");
		application = (DceMobileApplication) this.getApplication();
		varietyNames = getResources().getStringArray(R.array.variety_menu);
		mLocalActivityManager = (SlidingMenu) findViewById(R.id.slidingMenu);
		// Inflated without a parent; it gets attached when it is passed to setContent further
		// down.
		centerFrameView = getLayoutInflater().inflate(R.layout.center_frame,null);
		frame02 = centerFrameView.findViewById(R.id.frame02);
		frame02.setOnTouchListener(this);
		downImage = (ImageView) centerFrameView.findViewById(R.id.downImage);
		panel_relyout = (RelativeLayout) centerFrameView.findViewById(R.id.panel_relyout);
		bottom_menu_hq_btn_txt = (TextView) centerFrameView.findViewById(R.id.bottom_menu_hq_btn_txt);
		// Marks the quotations entry of the bottom bar as the current one, with red text and a red
		// tab background.
		bottom_menu_hq_btn_txt.setTextColor(getResources().getColor(R.color.bottom_txt_red));
		bottom_menu_hq_btn = (Button)centerFrameView.findViewById(R.id.bottom_menu_hq_btn);
		bottom_menu_tzzjy_btn = (Button)centerFrameView.findViewById(R.id.bottom_menu_tzzjy_btn);
		bottom_menu_tzzjy_btn.setOnClickListener(this);
		Drawable red_tzzpx = getResources().getDrawable(R.drawable.tab_menu_t_k_red);
		bottom_menu_hq_btn.setBackgroundDrawable(red_tzzpx);
		bottom_meun_sy_btn = (Button) centerFrameView.findViewById(R.id.bottom_menu_sy_btn);
		bottom_menu_jysxx_btn = (Button) centerFrameView.findViewById(R.id.bottom_menu_jysxx_btn);
		bottom_meun_sy_btn.setOnClickListener(this);
		bottom_menu_jysxx_btn.setOnClickListener(this);
		progressBar = (RelativeLayout) centerFrameView.findViewById(R.id.progress_bar);
		progressBar.setOnClickListener(new SpareClickListener(this));
		no_network_bg = (RelativeLayout) centerFrameView.findViewById(R.id.no_network_bg);
		no_network_bg.setOnClickListener(new ExtraClickListener(this));
		View mView = LayoutInflater.from(this).inflate(R.layout.popup, null);
		popupLayout = (LinearLayout) mView.findViewById(R.id.popupLayout);//将布局传入popup中
		add_optional_txt = (TextView) popupLayout.findViewById(R.id.add_optional_txt);
		priceAlert = (TextView)popupLayout.findViewById(R.id.priceAlert);
		add_optional_txt.setText(getResources().getString(R.string.hygl_title));
		priceAlert.setText(getResources().getString(R.string.price_alert_txt));
		add_optional_lyout = (LinearLayout) popupLayout.findViewById(R.id.add_optional_lyout);
		addToYourSelf = (LinearLayout) popupLayout.findViewById(R.id.addToYourself);
		// Created non-focusable, so closing it is done explicitly in handleBack and onTouch.
		popup = new PopupWindow(mView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, false);//创建对象，提供外部应用
		add_optional_lyout.setOnClickListener(new OpenContractManageListener(this));
		addToYourSelf.setOnClickListener(new OpenPriceAlertListener(this));
		title_frame = centerFrameView.findViewById(R.id.title_frame);
		title_frame.setOnTouchListener(this);
		titleBackBtn = (Button) centerFrameView.findViewById(R.id.titleBackBtn);
		titleBackBtn.setOnClickListener(this);
		titlePullDownBtn = (Button)centerFrameView.findViewById(R.id.titlePullDownBtn);
		titlePullDownBtn.setOnClickListener(this);
		titleTxt = (TextView) centerFrameView.findViewById(R.id.titleTxt);
		bottom_sector_qh_txt = (TextView) centerFrameView.findViewById(R.id.bottom_sector_qh_txt);
		search_btn = (Button) centerFrameView.findViewById(R.id.search_btn);
		search_btn.setOnClickListener(this);
		bottom_sector_qq_txt = (TextView) centerFrameView.findViewById(R.id.bottom_sector_qq_txt);
		bottom_sector_gd_txt = (TextView) centerFrameView.findViewById(R.id.bottom_sector_gd_txt);
		q_title = (LinearLayout) centerFrameView.findViewById(R.id.q_title);
		bottom_meun = (LinearLayout) centerFrameView.findViewById(R.id.bottom_meun);
		imgView = (ImageView)centerFrameView.findViewById(R.id.bottom_menu_bg_img);
		da_relativeLayout = (RelativeLayout)centerFrameView.findViewById(R.id.da_relativeLayout);
		da_relativeLayout.setOnTouchListener(this);
		composerButtonsWrapper = (RelativeLayout)centerFrameView.findViewById(R.id.composer_buttons_wrapper);
		composerShowHideButton = (RelativeLayout)centerFrameView.findViewById(R.id.composer_buttons_show_hide_button);
		daCentreImage = (ImageView)centerFrameView.findViewById(R.id.bottom_menu_da_centre);
		daCentreImage1 = (ImageView)centerFrameView.findViewById(R.id.bottom_menu_da_centre1);
		composerShowHideButton.setOnClickListener(this);
		// Each child of the wrapper is cast to ImageButton; any other child type would throw
		// ClassCastException here.
		for (int i=0; i < composerButtonsWrapper.getChildCount(); i++){
			((ImageButton)composerButtonsWrapper.getChildAt(i)).setOnClickListener(new ActionClickListener(this));
		}
		titleNavMenuBtn = (Button)centerFrameView.findViewById(R.id.titleNavMenuBtn);
		titleNavMenuBtn.setOnClickListener(this);
		navigationMenu = (LinearLayout) centerFrameView.findViewById(R.id.navigation_menu);
		search_gallery = (NavigationHorizontalScrollView) centerFrameView.findViewById(R.id.horizontal_scrollview);
		search_gallery.setArrows((ImageView)centerFrameView.findViewById(R.id.iv_pre), 
				(ImageView)centerFrameView.findViewById(R.id.iv_next));
		search_gallery = (NavigationHorizontalScrollView) centerFrameView.findViewById(R.id.horizontal_scrollview);
		search_gallery.setArrows((ImageView)centerFrameView.findViewById(R.id.iv_pre), 
				(ImageView)centerFrameView.findViewById(R.id.iv_next));
		search_gallery.setNavigationListener(this);
		// May be null when nothing is cached under "0"; in that case onRetry never toggles the
		// sliding menu.
		items = CacheStore.getCached("0");
		// Builds the navigation adapter, so it must run after items is read and search_gallery is
		// found.
		onInitData();
		//滚动日期面板 
		bottomPanel = (Panel)centerFrameView.findViewById(R.id.lv_bottom_Panel);
		//添加面板滑动监听器
		bottomPanel.setOnPanelListener(new PanelStateListener(this));
		//添加日期选择器
		timePicker = (LinearLayout)centerFrameView.findViewById(R.id.timePicker1);
		//添加年月选择器
		search_month_lyout = (LinearLayout) centerFrameView.findViewById(R.id.search_month_lyout);
		search_start_month_txtView = (TextView)centerFrameView.findViewById(R.id.search_start_month_txtView);
		search_end_month_txtView = (TextView)centerFrameView.findViewById(R.id.search_end_month_txtView);
		search_wheel_check_complete_btn = (Button) centerFrameView.findViewById(R.id.search_wheel_check_complete_btn);
		search_wheel_check_cancel_btn = (Button) centerFrameView.findViewById(R.id.search_wheel_check_cancel_btn);
		search_wheel_check_complete_btn.setOnClickListener(this);
		search_wheel_check_cancel_btn.setOnClickListener(this);
		// Must exist before setupWheel can run; it builds its wheels inside timePicker.
		wheelPicker = new WheelPicker(timePicker, this);
		//添加键盘
		keyboard = new Keyboard(this, R.xml.symbols);
		keyboardView = (KeyboardView) centerFrameView.findViewById(R.id.keyboard_view);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(true);
		// keyboardListener is assigned by a field initializer, which runs before onCreate, so it
		// is non-null here.
		keyboardView.setOnKeyboardActionListener(keyboardListener);
		mLocalActivityManager.setMenu(getLayoutInflater().inflate(R.layout.right_frame, null));
		mLocalActivityManager.setContent(centerFrameView); 
		// One transaction fills both panes: the side menu and the default center list that matches
		// tab 0.
		fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		rightFragment = new VarietyMenuFragment();
		fragmentTransaction.replace(R.id.right_frame, rightFragment);
		centerFragment = new ContractListFragment();
		fragmentTransaction.replace(R.id.center_frame, centerFragment);
		// Starts on tab 0, matching the default currentTab of 0, with the navigation strip shown
		// and the search controls hidden.
		titleTxt.setText(varietyNames[0]);
		navigationMenu.setVisibility(View.VISIBLE);
		search_btn.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
		// commitAllowingStateLoss does not throw if the activity state was already saved.
		fragmentTransaction.commitAllowingStateLoss();
	}
	@Override  
	public void onBackPressed() {  
		handleBack(); 
	}
	/**
	 * Closes at most one layer per press: the popup first, then the sliding menu, then the sector
	 * menu. Only when none is open does it navigate.
	 */
	private void handleBack() {
		if (popup.isShowing()) {
			popup.dismiss();
		}else {
			if(DceMobileApplication.isMenuOpen) {
				onRetry();
				return;
			}
			if(AnimationHelper.isMenuOpen) {
				toggleNightMode();
				return;
			}
			// Tabs 3 to 16 fall back to tab 0; tabs 0 to 2 close the activity.
			if(currentTab > 2) {
				showTab(0);
			}else {
				finish();
				DceMobileApplication.isMenuOpen = false;
			}
		} 
	}
	boolean pendingReload;
	private int currentTab;
	Fragment currentFragment;
	/**
	 * Switches the center pane to tab i. The detail frame is collapsed, the progress bar is shown,
	 * the title and header controls are set for the tab, and a new fragment is created. The commit
	 * itself runs later.
	 */
	private void showTab(int i){
		pendingReload = false;
		// Collapses frame02 and rotates the arrow up before the old content is replaced.
		onSaveState();
		currentTab = i;
		fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		// Shows the progress bar; onBindViews hides it again.
		onInitListeners();
		// Header layout per tab. Only 0 to 2 keep the pull-down button, and only 1 and 2 hide the
		// navigation strip. The search button and down arrow appear on 4 and on 7 to 16. For
		// example, tab 8 shows search, the arrow and the strip, and hides the pull-down.
		switch (i) {
		case 0:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new ContractListFragment();
			break; 
		case 1:
			titleTxt.setText(varietyNames[i]); 
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.GONE);
			currentFragment = new ArbitrageQuotesFragment();
			break;
		case 2:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.VISIBLE);
			navigationMenu.setVisibility(View.GONE);
			currentFragment = new ContractScanFragment();
			break;
		case 3:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new FuturesContractFragment();
			break;
		case 4:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new TradeCalendarFragment();
			break;
		case 5:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new DealParameterFragment();
			break;
		case 6:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.INVISIBLE);
			downImage.setVisibility(View.INVISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new ArbitrageContractFragment();
			break;
		case 7:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new BargainPositionRankingFragment();
			break;
		case 8:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new BargainRankingFragment();
			break;
		case 9:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new ContractMostQuotFragment();
			break;
		case 10:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new VarietyStatisticsFragment();
			break;
		case 11:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new WarehouseDailyFragment();
			break;
		case 12:
			onBindViews();
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new DeliveryMatchFragment();
			break;
		case 13:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new DeliveryBreachFragment();
			break;
		case 14:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new FuturesTurnCashFragment();
			break;
		case 15:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new ChangeIntFragment();
			break;
		case 16:
			titleTxt.setText(varietyNames[i]);
			search_btn.setVisibility(View.VISIBLE);
			downImage.setVisibility(View.VISIBLE);
			titlePullDownBtn.setVisibility(View.INVISIBLE);
			navigationMenu.setVisibility(View.VISIBLE);
			currentFragment = new RiseFallFragment();
			break;
		// An index outside 0 to 16 leaves the title and currentFragment unchanged, although the
		// frame collapse and progress bar above have already happened.
		default:
			break;
		}

		// Runs the commit 200 ms later on the current thread's Looper queue instead of inside this
		// call.
		new Handler().postDelayed(new DeferredFragmentCommit(this), 200);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.frame02:
			if (event.getAction() != MotionEvent.ACTION_DOWN) return true;// 一次触摸只收起一次面板
			// Calls quotationCallback without a null check, so a fragment must have registered it
			// through setResultListener first.
			quotationCallback.onAction();
			onStartLoad();
			onLoadFinished();
			return true;
		case R.id.title_frame:
			if (popup.isShowing()) {
				popup.dismiss();
				return true;
			}else {
				if(DceMobileApplication.isMenuOpen) {
					onRetry();
					return true;
				}
			}
			// When nothing was open, the touch is not consumed and falls through to return false.
			break;
		case R.id.da_relativeLayout:
			if (popup.isShowing()) {
				popup.dismiss();
				return true;
			}else {
				if(DceMobileApplication.isMenuOpen) {
					onRetry();
					return true;
				}
				if(AnimationHelper.isMenuOpen) {
					toggleNightMode();
					return true;
				}
			} 
			break;

		default:
			break;
		}

		return false;
	}
	/**
	 * Opens or closes the bottom sector menu. It fades the background image and three sector
	 * labels in or out, shows or hides the composer buttons, and swaps or resets the plus icon.
	 * The branch depends on the shared static flag.
	 */
	private void toggleNightMode() {
		if (!AnimationHelper.isMenuOpen) {
			AnimationHelper.fadeIn(imgView, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(bottom_sector_qh_txt,AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(bottom_sector_qq_txt,AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(bottom_sector_gd_txt,AnimationHelper.menuDuration);
			AnimationHelper.showSectorButtons(this,composerButtonsWrapper);
			AnimationHelper.swapPlusIcon(daCentreImage, daCentreImage1);
		} else {
			AnimationHelper.fadeOut(imgView, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(bottom_sector_qh_txt,AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(bottom_sector_qq_txt,AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(bottom_sector_gd_txt,AnimationHelper.menuDuration);
			AnimationHelper.hideSectorButtons(this,composerButtonsWrapper);
			AnimationHelper.resetPlusIcon(daCentreImage1);
		}
		// The flag is flipped after the animations start; handleBack and onTouch read it to decide
		// whether the sector menu needs closing.
		AnimationHelper.isMenuOpen = !AnimationHelper.isMenuOpen;
	}
	/**
	 * Created at construction time so that onCreate can attach it to keyboardView.
	 */
	private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardActionListener(this);
	@Override
	public void setIndexListener(IndexListener listener) {
		// Used by selectTab, which calls it without a null check.
		this.barListener = listener;
	}
	private IndexListener barListener;
	private SimpleCallback quotationCallback;
	@Override
	public void setResultListener(SimpleCallback callback) {
		// Called from the frame02 touch and the search button without a null check.
		quotationCallback = callback;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.composer_buttons_show_hide_button:
			toggleNightMode();
			break;
		case R.id.titleNavMenuBtn:
			onRetry();
			break;
		case R.id.bottom_menu_sy_btn:
			// CLEAR_TOP reuses an existing HomeMenuActivity in the task; this activity is then
			// finished after the slide animation is set.
			startActivity(new Intent().setClass(this,HomeMenuActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			this.finish();
			break;
		case R.id.bottom_menu_jysxx_btn:
			startActivity(new Intent().setClass(this, BourseInfoActivityGroup.class));
			overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			this.finish();
			break;
		case R.id.bottom_menu_tzzjy_btn:
			Intent intent = new Intent();
			intent.setClass(this, EducationActivityGroup.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			this.finish();
			break;
		case R.id.titleBackBtn:
			handleBack();  
			break;
		case R.id.titlePullDownBtn:  
			// The popup is centred 145 px left of the button's midpoint, just below it. For a
			// button at x=600, y=100 that is 80 wide and 60 high: x = 600+40-145 = 495, y = 100+60
			// = 160.
			int[] location = new int[2];
			//获得pullDown座标位置
			titlePullDownBtn.getLocationOnScreen(location);
			//显示popupwindow对话框
			popup.showAtLocation(popupLayout, Gravity.NO_GRAVITY, location[0]+titlePullDownBtn.getWidth()/2-145, location[1]+titlePullDownBtn.getHeight());  
			break;
		case R.id.search_wheel_check_complete_btn:
			// Writes the wheel result into the target field and, when set, into the second and
			// third fields, which may still hold fields from an earlier form call.
			wheelPicker.fillEditTexts(currentEditText, editText02, editText03);
			wheelConfirmed = true;
			// Marks the choice confirmed before toggling the panel closed.
			bottomPanel.toggle();
			break;
		case R.id.search_wheel_check_cancel_btn:
			// Cancel only closes the panel if it is shown; no field is written.
			onStartLoad();
			break;
		case R.id.search_btn:
			// Lets the current fragment run its search, then closes the wheel panel and hides the
			// keyboard.
			quotationCallback.onAction();
			onStartLoad();
			onLoadFinished();
			break;
		default:
			break;
		} 
	}
	/**显示日期滚轮面板**/
	private void showTimePicker(){
		// Rebuilds the wheel content only when the panel is not marked shown; the toggle then
		// opens or closes it, and the keyboard is always hidden.
		if (!wheelShown) {
			setupWheel();
		}
		bottomPanel.toggle();
		onLoadFinished();
	}
	/**初始化日期年月**/
	private int wheelMode;//控制相应页面赋值情况
	/**
	 * Passed unchanged to every WheelPicker mode except 0.
	 */
	private HashMap searchParams;
	/**
	 * Fills the wheel according to wheelMode and shows the two-label header row only for modes 2
	 * and 6. Modes 3 to 5 differ only in which name list from the application object feeds the
	 * option wheel.
	 */
	final void setupWheel(){
		switch (wheelMode) {
		case 0:
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.initDateWheel();
			break;
		case 1:
			//控制加载日期
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.showDateWheel(searchParams);
			break;
		case 2:
			//控制加载年月
			search_start_month_txtView.setText(getResources().getString(R.string.search_year_select_txt));
			search_end_month_txtView.setText(getResources().getString(R.string.search_month_select_txt));			
			search_month_lyout.setVisibility(View.VISIBLE);
			wheelPicker.showYearMonthWheel(searchParams, searchValue);
			break;
		case 3:
			//控制加载月份
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.showOptionWheel(application.positionContentNames,searchParams);
			break;
		case 4:
			//控制加载年份
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.showOptionWheel(application.contentNames,searchParams);
			break;
		case 5:
			//控制加载月份
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.showOptionWheel(application.dealContentNames,searchParams);
			break;
		case 6:
			search_month_lyout.setVisibility(View.VISIBLE);
			//控制加载月份
			search_start_month_txtView.setText(getResources().getString(R.string.search_start_month_txt));
			search_end_month_txtView.setText(getResources().getString(R.string.search_end_month_txt));
			wheelPicker.showMonthRangeWheel(searchParams);
			break;
		case 7:
			search_month_lyout.setVisibility(View.GONE);
			wheelPicker.showValueWheel(searchParams, searchValue);
			break;
		// Any other mode leaves both the wheel and the header row as they were.
		default:
			break;
		}
	}

	@Override
	public void onInitData() {
		// Rebuilds the navigation strip from items; a null items list is passed through to the
		// adapter as is.
		NavigationAdapter adapter = new NavigationAdapter(items, this);
		search_gallery.setAdapter(adapter);
	}
	@Override
	public void onBindViews() {
		// Hides the progress bar; it is the counterpart of onInitListeners.
		progressBar.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onInitListeners() {
		// Shows the progress bar; showTab calls it before every tab switch.
		progressBar.setVisibility(View.VISIBLE);
	}
	@Override
	public void selectTab(int categoryId) {
		this.bourseType = categoryId;
		// Drops pending ApiClient requests tied to this activity before the listener loads data
		// for the new category.
		ApiClient.cancel(this);
		barListener.onIndexChanged(categoryId);
	}
	@Override
	public void onIndexSelected(int categoryId) {
		// Toggles the sliding menu before switching tabs, so a selection made from the open menu
		// also closes it.
		onRetry();
		showTab(categoryId);
	}
	@Override
	public void onFieldAction(int mode,EditText editText, HashMap hMap) {
		// Single-field wheel request; the panel content then depends on mode.
		wheelMode = mode;
		currentEditText = editText;
		searchParams = hMap;
		showTimePicker();
	}
	@Override
	public void onFormValidate(EditText editText01,EditText editText02, EditText editText03, HashMap hMap) {
		// Date form with up to three fields, always shown in mode 1.
		wheelMode = 1;
		currentEditText = editText01;
		this.editText02 = editText02;
		this.editText03 = editText03;
		searchParams = hMap;
		showTimePicker();
	}
	@Override
	public void onPairValidate(EditText editText01, EditText editText02, HashMap hMap) {
		// Month range over two fields in mode 6; editText03 keeps whatever an earlier form call
		// left there.
		wheelMode = 6;
		currentEditText = editText01;
		this.editText02 = editText02;
		searchParams = hMap;
		showTimePicker();
	}
	@Override
	public void onFieldActionWithValue(int mode, EditText editText, HashMap hMap, String searchValue) {
		wheelMode = mode;
		currentEditText = editText;
		searchParams = hMap;
		this.searchValue = searchValue;
		showTimePicker();
	}
	@Override
	public void onFieldReady(EditText editText) {
		// Raises the custom keyboard only if it is hidden, and at the same time closes the wheel
		// panel if that is open.
		this.currentEditText = editText;
		//显示键盘
		int status = keyboardView.getVisibility();
		if (status == View.GONE || status == View.INVISIBLE) {
			keyboardView.setVisibility(View.VISIBLE);
			onStartLoad();
		}
	}

	@Override
	public void onRetry() {
		// Does nothing until cached navigation items exist, so the menu cannot be opened before
		// then.
		if (items != null) {
			mLocalActivityManager.toggle();
		}
	}

	@Override
	public void onBackPressedHook() {
		// Hides the header, the bottom bar and the sector area; onNetworkChanged makes them
		// visible again.
		q_title.setVisibility(View.GONE);
		bottom_meun.setVisibility(View.GONE);
		da_relativeLayout.setVisibility(View.GONE);
		if(DceMobileApplication.isMenuOpen) {
			onRetry();
		}
	}

	@Override
	public void onShowLoading() {
		// The values 1 (show) and 2 (hide) are interpreted by ArrowVisibilityHandler, so the view
		// change happens on that handler's thread.
		loadingHandler.sendEmptyMessage(1);
	}

	@Override
	public void onHideLoading() {
		loadingHandler.sendEmptyMessage(2);
	}
	/**
	 * Created during construction, so it is bound to the Looper of the thread that builds the
	 * activity.
	 */
	Handler loadingHandler = new ArrowVisibilityHandler(this);
	@Override
	public void onNetworkChanged() {
		q_title.setVisibility(View.VISIBLE);
		bottom_meun.setVisibility(View.VISIBLE);
		da_relativeLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public int getLayoutId() {
		// Returns the intent extra read in onCreate, not a layout resource.
		return fromWhat;
	}
	@Override
	public String getActionText() {
		return accountType;
	}

	@Override
	public int getMenuId() {
		return bourseType;
	}
	@Override
	public void onPanelAttached(Panel panel) {
		// Keeps only one panel in the container by clearing it before adding.
		panel_relyout.removeAllViews();
		panel_relyout.addView(panel);
	}

	@Override
	public void onRestoreState() {
		// Reopens frame02 only when it is collapsed, so the arrow rotates down only on a real
		// change.
		if (frame02.getVisibility() == View.GONE ||frame02.getVisibility() == View.INVISIBLE) {
			frame02.setVisibility(View.VISIBLE);
			AnimationHelper.rotateArrowDown(downImage);
		}
	}

	@Override
	public void onSaveState() {
		// Collapses frame02 only when it is visible, which keeps the arrow rotation paired with
		// the visibility change.
		if (frame02.getVisibility() == View.VISIBLE) {
			frame02.setVisibility(View.GONE);
			AnimationHelper.rotateArrowUp(downImage);
		}
	}

	@Override
	public void onStartLoad() {
		// Closes the wheel panel when it is marked shown and counts the closing as a confirmation.
		if (wheelShown) {
			bottomPanel.toggle();
			wheelConfirmed = true;
		}
	}

	@Override
	public void onLoadFinished() {
		// Hides the keyboard with INVISIBLE, which still holds its space, unlike GONE.
		if (keyboardView.getVisibility() == View.VISIBLE) {
			keyboardView.setVisibility(View.INVISIBLE);
		}
	}

}
