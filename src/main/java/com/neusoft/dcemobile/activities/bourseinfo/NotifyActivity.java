/*
 * Lists notices for one of two categories in a paged pull-to-refresh list filled from
 * getInfoList.do, with the category picked by two toggle buttons. onCreate wires the buttons,
 * panel, footer and listener objects, then requests page one. Each click sets the category and
 * both button backgrounds, then reloads page one. loadInfoList owns the page counter and raises
 * the firstLoad and loading flags, which other classes clear through the static markers.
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
import com.neusoft.dcemobile.adapter.NotifyListAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.news.NewsListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.config.AppConfig;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.BoursePanel;
import com.neusoft.dcemobile.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends BaseActivity implements View.OnClickListener {
	
	private static String infoListPath = "getInfoList.do";
	
	PullToRefreshListView listView;//资料信息列表
	
	View footerView;
	TextView footerMoreText;
	ProgressBar footerProgress;
	
	NotifyListAdapter adapter;
	
	RelativeLayout loadingLayout; //加载进度布局
	
	NewsListResponse request;
	
	//上部面板
	private BoursePanel panel;
	
	
	private Button ywNotifyButton;//业务通知
	private Button actionNotifyButton;// 行权通知
	
	//数据项
	List items = new ArrayList();
	
	int page = 1;
	/**
	 * Same id that the ywNotifyBt case assigns, so the first fetch requests that category.
	 */
	private String category = AppConfig.quoteServiceId;
	String pageSize = "20";
	
	boolean firstLoad = true;
	
	/**
	 * Set true by each loadInfoList call; only markLoadFinished clears it.
	 */
	boolean loading = false;
	
	
	// actionType 2 loads the next page, any other value reloads from the first page
	final void loadInfoList(int actionType){
		
		loading = true;
		request = new NewsListResponse();
		
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("cid", category);

		// For example, page 2 with actionType 2 requests page 3, while any other actionType
		// requests page 1 and sets firstLoad again.
		if (actionType == 2) {
			page++;
		} else {
			page = 1;
			firstLoad = true;
		}

		params.put("page", new StringBuilder(String.valueOf(page)).toString());
		params.put("size", new StringBuilder(String.valueOf(pageSize)).toString());
		// Unlike the month-report screen, every request here also carries a fixed type of "10".
		params.put("type", "10");
		
		// The callback gets this activity and the same actionType that chose the page.
		ApiClient.postWithView(loadingLayout,infoListPath, this,params,
				new NotifyLoadCallback(this, actionType));
	
	}
	
	/**
	 * Package-visible static setters, so other classes in this package can clear the flags that
	 * loadInfoList raises.
	 */
	static void markFirstLoadDone(NotifyActivity activity) {
		activity.firstLoad = false;
	}
	
	static void markLoadFinished(NotifyActivity activity) {
		activity.loading = false;
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();

		// Each case sets both backgrounds itself, so the clicked button is highlighted and the
		// other cleared; an unmatched id changes neither the backgrounds nor the category, yet the
		// list still reloads.
		switch (id) {
		case R.id.ywNotifyBt:
			category = AppConfig.quoteServiceId;
			ywNotifyButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			actionNotifyButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
			break;
		case R.id.actionNotifyBt:
			actionNotifyButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			ywNotifyButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
			category = AppConfig.orderServiceId;
			break;
		}
		
		page = 1;
		// The progress layout is shown before reloading page one of the chosen category.
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadInfoList(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);

		setContentView(R.layout.bourse_info_notify);

		ywNotifyButton = (Button) this.findViewById(R.id.ywNotifyBt);
		actionNotifyButton = (Button) this.findViewById(R.id.actionNotifyBt);
		
		ywNotifyButton.setOnClickListener(this);
		actionNotifyButton.setOnClickListener(this);

		// The footer is inflated without a parent and added to the list later; its text and
		// progress bar are held in fields.
		footerView = getLayoutInflater().inflate(R.layout.listview_footer,null);
		loadingLayout=(RelativeLayout)this.findViewById(R.id.progress_bar);
		loadingLayout.setVisibility(View.VISIBLE);
		footerMoreText = (TextView)footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		listView = (PullToRefreshListView)this.findViewById(R.id.list);
		
		panel = (BoursePanel) this.findViewById(R.id.panel);
		panel.init();
		listView.addFooterView(footerView);
		// The listeners receive this activity, which gives them its package-visible state and
		// loadInfoList.
		listView.setOnItemClickListener(new NotifyItemClickListener(this));
		listView.setOnScrollListener(new NotifyScrollListener(this));
		listView.setOnRefreshListener(new NotifyRefreshListener(this));
		
		// Initial fetch of page 1 for the default category.
		this.loadInfoList(0);
	}

}
