/*
 * Shows a paged, pull-to-refresh information list whose category tabs are built at runtime from a
 * cached list of Variety objects. Each tab is a TextView with an OtherInfoTabClickListener that
 * holds the tab's index; the first tab starts selected and its variety id becomes the category.
 * loadInfoList posts appId, category, page, size and type "10" to the list endpoint, passing
 * OtherInfoLoadCallback the action type. Static helpers let other classes in the package reset the
 * tab highlights, the page number and the firstLoad and loading flags.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.views.BoursePanel;
import com.neusoft.dcemobile.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoActivity extends BaseActivity implements View.OnClickListener {
	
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
	
	private LinearLayout tabContainer;//tab容器
	
	/**
	 * Set in onCreate and read by resetTabBackgrounds to fetch the unselected drawable.
	 */
	Resources resources;
	
	//数据项
	List items = new ArrayList();
	
	int page = 1;
	/**
	 * Has no default; onCreate sets it to the first cached variety's id before the first load.
	 */
	String category;
	String pageSize = "20";
	
	boolean firstLoad = true;
	
	/**
	 * Varieties read from CacheStore under key "0". Tab i is built from element i.
	 */
	ArrayList categories;
	/**
	 * One TextView per category, in the same order as categories, walked by resetTabBackgrounds.
	 */
	List tabViews = new ArrayList();
	
	boolean loading = false;
	
	

	
	// actionType 2 loads the next page, any other value reloads from the first page
	final void loadInfoList(int actionType){
		
		loading = true;
		request = new NewsListResponse();
		
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("cid", category);

		// With page at 5, an actionType of 2 asks for page 6. Anything else restarts at page 1 and
		// sets firstLoad.
		if (actionType == 2) {
			page++;
		} else {
			page = 1;
			firstLoad = true;
		}

		params.put("page", new StringBuilder(String.valueOf(page)).toString());
		params.put("size", new StringBuilder(String.valueOf(pageSize)).toString());
		params.put("type", "10");
		
		ApiClient.postWithView(loadingLayout,infoListPath,this,params,new OtherInfoLoadCallback(this, actionType));
	
	}
	
	static void resetTabBackgrounds(OtherInfoActivity activity) {
		// Marks every tab unselected without touching category or page.
		for (int index = 0; index < activity.tabViews.size(); index++) {
			((TextView) activity.tabViews.get(index))
					.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
		}
	}
	
	static void resetPage(OtherInfoActivity activity) {
		activity.page = 1;
	}
	
	static void markFirstLoadDone(OtherInfoActivity activity) {
		activity.firstLoad = false;
	}
	
	static void markLoadFinished(OtherInfoActivity activity) {
		activity.loading = false;
	}
	
	@Override
	public void onBackPressed() {

		this.finish();
	}
	
	@Override
	public void onClick(View v) {

		// Reloads page one of whatever category is current; this click handler does not change the
		// category itself.
		page = 1;
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadInfoList(0);
			
	}	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);

		setContentView(R.layout.bourse_info_other_info);

		int index;
		TextView textView;
		LayoutParams params;

		resources = getResources();

		// The list must hold at least one Variety, because category is read from element 0 below
		// and get(0) throws IndexOutOfBoundsException on an empty list.
		categories = CacheStore.getCached("0");

		panel = (BoursePanel) this.findViewById(R.id.panel);
		panel.init();

		tabContainer = (LinearLayout)this.findViewById(R.id.scrollLayout);
		

		for (index = 0; index < categories.size(); index++) {

			textView = new TextView(this);
			// Text size 15 is in scaled pixels, while the padding and the 4 px left margin below
			// are raw pixels.
			textView.setTextSize(15);
			textView.setText(((Variety)(categories.get(index))).getName());
			textView.setPadding(5, 3, 5, 3);
			textView.setTextColor(resources.getColor(R.color.white));
			params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(4, 0, 0, 0);
			textView.setLayoutParams(params);
			// Only the first tab starts highlighted, matching the category taken from element 0
			// after the loop.
			if(index == 0){
				
				textView.setBackgroundDrawable(resources.getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
			}else{
				
				textView.setBackgroundDrawable(resources.getDrawable(R.drawable.bourse_other_radio_button_bg_unselected));
			}
			
			// The listener receives this activity and the tab's index.
			textView.setOnClickListener(new OtherInfoTabClickListener(this, index));
			tabViews.add(textView);
			tabContainer.addView(textView);

		}
		category = ((Variety)(categories.get(0))).getVarietyId();
		
		
		footerView = getLayoutInflater().inflate(R.layout.listview_footer,null);
		loadingLayout=(RelativeLayout)this.findViewById(R.id.progress_bar);
		loadingLayout.setVisibility(View.VISIBLE);
		footerMoreText = (TextView)footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		listView = (PullToRefreshListView)this.findViewById(R.id.list);
		listView.addFooterView(footerView);
		listView.setOnItemClickListener(new OtherInfoItemClickListener(this));
		listView.setOnScrollListener(new OtherInfoScrollListener(this));
		listView.setOnRefreshListener(new OtherInfoRefreshListener(this));
		
		// First load of page one for the first category.
		this.loadInfoList(0);
	}
	
	
}
