/*
 * A conference screen with a banner image, a web view for content, three tabs, a bottom menu and a
 * fan-out sector menu. The conference id and name come from the launching intent. onCreate then
 * loads the banner and the first tab's info, each a POST that shows the progress overlay while it
 * runs. Each checked tab loads the info again with its own sort code: tab 0 sends "1", tab 1 sends
 * "2" and tab 2 sends "3". The sector menu's open state is the static AnimationHelper.isMenuOpen,
 * so it is shared with any other screen that uses that flag.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.AbstractMyActivityGroup;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.banner.BannerResponse;
import com.neusoft.dcemobile.api.banner.ContentResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;

public class IndustryCongressActivity extends AbstractMyActivityGroup implements View.OnClickListener,View.OnTouchListener{
	private static String bannerPath="getConferenceBanner.do";
	private static String infoPath="getConferenceInfo.do";
	
	// 头部
	private Button backButton;
	// 标题
	private TextView titleText;
	// 底部
	// 首页按钮
	private Button homeButton;
	// 交易商信息按钮
	private Button tradeInfoButton;
	// 行情按钮
	private Button marketButton;
	// 投资者教育按钮
	private Button investButton;
	// 底部菜单背景图片
	private ImageView bottomMenuBackground;
	// 浮动菜单文本
	private TextView qhText;
	private TextView qqText;
	private TextView gdText;
	//中间布局
	private RelativeLayout centreLayout;
	// 浮动菜单按钮
	RelativeLayout composerButtonsWrapper;
	// 浮动菜单背景图片
	ImageView centreImage;
	// 浮动菜单显示隐藏按钮
	private RelativeLayout composerToggleButton;
	//浮动菜单背景图片
	ImageView centreImageAlt;
	
	BitmapImageLoader loadingHelper;
	
	BannerResponse conferenceStore;
	
	ContentResponse conferenceData;

	String conferenceId;
	
	String conferenceName;

	ImageView bannerImage;
	
	RelativeLayout progressBar;
	
	WebView webView;
	
	private Button radioButton3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate so that createContainer and setupViews, which
		// look up ids in it, can find their views.
		setContentView(R.layout.industry_congress_frame);
		super.onCreate(savedInstanceState);
		ActivityCollector activityCollector=ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		progressBar=(RelativeLayout)findViewById(R.id.progress_bar);
		// The progress overlay gets its own click listener so that taps on it are handled by the
		// overlay.
		progressBar.setOnClickListener(new PlaceholderClickListener(this));
		loadingHelper=new BitmapImageLoader();
		// This is the same view that createContainer returns as the group container.
		webView=(WebView)findViewById(R.id.industry_container);
		radioButton3=(Button)findViewById(R.id.industry_radio_button3);
		radioButton3.setOnClickListener(new LoginClickListener(this));
		conferenceStore=new BannerResponse();
		conferenceData=new ContentResponse();
		((RadioButton)findViewById(R.id.industry_radio_button0)).setChecked(true);
		backButton=(Button)findViewById(R.id.ititleBackBtn);
		backButton.setOnClickListener(this);
		bannerImage=(ImageView)findViewById(R.id.industry_img);
		titleText=(TextView)findViewById(R.id.ititleTxt);
		
		// 底部
		// 首页按钮
		homeButton=(Button)findViewById(R.id.bottom_menu_sy_btn);
		homeButton.setOnClickListener(new GoHomeClickListener(this));
		// 交易商信息按钮
		tradeInfoButton=(Button)findViewById(R.id.bottom_menu_jysxx_btn);
		tradeInfoButton.setOnClickListener(new BourseInfoClickListener(this));
		// 行情按钮
		marketButton=(Button)findViewById(R.id.bottom_menu_hq_btn);
		marketButton.setOnClickListener(new QuotationsClickListener(this));
		// 投资者教育按钮
		investButton=(Button)findViewById(R.id.bottom_menu_tzzjy_btn);
		investButton.setOnClickListener(new EducationClickListener(this));
		// 浮动菜单文本
		qhText=(TextView)findViewById(R.id.bottom_sector_qh_txt);
		qqText=(TextView)findViewById(R.id.bottom_sector_qq_txt);
		gdText=(TextView)findViewById(R.id.bottom_sector_gd_txt);
		// 底部菜单背景图片
		bottomMenuBackground=(ImageView)findViewById(R.id.bottom_menu_bg_img);
		// 中心布局按钮关联
		centreLayout=(RelativeLayout)findViewById(R.id.da_relativeLayout);
		centreLayout.setOnTouchListener(this);
		// 浮动菜单按钮
		composerButtonsWrapper=(RelativeLayout)findViewById(R.id.composer_buttons_wrapper);
		// 浮动菜单显示隐藏按钮
		composerToggleButton=(RelativeLayout)findViewById(R.id.composer_buttons_show_hide_button);
		// 浮动菜单背景图片
		centreImage=(ImageView)findViewById(R.id.bottom_menu_da_centre);
		centreImageAlt=(ImageView)findViewById(R.id.bottom_menu_da_centre1);

		composerToggleButton.setOnClickListener(this);
		// The spin animation runs once when the screen is created.
		composerToggleButton.startAnimation(AnimationHelper.createSpinAnimation());
		// 浮动菜单项设置监听器
		for(int i=0;i<composerButtonsWrapper.getChildCount();i++){
			// Each sector item gets its own listener instance, all bound to this activity.
			composerButtonsWrapper.getChildAt(i).setOnClickListener(new ActivityClickListener(this));
		}
		
		Intent intent = getIntent();
		conferenceId = intent.getStringExtra("id");
		conferenceName = intent.getStringExtra("name");
		titleText.setText(conferenceName);
		
		loadConferenceBanner(conferenceId);
		// The first tab's info is loaded here, after the id is known, rather than relying on the
		// check made above.
		loadConferenceInfo("1");

	}
	
	// 加载conferenceBanner图片
	private void loadConferenceBanner(String conferenceId){
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("id", conferenceId);

		ApiClient.postWithView(progressBar, bannerPath, this, params, new ImageResponseHandler(this));
	}
	// 加载会议信息
	private void loadConferenceInfo(String sort){
		// The overlay is shown before the request and also passed to postWithView, so it covers
		// the screen while the content loads.
		progressBar.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("id", conferenceId);
		params.put("sort", sort);

		ApiClient.postWithView(progressBar, infoPath, this, params, new ContentResponseHandler(this));
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
		// A radio group calls this for both the button being unchecked and the one being checked,
		// so only the checked call loads anything.
		if (checked) {
			switch (view.getId()) {
			case R.id.industry_radio_button0:
				// If this listener is already attached when tab 0 is checked in onCreate, the
				// guard stops a request being sent with a null id.
				if(conferenceId!=null){
					loadConferenceInfo("1");
				}
				break;
			case R.id.industry_radio_button1:
				loadConferenceInfo("2");
				break;
			case R.id.industry_radio_button2:
				loadConferenceInfo("3");
				break;
			default:
				break;
			}
		}
	}
	@Override
	protected final ViewGroup createContainer() {
        return (ViewGroup) findViewById(R.id.industry_container);
    }
	@Override
	protected final void setupViews() {
        setupRadioButton(R.id.industry_radio_button0);
        setupRadioButton(R.id.industry_radio_button1);
        setupRadioButton(R.id.industry_radio_button2);
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ititleBackBtn:// 后退按钮
			finish();
			break;
			// 浮动菜单显示隐藏点击事件
		case R.id.composer_buttons_show_hide_button:// 扇形菜单按钮点击事件
			toggleComposer();
			
			break;
		default:
			break;
		} 
	}

	// 点击扇形菜单的中间时，其它扇形菜单项隐藏或者弹出的放大的图形
	private void toggleComposer() {
		// The flag is read before it is flipped at the end, so each branch acts on the state as it
		// was at the click.
		if (!AnimationHelper.isMenuOpen) {
			AnimationHelper.fadeIn(bottomMenuBackground, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(qhText, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(qqText, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(gdText, AnimationHelper.menuDuration);

			AnimationHelper.showSectorButtons(this, composerButtonsWrapper);
			// Opening swaps the plus icon between the two centre images, while closing only resets
			// the alternate image.
			AnimationHelper.swapPlusIcon(centreImage, centreImageAlt);
		} else {
			AnimationHelper.fadeOut(bottomMenuBackground, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(qhText, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(qqText, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(gdText, AnimationHelper.menuDuration);

			AnimationHelper.hideSectorButtons(this, composerButtonsWrapper);
			AnimationHelper.resetPlusIcon(centreImageAlt);
		}
		AnimationHelper.isMenuOpen = !AnimationHelper.isMenuOpen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean flag = false;
		switch (v.getId()) {
		case R.id.da_relativeLayout:
			// A touch on the centre layout closes the menu only if it is open. Returning true
			// consumes that touch, and returning false lets other touches pass on.
			if(AnimationHelper.isMenuOpen)
			{
				toggleComposer();
				flag = true;
			}
			break;
		default:
			break;
		}
		return flag;
	}
}
