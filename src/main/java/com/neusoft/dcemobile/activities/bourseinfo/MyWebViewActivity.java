package com.neusoft.dcemobile.activities.bourseinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

/**
 * Shows the page from the "url" extra under the "title" extra, with history, reload and
 * open-in-browser buttons.
 */
public class MyWebViewActivity extends Activity implements View.OnClickListener {
	WebView webView;
	private String url;
	private String title;
	private TextView titleText;
	private Button rightButton;
	private Button backButton;
	private Button forwardButton;
	private Button goBackButton;
	private Button reloadButton;
	private Button goOtherButton;

	@Override
	public void onClick(View eventSource) {
		switch (eventSource.getId()) {

		case R.id.goOther:
			// 下面可使用intent跳转系统内置浏览器
			Intent intent = new Intent();
			// Hands the starting url to any app that handles ACTION_VIEW. The page reached by
			// later navigation inside the WebView is not used.
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			// 启动浏览器
			startActivity(intent);
			break;
		case R.id.back:
			// Leaves the activity. In-page history is walked only by the forward and goBack
			// buttons.
			onBackPressed();
			break;
		case R.id.forward:
			if (webView.canGoForward()) {
				webView.goForward();
			}
			break;
		case R.id.goBack:
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.reload:
			webView.reload();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview);
		
		url = this.getIntent().getStringExtra("url");
		title = this.getIntent().getStringExtra("title");
		titleText = (TextView) this.findViewById(R.id.titleTxt);
		titleText.setText(title);

		rightButton = (Button) this.findViewById(R.id.rightBt);
		// INVISIBLE keeps the button's layout space, unlike GONE.
		rightButton.setVisibility(View.INVISIBLE);
		
		
		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(this);

		forwardButton = (Button) this.findViewById(R.id.forward);
		forwardButton.setOnClickListener(this);

		goBackButton = (Button) this.findViewById(R.id.goBack);
		goBackButton.setOnClickListener(this);

		reloadButton = (Button) this.findViewById(R.id.reload);
		reloadButton.setOnClickListener(this);

		goOtherButton = (Button) this.findViewById(R.id.goOther);
		goOtherButton.setOnClickListener(this);

		webView = (WebView) this.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();




		// 设置WebView属性，能够执行Javascript脚本
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		// 设置可以支持缩放
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		

		// 无论是否有网络，都使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		
		webView.setOnTouchListener(new MyWebViewTouchListener(this));
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.loadUrl(url);
	}
}
