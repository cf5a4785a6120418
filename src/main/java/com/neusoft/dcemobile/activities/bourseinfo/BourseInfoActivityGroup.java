/*
 * Hosts the exchange-information section. Four left-side radio buttons each map to a tab key and
 * activity class, and the bottom bar opens the home, quote and investor-education screens. A
 * central toggle opens and closes a fan-shaped sector menu. The menu's open state lives in the
 * static AnimationHelper.isMenuOpen flag, so it is shared with any other code that reads it. Both
 * onClick and the touch handler on the bottom layout go through toggleComposer, which runs the
 * animations and flips the flag together.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.AbstractMyActivityGroup;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;

/**
 * 交易所信息部分
 */
public class BourseInfoActivityGroup extends AbstractMyActivityGroup implements
		View.OnClickListener, View.OnTouchListener {
	private Resources resources;
	private Button rightButton;
	/**头部左边的返回按钮*/
	private Button backButton;
	/**头部标题文字*/
	private TextView titleText;
	/**首页按钮*/
	private Button homeButton;
	/**交易所信息按钮*/
	private Button exchangeInfoButton;
	/**交易所信息文字*/
	private TextView exchangeInfoText;
	/**行情按钮*/
	private Button quoteButton;
	/**投资者教育按钮*/
	private Button investEducationButton;
	/**底部扇形菜单文字*/
	private TextView sectorQhText;
	/**底部扇形菜单文字*/
	private TextView sectorQqText;
	/**底部扇形菜单文字*/
	private TextView sectorGdText;
	ImageView bottomBgImage;
	//中间按钮图片
    ImageView centreImage;
    //中间按钮展开后的图片
    ImageView centreImageTwo;
    //扇形菜单按钮的容器
    RelativeLayout composerWrapper;
    //展开和关闭扇形菜单的按钮
    private RelativeLayout composerToggleButton;
    //底部div的layout
    private RelativeLayout daLayout;
	
	@Override
	protected final ViewGroup createContainer() {
		// Looked up in the layout set by onCreate, so it is only valid once setContentView has
		// run.
		return (ViewGroup) findViewById(R.id.container);
	}

	@Override
	protected final void setupViews() {
		// 注册交易所信息页面的4个左侧菜单选项
		setupRadioButton(R.id.radio_button0);
		setupRadioButton(R.id.radio_button1);
		setupRadioButton(R.id.radio_button2);
		setupRadioButton(R.id.radio_button3);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previously selected button also fires this callback; only the newly
		// checked one switches tabs, so each selection switches once.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.radio_button0:
				switchTab("lastInfo", LastDynamicActivity.class);
				break;
			case R.id.radio_button1:
				switchTab("notify", NotifyActivity.class);
				break;
			case R.id.radio_button2:
				switchTab("dataMonth", MonthReportActivity.class);
				break;
			case R.id.radio_button3:
				switchTab("otherInfo", OtherInfoActivity.class);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.composer_buttons_show_hide_button:
			toggleComposer();
			break;
		}
	}
	
    private void toggleComposer() {
        // Animations follow the flag's value before the flip: closed means fade in and spread the
        // sector buttons, open means fade out and collapse them.
        if (!AnimationHelper.isMenuOpen) {
        	AnimationHelper.fadeIn(bottomBgImage, AnimationHelper.menuDuration);
        	AnimationHelper.fadeIn(sectorQhText, AnimationHelper.menuDuration);
        	AnimationHelper.fadeIn(sectorQqText, AnimationHelper.menuDuration);
        	AnimationHelper.fadeIn(sectorGdText, AnimationHelper.menuDuration);
        	AnimationHelper.showSectorButtons(this, composerWrapper);
        	AnimationHelper.swapPlusIcon(centreImage, centreImageTwo);
        } else {
        	AnimationHelper.fadeOut(bottomBgImage, AnimationHelper.menuDuration);
        	AnimationHelper.fadeOut(sectorQhText, AnimationHelper.menuDuration);
        	AnimationHelper.fadeOut(sectorQqText, AnimationHelper.menuDuration);
        	AnimationHelper.fadeOut(sectorGdText, AnimationHelper.menuDuration);
        	AnimationHelper.hideSectorButtons(this, composerWrapper);
        	AnimationHelper.resetPlusIcon(centreImageTwo);
        }
        // Flipped only after the animations so the branch above saw the old state; being static,
        // the flag keeps its value across instances of this activity.
        AnimationHelper.isMenuOpen = !AnimationHelper.isMenuOpen;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so createContainer and setupViews can find
		// their views if the base class calls them during its own onCreate.
		setContentView(R.layout.bourse_info_main);
		super.onCreate(savedInstanceState);
		// 注册当前Activity到活动集合
		ActivityCollector activityCollector = ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		resources = getResources();
		// 首页的按钮
		homeButton = (Button) this.findViewById(R.id.bottom_menu_sy_btn);
		homeButton.setOnClickListener(new BourseInfoHomeClickListener(this));
		// 交易所信息的按钮
		exchangeInfoButton = (Button) this.findViewById(R.id.bottom_menu_jysxx_btn);
		exchangeInfoText = (TextView) this.findViewById(R.id.bottom_menu_jysxx_btn_txt);
		// This screen's own bottom button is drawn red with red text to mark the current section,
		// and it gets no click listener.
		exchangeInfoButton.setBackgroundDrawable(getResources().getDrawable(
		  R.drawable.bottom_menu_dssxx_bg_red));
		exchangeInfoText.setTextColor(getResources().getColor(R.color.bottom_txt_red));
		// 行情的按钮
		quoteButton = (Button) this.findViewById(R.id.bottom_menu_hq_btn);
		quoteButton.setOnClickListener(new BourseInfoQuotationsClickListener(this));
		// 投资者教育的按钮
		investEducationButton = (Button) this.findViewById(R.id.bottom_menu_tzzjy_btn);
		investEducationButton.setOnClickListener(new BourseInfoEducationClickListener(this));
		// 底部中间点击后的旋转文字
		sectorQhText = (TextView) this.findViewById(R.id.bottom_sector_qh_txt);
		sectorQqText = (TextView) this.findViewById(R.id.bottom_sector_qq_txt);
		sectorGdText = (TextView) this.findViewById(R.id.bottom_sector_gd_txt);
		// 旋转时底部的背景颜色
    	bottomBgImage   = (ImageView) this.findViewById(R.id.bottom_menu_bg_img);
    	// 底部的layout,触摸时收起扇形菜单
        daLayout = (RelativeLayout) findViewById(R.id.da_relativeLayout);
        // Touches on the bottom layout go to onTouch, which closes an open sector menu.
        daLayout.setOnTouchListener(this); 
        // 扇形菜单按钮的容器
        composerWrapper = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		// 展开和关闭的按钮
        composerToggleButton = (RelativeLayout) findViewById(R.id.composer_buttons_show_hide_button);
        // 中间按钮的图片
        centreImage = (ImageView) findViewById(R.id.bottom_menu_da_centre);
        // 中间按钮展开后的图片
        centreImageTwo = (ImageView) findViewById(R.id.bottom_menu_da_centre1);
        // 为展开和关闭按钮注册点击事件
        composerToggleButton.setOnClickListener(this);
        // 为展开和关闭按钮启动动画
        composerToggleButton.startAnimation(AnimationHelper.createSpinAnimation());
        // 为扇形菜单中的按钮注册点击事件
        for (int i = 0; i < composerWrapper.getChildCount(); i++) {
    	  composerWrapper.getChildAt(i).setOnClickListener(new BourseInfoTabSwitchListener(this));
        }
		// 默认选中的是第一个tab
		((RadioButton) this.findViewById(R.id.radio_button0)).setChecked(true);
		// 头部右侧按钮
		rightButton = (Button) this.findViewById(R.id.rightBt);
		rightButton.setOnClickListener(new OpenMapClickListener(this));
		// 头部文字
		titleText = (TextView) this.findViewById(R.id.titleTxt);
		titleText.setText(resources.getString(R.string.bourse_info));
		// 头部后退的按钮
		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(new BourseInfoBackClickListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 底部中间展开时收起
     	boolean handled = false;
		switch (v.getId()) { 
    	case R.id.da_relativeLayout:
    	  // A closed menu returns false, so the touch is not consumed and can reach other
    	  // handlers.
    	  if (!AnimationHelper.isMenuOpen) return false;
    	  // The first event while the menu is open, typically ACTION_DOWN, closes it and is
    	  // consumed; the flag is then false, so the later move and up events of the same gesture
    	  // fall through at the check above.
    	  toggleComposer(); 
    	  handled = true;
    	  break; 
      } 
      return handled; 
	}

}
