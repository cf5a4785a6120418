package com.neusoft.dcemobile.activities.education;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.adapter.NewsListAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.notice.DocumentListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.config.AppConfig;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.PullToRefreshListView;

import java.util.ArrayList;

public class EducationMoreListActivity extends BaseActivity
  implements View.OnClickListener
{
  private static String listPath = "getPdfAndVideoList.do";
  PullToRefreshListView listView;
  DocumentListResponse listResponse;
  View footerView;
  TextView footerMoreTxt;
  ProgressBar footerProgress;
  NewsListAdapter adapter;
  RelativeLayout progressBar;
  String type;
  private TextView titleTxt;
  private Button backBtn;
  private Button rightBtn;
  ArrayList items = new ArrayList();
  private int page = 1;
  String pageSize = "20";
  boolean hasMore = true;
  boolean loading = false;

  // A load mode of 2 fetches the next page; any other mode starts again from the first page.
  final void loadData(int paramInt)
  {
    this.loading = true;
    this.listResponse = new DocumentListResponse();
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.put("appId", DceMobileApplication.appId);
    localRequestParams.put("type", this.type);
    if ("1".equals(this.type))
      localRequestParams.put("cid", AppConfig.movieCid);
    else
      localRequestParams.put("cid", AppConfig.defaultCid);
    if (paramInt == 2)
    {
      this.page = (1 + this.page);
    }
    else
    {
      this.page = 1;
      this.hasMore = true;
    }
    localRequestParams.put("page", new StringBuilder(String.valueOf(this.page)).toString());
    localRequestParams.put("size", new StringBuilder(String.valueOf(this.pageSize)).toString());
    ApiClient.postWithView(this.progressBar, listPath, this, localRequestParams, new MoreListCallback(this, paramInt));
  }

  static void setNoMoreData(EducationMoreListActivity paramEducationMoreListActivity)
  {
    paramEducationMoreListActivity.hasMore = false;
  }

  static void finishLoading(EducationMoreListActivity paramEducationMoreListActivity)
  {
    paramEducationMoreListActivity.loading = false;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.back:
    }
    onBackPressed();
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ActivityCollector.getInstance();
    ActivityCollector.addActivity(this);
    setContentView(R.layout.education_list);
    this.type = getIntent().getStringExtra("type");
    this.titleTxt = ((TextView)findViewById(R.id.titleTxt));
    this.titleTxt.setText(getResources().getString(R.string.home_menu_education_txt));
    this.backBtn = ((Button)findViewById(R.id.back));
    this.backBtn.setOnClickListener(this);
    this.rightBtn = ((Button)findViewById(R.id.rightBt));
    this.rightBtn.setVisibility(4);
    this.footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
    this.progressBar = ((RelativeLayout)findViewById(R.id.progress_bar));
    this.progressBar.setVisibility(0);
    this.footerMoreTxt = ((TextView)this.footerView.findViewById(R.id.listview_foot_more));
    this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.listview_foot_progress));
    this.listView = ((PullToRefreshListView)findViewById(R.id.list));
    this.listView.addFooterView(this.footerView);
    this.listView.setOnItemClickListener(new MoreListItemClickListener(this));
    this.listView.setOnScrollListener(new MoreListScrollListener(this));
    this.listView.setOnRefreshListener(new RefreshListener(this));
    loadData(0);
  }
}
