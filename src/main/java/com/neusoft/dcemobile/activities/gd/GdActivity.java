/*
 * The More screen. Its list rows open other activities, its update row posts the installed version
 * to getUpdateInfo.do for AboutUpdateCallback, and its clear row asks for confirmation in a
 * dialog. It also shows the app's mobile data use: updateTraffic recomputes the per-network totals
 * in the DCEConnectStatus preferences, sendTrafficMessage has TrafficHandler redraw the figure,
 * and clearTraffic resets it to zero. The bottom fan menu is toggled by toggleBottomMenu. Its
 * state lives in the static AnimationHelper.isMenuOpen, so it is shared with any other screen that
 * uses that helper.
 */
package com.neusoft.dcemobile.activities.gd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.bourseinfo.MMapActivity;
import com.neusoft.dcemobile.activities.commons.HelloActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.update.UpdateInfo;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;

/**
 * 更多
 * 
 * 个人布局
 */
public class GdActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private Button homeButton; //首页
	private Button bourseButton;// 交易所信息按钮
	private Button quoteButton;// 行情按钮
	private Button tzzButton;// 投资者教育按钮
	private TextView qhText;//期货文字
	private TextView qqText;//全球文字
	private TextView gdText;//更多文字
	private ImageView bottomBgImage;// 底部菜单背景图片
	private RelativeLayout showHideButton;// 底部菜单按钮
	private RelativeLayout touchLayout;// 底部菜单可点击部分
	private RelativeLayout composerWrapper;// 底部菜单扇面布局
	ImageView centreImage; // 底部菜单中间图片
	ImageView centreImage1;// 底部菜单中间图片差值
	private TextView titleText;//标题
	
	private Button backButton; // 标题返回按钮
	
	private RelativeLayout weiboLayout; // 微博布局
	
	private RelativeLayout directionLayout; // 会员查询布局
	
	private RelativeLayout jgckLayout; // 机构查询布局
	
	private RelativeLayout aboutLayout; // 关于我们布局
	
	private RelativeLayout updateLayout; // 手机更新布局
	
	/**
	 * Built as a field initializer, so this no-argument Handler binds to the Looper of the thread
	 * that creates the activity. Messages sent from other threads are handled there.
	 */
	Handler trafficHandler = new TrafficHandler(this);

	/**
	 * Read by updateTraffic from the DCEVideoConnectStatus preferences. It is added to
	 * mobileTraffic both when the total is shown and when it is cleared.
	 */
	long trafficBase; // 视频移动流量
	
	TextView trafficText; // 流量使用信息显示
	
	/**
	 * Null until updateTraffic runs. clearTraffic and TrafficHandler read it directly, so
	 * updateTraffic must have run first.
	 */
	SharedPreferences trafficPrefs;
	
	/**
	 * Also assigned by updateTraffic. clearTraffic writes its baseline through it.
	 */
	SharedPreferences.Editor trafficEditor;
	
	private RelativeLayout hyymLayout;//会员引导页
	
	private Button clearButton; // 流量清空按钮
	
	/**
	 * Filled from PackageManager when the update row is clicked. If that lookup throws, it keeps
	 * its earlier value, null at first.
	 */
	String versionName;
	
	private static String updateInfoPath = "getUpdateInfo.do";
	
	/**
	 * Created in onCreate before any click can send an update request. AboutUpdateCallback parses
	 * every reply into this same object.
	 */
	UpdateInfo updateInfo;
	
	/**
	 * 切换底部菜单状态
	 */
	private void toggleBottomMenu(){
		// Reads the shared flag and then flips it at the end, so each call reverses the menu. From
		// closed, it fades in the texts and background, fans out composerWrapper's children and
		// swaps the centre icon; from open, it does the reverse.
		if (!AnimationHelper.isMenuOpen) {
			AnimationHelper.fadeIn(bottomBgImage, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(qhText, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(qqText, AnimationHelper.menuDuration);
			AnimationHelper.fadeIn(gdText, AnimationHelper.menuDuration);
			//展开底部扇面菜单
			AnimationHelper.showSectorButtons(this, composerWrapper);
			// 把按钮中的加号改成减号
			AnimationHelper.swapPlusIcon(centreImage, centreImage1);
		} else {
			AnimationHelper.fadeOut(bottomBgImage, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(qhText, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(qqText, AnimationHelper.menuDuration);
			AnimationHelper.fadeOut(gdText, AnimationHelper.menuDuration);
			//收缩底部扇面菜单
			AnimationHelper.hideSectorButtons(this, composerWrapper);
			// 把按钮中的减号改成加号
			AnimationHelper.resetPlusIcon(centreImage1);
		}
		AnimationHelper.isMenuOpen = !AnimationHelper.isMenuOpen;
	}

	/**
	 * 清空已统计的移动流量
	 */
	static void clearTraffic(GdActivity activity) {
		// Stores mobileTraffic plus trafficBase as the new baseline, so TrafficHandler's base +
		// mobileTraffic - baseline is 0 right after a clear. For example, a base of 5 and
		// mobileTraffic of 40 give a baseline of 45. A later mobileTraffic of 52 then shows 5 + 52
		// - 45 = 12 KB.
		activity.trafficEditor.putLong("mobileTraffic_clear",
				activity.trafficPrefs.getLong("mobileTraffic", 0L) + activity.trafficBase);
		activity.trafficEditor.commit();
		// The text is set here directly rather than through TrafficHandler, so the display changes
		// at once.
		activity.trafficText.setText("0.00B");
	}

	/**
	 * 按当前网络类型统计本应用的流量
	 */
	static void updateTraffic(GdActivity activity) {
		// getNetworkInfo returns null for a network type the device lacks. The two state lines
		// turn that into a null state, which matches neither branch below.
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService("connectivity");
		NetworkInfo mobileInfo = manager.getNetworkInfo(0);
		NetworkInfo wifiInfo = manager.getNetworkInfo(1);
		NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
		// The preferences are reopened, and trafficPrefs and trafficEditor are reassigned, on
		// every call. This is what makes them usable by clearTraffic and TrafficHandler.
		activity.trafficPrefs = activity.getSharedPreferences("DCEConnectStatus", Context.MODE_PRIVATE);
		activity.trafficBase = activity.getSharedPreferences("DCEVideoConnectStatus", Context.MODE_PRIVATE).getLong("videoMobileTraffic", 0L);
		long mobileTraffic = activity.trafficPrefs.getLong("mobileTraffic", 0L);
		long wifiTraffic = activity.trafficPrefs.getLong("wifiTraffic", 0L);
		boolean isMobileDown = activity.trafficPrefs.getBoolean("isMobileDown", false);
		activity.trafficEditor = activity.trafficPrefs.edit();
		int uid = android.os.Process.myUid();
		// TrafficStats counts this app's bytes since boot. Integer division by 1024 makes every
		// stored total whole KB.
		long received = TrafficStats.getUidRxBytes(uid) / 1024L;
		long sent = TrafficStats.getUidTxBytes(uid) / 1024L;
		// With mobile up, the mobile total becomes all app traffic minus clear_empty minus the
		// wifi share. For example, 20 KB received plus 10 KB sent, with clear_empty 0 and
		// wifiTraffic 12, stores 18. When isMobileDown is set, the old mobile total is added
		// instead and the flag is reset.
		if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
			if (isMobileDown) {
				activity.trafficEditor.putLong("mobileTraffic", received + sent - activity.trafficPrefs.getLong("clear_empty", 0L) + mobileTraffic);
				activity.trafficEditor.putBoolean("isMobileDown", false);
			} else {
				activity.trafficEditor.putLong("mobileTraffic", received + sent - activity.trafficPrefs.getLong("clear_empty", 0L) - wifiTraffic);
			}
		}
		// The wifi branch mirrors the mobile one with the two totals swapped. If both networks
		// report connected or connecting, both totals are rewritten from the same counters, using
		// values read before either write.
		if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
			if (isMobileDown) {
				activity.trafficEditor.putLong("wifiTraffic", received + sent - activity.trafficPrefs.getLong("clear_empty", 0L) + wifiTraffic);
				activity.trafficEditor.putBoolean("isMobileDown", false);
			} else {
				activity.trafficEditor.putLong("wifiTraffic", received + sent - activity.trafficPrefs.getLong("clear_empty", 0L) - mobileTraffic);
			}
		}
		// A single commit writes the changes from both branches together, synchronously.
		activity.trafficEditor.commit();
	}

	/**
	 * 通知界面刷新流量显示
	 */
	static void sendTrafficMessage(GdActivity activity) {
		// Only posts message 4; TrafficHandler computes and shows the figure on its own thread.
		activity.trafficHandler.sendEmptyMessage(4);
	}
	
	@Override
	public void onClick(View view) {
		// Every handled case returns except the menu toggle, which breaks. Other ids do nothing.
		switch (view.getId()) {
		// 微博布局点击
		case R.id.gd_weibo_louyt:
			startActivity(new Intent().setClass(this, GdWeiboActivity.class));
			this.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			return;
		// 会员查询布局点击
		case R.id.gd_hydw_reyout:
			Intent intent1 = new Intent();
			intent1.setClass(GdActivity.this, MMapActivity.class);
			// Both query rows open MMapActivity and differ only in the type extra: "0" here and
			// "1" for the institution row.
			intent1.putExtra("type", "0");
			this.startActivity(intent1);
			this.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			return;
		// 机构查询点击
		case R.id.gd_jgck_reyout:			
			Intent intent2 = new Intent();
			//打开MAP界面
			intent2.setClass(GdActivity.this, MMapActivity.class);
			intent2.putExtra("type", "1");
			this.startActivity(intent2);
			this.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			return;
		// 关于我们点击
		case R.id.gd_about_lyout:
			Intent intent3 = new Intent();
			intent3.setClass(GdActivity.this, GdGywmActivity.class);
			this.startActivity(intent3);
			this.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
			
			return;
			
		case R.id.gd_hyym_lyout:
			//打开引导页面
			Intent yt = new Intent();
			yt.putExtra("from", "gd");
			yt.setClass(GdActivity.this, HelloActivity.class);
			this.startActivity(yt);
			this.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			
			return;
			
			// 手机更新布局点击
		case R.id.gd_sj_lyout:
			try {
				PackageManager manager = this.getPackageManager();
				// If the lookup throws, the stack trace is printed and the request below still
				// goes out with the earlier versionName.
				PackageInfo info = manager.getPackageInfo(this.getPackageName(), 16384);
				versionName = info.versionName;// 当前版本名称
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			RequestParams packageParams = new RequestParams();
			
			packageParams.put("appId", DceMobileApplication.appId);
			
			packageParams.put("ver", versionName);
			
			// The app id and version are posted; the reply is handled later by
			// AboutUpdateCallback, which holds this activity.
			ApiClient.postWithToast(updateInfoPath, this, packageParams, new AboutUpdateCallback(this));
			return;
			
			// 流量清空点击
		case R.id.gd_ll_clear:
			
			// A translucent, untitled dialog with OK and cancel buttons. Each button gets a
			// listener built with this activity and the dialog, and nothing is cleared in this
			// method.
			final Dialog dclearDialog = new Dialog(GdActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
			dclearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dclearDialog.setContentView(R.layout.dialog_ok_cancel_exit);
			
			((TextView) dclearDialog.findViewById(R.id.dialog_message)).setText(getResources().getString(R.string.clear_ll_msg));
			((Button) dclearDialog.findViewById(R.id.ok)).setOnClickListener(new GdDialogConfirmListener(this, dclearDialog));
			((Button) dclearDialog.findViewById(R.id.cancel)).setOnClickListener(new GdDialogDismissListener(this, dclearDialog));
			
			dclearDialog.show();
			return;
			
		case R.id.ititleBackBtn:
			// The title-bar back button just finishes, with no transition override.
			finish();
			return;
		case R.id.composer_buttons_show_hide_button:
			// Only the centre button toggles the menu; the fan's own children get
			// GdUtilClickListener in onCreate.
			toggleBottomMenu();
			break;
		}
	}
 
	/**
	 * 初始化
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//将当前activity放入管理器内
		ActivityCollector.getInstance();
		// The activity is registered with ActivityCollector before its layout is set.
		ActivityCollector.addActivity(this);
		//设置界面Content
		setContentView(R.layout.gd_content);
		
		updateInfo = new UpdateInfo();
		
		//获取流量清空按钮
		//在onClick事件实现清空流量操作
		clearButton = (Button) findViewById(R.id.gd_ll_clear);
		clearButton.setOnClickListener(this);
		//获取表头返回按钮
		//在onClick事件实现关闭当前页面操作
		backButton = (Button) findViewById(R.id.ititleBackBtn);
		backButton.setOnClickListener(this);
		//获取微博布局
		//在onClick事件实现启动微博窗口操作
		weiboLayout = (RelativeLayout) findViewById(R.id.gd_weibo_louyt);
		weiboLayout.setOnClickListener(this);
		//获取会员查询布局
		//在onClick事件实现启动会员查询窗口操作
		directionLayout = (RelativeLayout) findViewById(R.id.gd_hydw_reyout);
		directionLayout.setOnClickListener(this);
		//获取机构查询布局
		//在onClick事件实现启动机构查询窗口操作
		jgckLayout = (RelativeLayout) findViewById(R.id.gd_jgck_reyout);
		jgckLayout.setOnClickListener(this);
		//获取关于我们布局
		aboutLayout = (RelativeLayout) findViewById(R.id.gd_about_lyout);
		aboutLayout.setOnClickListener(this);
		//实例化手机更新布局
		updateLayout = (RelativeLayout) findViewById(R.id.gd_sj_lyout);
		//为手机更新布局添加单击事件
		updateLayout.setOnClickListener(this);
		//获取表头文字
		titleText = (TextView) findViewById(R.id.ititleTxt);
		titleText.setText(getString(R.string.home_menu_more_txt));
		//获取流量显示信息
		trafficText = (TextView) findViewById(R.id.gd_ll_txt);
		// 引导
		hyymLayout = (RelativeLayout) findViewById(R.id.gd_hyym_lyout);
		hyymLayout.setOnClickListener(this);
				
	    //添加注册点击事件
		//返回主界面
		homeButton = (Button) findViewById(R.id.bottom_menu_sy_btn);
		// The four bottom buttons each get their own listener class. The home and exchange-info
		// listeners finish this activity after starting the next one.
		homeButton.setOnClickListener(new HomeMenuClickListener(this));
		//交易所信息
		bourseButton = (Button) findViewById(R.id.bottom_menu_jysxx_btn);
		bourseButton.setOnClickListener(new BourseInfoClickListener(this));
		//行情
		quoteButton = (Button) findViewById(R.id.bottom_menu_hq_btn);
		quoteButton.setOnClickListener(new GdQuotationsClickListener(this));
		//投资者教育
		tzzButton = (Button) findViewById(R.id.bottom_menu_tzzjy_btn);
		tzzButton.setOnClickListener(new GdEducationClickListener(this));
		//底部菜单文字
		qhText = (TextView) findViewById(R.id.bottom_sector_qh_txt);
		qqText = (TextView) findViewById(R.id.bottom_sector_qq_txt);
		gdText = (TextView) findViewById(R.id.bottom_sector_gd_txt);
		bottomBgImage = (ImageView) findViewById(R.id.bottom_menu_bg_img);
		touchLayout = (RelativeLayout) findViewById(R.id.da_relativeLayout);
		// Touches on this layout close an open menu; see onTouch.
		touchLayout.setOnTouchListener(this);
		composerWrapper = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		showHideButton = (RelativeLayout) findViewById(R.id.composer_buttons_show_hide_button);
		centreImage = (ImageView) findViewById(R.id.bottom_menu_da_centre);
		centreImage1 = (ImageView) findViewById(R.id.bottom_menu_da_centre1);
		//在onClick事件实现展开或关闭底部菜单
		showHideButton.setOnClickListener(this);
		//加入旋转动画效果
		showHideButton.startAnimation(AnimationHelper.createSpinAnimation());
		//循环侦听计划展开后的子按钮 
        for(int i=0; i < composerWrapper.getChildCount(); i++){
            // Each fan child gets its own GdUtilClickListener instance bound to this activity.
            composerWrapper.getChildAt(i).setOnClickListener(new GdUtilClickListener(this));
        }
        //启动后台线程
		GdDataLoadThread thread = new GdDataLoadThread(this);
		// Started last, after every view and listener is set, as a new thread on each onCreate.
		thread.start();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns true only when the menu was open and this touch closed it, so the touch is
		// consumed. Otherwise false lets normal touch handling go on.
		boolean isHandled = false;
		switch (view.getId()) {
		case R.id.da_relativeLayout:
			// 当Menu开启时，点击屏幕别的任意部分，关闭Menu
			if(AnimationHelper.isMenuOpen){
				toggleBottomMenu();
				isHandled = true;
			}
			break;
		}
		return isHandled;
	}
}
