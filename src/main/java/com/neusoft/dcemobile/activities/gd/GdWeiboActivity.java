/*
 * Shows a web page inside this activity. After registering with ActivityCollector, it sets the
 * title, wires the back button to GdWeiboCloseListener and loads one fixed URL into a WebView.
 */
package com.neusoft.dcemobile.activities.gd;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.uitls.ActivityCollector;

/** 官方微博 */
public class GdWeiboActivity extends BaseActivity {
  
	private Button backButton; // 微博返回
	
	private TextView titleText; // 标题显示
	
	WebView webView;//微博浏览器
	
	/**创建方法*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		// 设置对应布局
		setContentView(R.layout.gd_weibo);
		
		backButton = (Button) findViewById(R.id.ititleBackBtn);
		this.titleText = (TextView) findViewById(R.id.ititleTxt);
		this.titleText.setText(this.getResources().getString(R.string.gd_gfwb_title));
		this.backButton.setOnClickListener( new GdWeiboCloseListener(this));
		//获取浏览器组件
		webView = (WebView) findViewById(R.id.gd_weibo_webview);
		// The settings, focus and client are all set before loadUrl, so the first load already
		// uses them.
		webView.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持。
		//解决键盘无法弹出问题
		webView.setFocusable(true); 
		webView.requestFocusFromTouch();
		// 覆盖WebView默认通过第三方或者是系统浏览器打开网页的行为，使得网页可以在WebView中打开
		webView.setWebViewClient(new GdWeiboWebViewClient(this));
		// The page address is fixed here; nothing passed in the intent changes it.
		webView.loadUrl("http://m.weibo.cn/u/0000000000");		
	 } 
}
