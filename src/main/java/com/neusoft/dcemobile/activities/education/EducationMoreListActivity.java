/*
 * Shows a pull-to-refresh list of documents fetched page by page from getPdfAndVideoList.do.
 * onCreate sets up the title bar, a list footer and the item, scroll and refresh listeners, then
 * calls loadData(0) to request the first page. loadData builds the request and passes the result
 * to a MoreListCallback along with the load mode. The loading and hasMore flags track request
 * state, and the two static helpers let other classes clear them.
 */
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
  int page = 1;
  String pageSize = "20";
  boolean hasMore = true;
  boolean loading = false;

  // A load mode of 2 fetches the next page; any other mode starts again from the first page.
  final void loadData(int loadType)
  {
    // loading becomes true before the request is sent and is cleared only through finishLoading.
    this.loading = true;
    this.listResponse = new DocumentListResponse();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("type", this.type);
    // A type of "1" selects AppConfig.movieCid as the category id, and any other value, null
    // included, uses defaultCid, because equals is called on the literal.
    if ("1".equals(this.type))
      params.put("cid", AppConfig.movieCid);
    else
      params.put("cid", AppConfig.defaultCid);
    // Example: if page is 3, mode 2 sends page "4", while mode 0 resets page to 1 and turns
    // hasMore back on.
    if (loadType == 2)
    {
      this.page = (1 + this.page);
    }
    else
    {
      this.page = 1;
      this.hasMore = true;
    }
    params.put("page", new StringBuilder(String.valueOf(this.page)).toString());
    params.put("size", new StringBuilder(String.valueOf(this.pageSize)).toString());
    // The callback receives this activity and the load mode, and progressBar is the view passed
    // for the request.
    ApiClient.postWithView(this.progressBar, listPath, this, params, new MoreListCallback(this, loadType));
  }

  static void setNoMoreData(EducationMoreListActivity activity)
  {
    // Once cleared, hasMore stays false until a load with a mode other than 2 sets it back to
    // true.
    activity.hasMore = false;
  }

  static void finishLoading(EducationMoreListActivity activity)
  {
    activity.loading = false;
  }

  public void onClick(View view)
  {
    // Any id other than R.id.back returns at default, and only the back button falls through to
    // onBackPressed.
    switch (view.getId())
    {
    default:
      return;
    case R.id.back:
    }
    onBackPressed();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActivityCollector.getInstance();
    ActivityCollector.addActivity(this);
    setContentView(R.layout.education_list);
    this.type = getIntent().getStringExtra("type");
    this.titleTxt = ((TextView)findViewById(R.id.titleTxt));
    this.titleTxt.setText(getResources().getString(R.string.home_menu_education_txt));
    this.backBtn = ((Button)findViewById(R.id.back));
    this.backBtn.setOnClickListener(this);
    this.rightBtn = ((Button)findViewById(R.id.rightBt));
    // INVISIBLE hides the right button but keeps its space in the title bar layout.
    this.rightBtn.setVisibility(View.INVISIBLE);
    this.footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
    this.progressBar = ((RelativeLayout)findViewById(R.id.progress_bar));
    this.progressBar.setVisibility(View.VISIBLE);
    this.footerMoreTxt = ((TextView)this.footerView.findViewById(R.id.listview_foot_more));
    this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.listview_foot_progress));
    this.listView = ((PullToRefreshListView)findViewById(R.id.list));
    this.listView.addFooterView(this.footerView);
    this.listView.setOnItemClickListener(new MoreListItemClickListener(this));
    this.listView.setOnScrollListener(new MoreListScrollListener(this));
    this.listView.setOnRefreshListener(new RefreshListener(this));
    // Mode 0 makes the first request for page 1.
    loadData(0);
  }
}
