/*
 * Shows a paged, pull-to-refresh list of info items for one of three categories, fetched from
 * getInfoList.do and chosen by a row of buttons. onCreate wires the views and the listener
 * objects, then calls loadInfoList(0). Each button click swaps the category and reloads from page
 * one. The page counter and the firstLoad and loading flags are set by loadInfoList, and other
 * classes in the package clear the two flags through the static markers.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.adapter.MonthReportAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.news.NewsListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.config.AppConfig;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.BoursePanel;
import com.neusoft.dcemobile.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MonthReportActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Relative endpoint handed to ApiClient.postWithView; NotifyActivity posts to the same one.
	 */
	private static String infoListPath = "getInfoList.do";
	
	PullToRefreshListView listView;//资料信息列表
	
	View footerView;
	TextView footerMoreText;
	ProgressBar footerProgress;
	
	MonthReportAdapter adapter;
	
	RelativeLayout loadingLayout; //加载进度布局
	
	NewsListResponse request;
	
	//上部面板
	private BoursePanel panel;
	
	
	private Button marketReportButton;//市场报告
	private Button derivantMarketButton;//衍生品市场
	private Button dataMonthButton;// 月报
	
	//数据项
	List items = new ArrayList();
	
	/**
	 * Current page number, sent to the server as text; it starts at 1 and any load whose
	 * actionType is not 2 puts it back to 1.
	 */
	int page = 1;
	/**
	 * Starts with the same id that onClick assigns for the marketReport button, so the first fetch
	 * requests that category.
	 */
	private String category = AppConfig.accountServiceId;
	String pageSize = "20";
	
	/**
	 * Set true on every reload from page one and cleared only through markFirstLoadDone.
	 */
	boolean firstLoad = true;
	
	boolean loading = false;
	
	// actionType 2 loads the next page, any other value reloads from the first page
	final void loadInfoList(int actionType){
		
		// Raised before the request is sent; only markLoadFinished lowers it again.
		loading = true;
		request = new NewsListResponse();
		
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("cid", category);

		// For example, page 3 with actionType 2 sends page 4, while actionType 0 sends page 1 and
		// marks the coming result as a first load.
		if (actionType == 2) {
			page++;
		} else {
			page = 1;
			firstLoad = true;
		}

		params.put("page", new StringBuilder(String.valueOf(page)).toString());
		params.put("size", new StringBuilder(String.valueOf(pageSize)).toString());
		
		// loadingLayout is passed as the request's view, and the callback is built with this
		// activity and the same actionType that picked the page.
		ApiClient.postWithView(loadingLayout,infoListPath, this,params,new MonthReportLoadCallback(this, actionType));
	
	}
	
	/**
	 * Package-visible static setter that lets other classes in this package clear firstLoad.
	 */
	static void markFirstLoadDone(MonthReportActivity activity) {
		activity.firstLoad = false;
	}
	
	static void markLoadFinished(MonthReportActivity activity) {
		activity.loading = false;
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// All three tabs are reset to the unselected background first, so only the clicked one
		// ends up highlighted; an id outside the three cases leaves all of them unselected and
		// keeps the old category, but the list still reloads.
		marketReportButton.	setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
		derivantMarketButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
		dataMonthButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
		switch (id) {
		case R.id.marketReport:
			category = AppConfig.accountServiceId;
			marketReportButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			break;
		case R.id.derivantMarketa:
			category = AppConfig.fundServiceId;
			derivantMarketButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			break;
		case R.id.dataMonth:
			category = AppConfig.loginServiceId;
			dataMonthButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			break;

		}	
		
		page = 1;
		// Shows the progress layout before reloading page one of the newly chosen category.
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadInfoList(0);
			
	}	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		
		// Adds this activity to the shared ActivityCollector.
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);

		setContentView(R.layout.bourse_info_month);

		marketReportButton = (Button) this.findViewById(R.id.marketReport);
		derivantMarketButton = (Button) this.findViewById(R.id.derivantMarketa);
		dataMonthButton = (Button) this.findViewById(R.id.dataMonth);
		
		marketReportButton.setOnClickListener(this);
		derivantMarketButton.setOnClickListener(this);
		dataMonthButton.setOnClickListener(this);

		panel = (BoursePanel) this.findViewById(R.id.panel);
		panel.init();
		
		// The footer is inflated with no parent and attached to the list below; its more-text and
		// progress bar are kept in fields.
		footerView = getLayoutInflater().inflate(R.layout.listview_footer,null);
		loadingLayout=(RelativeLayout)this.findViewById(R.id.progress_bar);
		loadingLayout.setVisibility(View.VISIBLE);
		footerMoreText = (TextView)footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		listView = (PullToRefreshListView)this.findViewById(R.id.list);
		listView.addFooterView(footerView);
		// Each listener is handed this activity, which gives it the package-visible fields and
		// loadInfoList.
		listView.setOnItemClickListener(new MonthReportItemClickListener(this));
		listView.setOnScrollListener(new MonthReportScrollListener(this));
		listView.setOnRefreshListener(new MonthReportRefreshListener(this));
		
		// First fetch: page 1 of the default category.
		this.loadInfoList(0);
	}
	
	
}
