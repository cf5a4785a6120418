/*
 * Shows one exchange-information item. It reads the item id and an optional type from the
 * launching intent, hides the unused header controls, and posts a detail request with
 * BourseInfoDetailCallback as its callback. Before posting, it shows the progress overlay and
 * builds a CSS block in htmlBuffer that caps image, table and header-cell widths at 300px and
 * breaks long words in cells.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.news.InfoDetailRequest;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.ActivityCollector;

/**
 * 交易所信息进入详情页部分
 */
public class BourseInfoDetailActivity extends BaseActivity {
	/** 详情接收的参数一 */
	private String infoId;
	/** 详情接收的参数二,可为空 */
	private String infoType;
	/** 详情返回类 */
	InfoDetailRequest detailRequest;
	/** 详情返回结果字符串 */
	String detailContent;
	/** 记录html标签内容 */
	StringBuffer htmlBuffer = new StringBuffer();
	/** 详情内容 */
	WebView webView;
	/** 详情标题 */
	TextView infoTitleText;
	/** 详情来源及时间 */
	TextView timeFromText;
	/** 详情副标题 */
	TextView subTitleText;
	/** 等待资源对象 */
	RelativeLayout progressBar;
	/** 详情路径 */
	private String detailPath = "getInfoDetail.do";
	/** 标题 */
	private TextView titleText;
	/** 返回按钮 */
	private Button backButton;
	/** 查找按钮-隐形 */
	private Button searchButton;
	/** 下箭头-隐形 */
	private ImageView downImage;
	/** 左侧抽屉按钮-隐形 */
	private Button navMenuButton;
	/** 下拉菜单按钮-隐形 */
	private Button pullDownButton;
	/** 异步方法中对应的动作 */
	Handler messageHandler = new BourseInfoDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector activityCollector = ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		setContentView(R.layout.bourse_detail);
		//-----------------接收上个页面的传值,与详情接口需要的参数---//
		infoId = getIntent().getStringExtra("iid");
		infoType = getIntent().getStringExtra("type");
		//------------------------------------------------------//
		progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
		progressBar.setOnClickListener(new BourseInfoDetailNoOpListener(this));
		//---------------------详情页内容-------------------------//
		infoTitleText = (TextView) this.findViewById(R.id.bourseInfoTitle);
		timeFromText = (TextView) this.findViewById(R.id.bourseTimeAndFrom);
		subTitleText = (TextView) this.findViewById(R.id.bourseSubTitle);
		//---------------------header部分-------------------------//
		// 头部标题文字
		titleText = (TextView) this.findViewById(R.id.titleTxt);
		// The header reuses the exchange-info menu title, and the search, arrow, drawer and
		// pull-down controls are hidden, leaving only back.
		titleText.setText(this.getResources().getString(R.string.home_menu_exchangeInfo_txt));
		navMenuButton = (Button)this.findViewById(R.id.titleNavMenuBtn);
		navMenuButton.setVisibility(View.INVISIBLE);
		// 头部返回按钮
		backButton = (Button) this.findViewById(R.id.titleBackBtn);
		searchButton = (Button)this.findViewById(R.id.search_btn);
		downImage = (ImageView)this.findViewById(R.id.downImage);
		pullDownButton = (Button) this.findViewById(R.id.titlePullDownBtn); 
		searchButton.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
		pullDownButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new BourseInfoDetailBackClickListener(this)); 
		// 初始化webview
		webView = (WebView) this.findViewById(R.id.webView);
		// 拼接需要展示的样式
		// 限制图片宽度
		htmlBuffer.append("<style>img{max-width:300px;}");
		// Each rule is appended in order after the opening style tag, and the block is closed by
		// the </style> append below, so the buffer starts with this style block.
		htmlBuffer.append("td{word-break:break-all};");
        htmlBuffer.append("table{max-width:300px;}");
		htmlBuffer.append("th{max-width:300px;}");
		htmlBuffer.append("</style>");
		// The overlay is shown before posting, so it covers the page while the request is in
		// flight.
		progressBar.setVisibility(View.VISIBLE);
		// 获取详情结果
		detailRequest = new InfoDetailRequest();
		RequestParams params = new RequestParams();
		// appId and iid are always sent, and type only when the intent supplied one; for example,
		// iid 123 with no type sends just appId and iid.
		params.put("appId",DceMobileApplication.appId);
		params.put("iid",infoId);
		if(infoType!=null) {
			params.put("type", infoType);
		}
		// postWithToast receives this activity and a BourseInfoDetailCallback bound to it; the
		// detail result is handled there rather than in onCreate.
		ApiClient.postWithToast(detailPath,this,params, new BourseInfoDetailCallback(this));
	}
}
