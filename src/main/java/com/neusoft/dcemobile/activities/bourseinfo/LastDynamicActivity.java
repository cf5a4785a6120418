/*
 * Shows a paged list fetched from the server, with pull-to-refresh and loading of further pages.
 * onCreate builds the list with a footer holding a text and progress bar, wires click, scroll and
 * refresh listeners (each given this activity), then asks for page one. loadPage posts the request
 * parameters and hands the direction to a callback. The page, canLoadMore and isLoading fields
 * have package access, so those helper classes can share them.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.adapter.NotifyListAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.news.NewsListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.config.AppConfig;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易所信息列表部分
 */
public class LastDynamicActivity extends BaseActivity {
	/** 最新动态列表接口中使用的path */
	private static String listPath = "getInfoList.do";
	/** listView定义 */
	PullToRefreshListView listView;
	/** listview的FooterView对象 */
	View footerView;
	/** 底部下拉刷新时候的文字 */
	TextView footerMoreText;
	/** 底部的滑轮动画object */
	ProgressBar footerProgress;
	/** 适配器 */
	NotifyListAdapter adapter;
	/** 首次展示的等待view */
	RelativeLayout progressLayout;
	/** 接口获取到的列表承载类 */
	NewsListResponse listRequest;
	/** 表缓存 */
	List items = new ArrayList();
	/** 当前是第几页 */
	int page = 1;
	/** 显示条数 */
	String pageSize = "20";
	/** 是否可以再加载下一页 */
	boolean canLoadMore = true;
	/** 是否有上拉刷新(下一页)动作在进展中 */
	boolean isLoading = false;

	/**
	 * 加载列表数据,dir为2时加载下一页,否则重新加载第一页
	 */
	final void loadPage(int dir) {
		// Set before the request goes out; nothing in this method clears it.
		isLoading = true;
		// 获取列表结果
		listRequest = new NewsListResponse();
		RequestParams params = new RequestParams();
		params.put("appId",DceMobileApplication.appId);
		/**服务列表CID*/
		params.put("cid",AppConfig.positionServiceId);
		params.put("type", "10");
		// Example: with page at 3, dir 2 requests page 4, while any other dir, such as the 0 from
		// onCreate, requests page 1 and allows loading more again.
		if (dir == 2) {
			page++;
		} else {
			page = 1;
			canLoadMore = true;
		}
		// Both values go out as strings; pageSize already is one.
		params.put("page", page+"");
		params.put("size", pageSize+"");
		// The callback is built with this activity and dir, and progressLayout is passed with the
		// request.
		ApiClient.postWithView(progressLayout,listPath,this, params, new LastDynamicLoadCallback(this,dir));
	}

	@Override
	public void onBackPressed() {
		// Back closes this screen directly with finish().
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册当前Activity到活动集合
		ActivityCollector activityCollector = ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		this.setContentView(R.layout.last_info_dynamic);
		// Inflated without a parent; its text and progress views are looked up from it below.
		footerView = this.getLayoutInflater().inflate(R.layout.listview_footer,null);
		progressLayout = (RelativeLayout) findViewById(R.id.progress_bar);
		// Made visible before the first request is sent.
		progressLayout.setVisibility(View.VISIBLE);
		footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		listView = (PullToRefreshListView) this.findViewById(R.id.list);
		listView.addFooterView(footerView);
		listView.setOnItemClickListener(new LastDynamicItemClickListener(this));
		listView.setOnScrollListener(new LastDynamicScrollListener(this));
		listView.setOnRefreshListener(new LastDynamicRetryListener(this));
		//加载第一页的内容
		loadPage(0);
	}
}
