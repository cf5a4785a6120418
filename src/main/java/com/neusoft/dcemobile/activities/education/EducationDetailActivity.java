/*
 * Shows one education article: it reads the article id and title from the launching intent, shows
 * the title, and posts a detail request whose DetailCallback receives this activity. The progress
 * view is shown before the request is posted. A CSS block that caps images and tables at 300
 * pixels is built in styleBuffer for use when the content is displayed.
 */
package com.neusoft.dcemobile.activities.education;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.notice.NoticeDetailResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.ActivityCollector;

public class EducationDetailActivity extends BaseActivity
{
  WebView webView;
  private String iid;
  NoticeDetailResponse detailResponse;
  String content;
  private TextView titleTxt;
  private Button backBtn;
  private String title;
  private Button rightBtn;
  TextView infoTitleTxt;
  TextView timeAndFromTxt;
  RelativeLayout progressBar;
  private String detailPath = "getEduInfoDetail.do";
  StringBuffer styleBuffer = new StringBuffer();
  Handler handler = new DetailMessageHandler(this);

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActivityCollector.getInstance();
    ActivityCollector.addActivity(this);
    setContentView(R.layout.education_detail);
    // getStringExtra returns null when the extra is missing, and that null id is then sent
    // unchanged as the "iid" request parameter.
    this.iid = getIntent().getStringExtra("iid");
    this.title = getIntent().getStringExtra("title");
    this.rightBtn = ((Button)findViewById(R.id.rightBt));
    this.rightBtn.setVisibility(View.INVISIBLE);
    this.progressBar = ((RelativeLayout)findViewById(R.id.progress_bar));
    this.progressBar.setVisibility(View.VISIBLE);
    this.infoTitleTxt = ((TextView)findViewById(R.id.bourseInfoTitle));
    this.timeAndFromTxt = ((TextView)findViewById(R.id.bourseTimeAndFrom));
    this.titleTxt = ((TextView)findViewById(R.id.titleTxt));
    this.titleTxt.setText(this.title);
    this.backBtn = ((Button)findViewById(R.id.back));
    this.backBtn.setOnClickListener(new DetailBackClickListener(this));
    this.webView = ((WebView)findViewById(R.id.webView));
    // The style caps images, tables and table headers at 300 pixels wide and lets table cells
    // break long words, so wide content fits the screen.
    this.styleBuffer.append("<style>img{max-width:300px;}");
    this.styleBuffer.append("td{word-break:break-all};");
    this.styleBuffer.append("table{max-width:300px;}");
    this.styleBuffer.append("th{max-width:300px;}");
    this.styleBuffer.append("</style>");
    this.detailResponse = new NoticeDetailResponse();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("iid", this.iid);
    // The request sends appId and the article id; what is done with the reply is left to
    // DetailCallback.
    ApiClient.postWithView(this.progressBar, this.detailPath, this, params, new DetailCallback(this));
  }
}
