/*
 * Loads and shows the details of one map entry. onCreate reads id and titleId from the intent,
 * posts them with type "1" to the detail endpoint and hands this activity to
 * MapDetailRequestCallback. showDetail fills the name, contact, phone, link and sub-list views
 * from detailInfo and hides the parts the data lacks. A phone tap toggles a sliding call panel and
 * sets calling; the cancel button clears it, and resetCalling lets other classes clear it as well.
 * The link opens MyWebViewActivity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.adapter.MapDetailListAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MapDetailInfo;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.Panel;

public class MapDetailActivity extends BaseActivity implements View.OnClickListener {

    private String id = "0001";
    private String titleId;
    private static String detailUrl = "getMapInfoDetail.do";
    private TextView titleText;
    LinearLayout callingLayout;
    LinearLayout brandInfoLayout;
    private LinearLayout frameLayout;

    private Button backButton;
    private Button rightButton;
    TextView companyNameText;
    TextView linkmanText;

    TextView telephoneText;
    ListView detailList;
    TextView urlLinkText;

    View hiddenLine;
    // 取消呼叫按钮
    private Button cancelCallButton;
    /**
     * True once a phone tap has toggled the call panel; cleared by the cancel button or by
     * resetCalling.
     */
    boolean calling = false;
    Panel slidingPanel;

    MapDetailInfo detailInfo;

    Resources resource;

    LinearLayout urlLinkLayout;

    String linkUrl;

    static void resetCalling(MapDetailActivity activity) {
        activity.calling = false;
    }

    /**
     * 显示详细信息
     */
    static void showDetail(MapDetailActivity activity) {
        // Expects detailInfo to be filled before this runs; name and linkman are set with no
        // checks.
        activity.companyNameText.setText(activity.detailInfo.getName());
        activity.linkmanText.setText(activity.detailInfo.getLinkman());
        // The phone shows only when it is non-null, not blank after trimming and not "-";
        // otherwise INVISIBLE keeps its space in the layout. Example: " " trims to empty and is
        // hidden.
        if (activity.detailInfo != null && activity.detailInfo.getTelephone() != null
                && !"".equals(activity.detailInfo.getTelephone().trim())
                && !"-".equals(activity.detailInfo.getTelephone())) {
            activity.telephoneText.setText(activity.detailInfo.getTelephone());
        } else {
            activity.telephoneText.setVisibility(View.INVISIBLE);
        }
        // A missing or "-" URL hides the link row, its separator and the brand layout. Otherwise
        // the text gets a ">>" suffix and becomes clickable, and linkUrl keeps the bare URL.
        if (activity.detailInfo.getWarehouseUrl() != null && !"-".equals(activity.detailInfo.getWarehouseUrl())) {
            activity.urlLinkText.setText(activity.detailInfo.getWarehouseUrl() + ">>");
            activity.urlLinkText.setOnClickListener(activity);
            activity.linkUrl = activity.detailInfo.getWarehouseUrl();
        } else {
            activity.hiddenLine.setVisibility(View.GONE);
            activity.brandInfoLayout.setVisibility(View.GONE);
            activity.urlLinkLayout.setVisibility(View.GONE);
        }
        // Sub-list rows get an adapter only when present; a null or empty list hides the list
        // view.
        if (activity.detailInfo.getList() != null && activity.detailInfo.getList().size() > 0) {
            MapDetailListAdapter adapter = new MapDetailListAdapter(activity, activity.detailInfo.getList());
            activity.detailList.setAdapter(adapter);
        } else {
            activity.detailList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回键
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.telephone:
                // Opens the call panel unless the phone is null.
                if (detailInfo.getTelephone() != null) {
                    calling = true;
                    slidingPanel.toggle();
                }
                break;
            case R.id.cancleCalling:
                calling = false;
                slidingPanel.toggle();
                break;
            case R.id.urlLink:
                // This case runs only after showDetail has attached the listener, which it does
                // only when a URL is present, so linkUrl is set.
                Intent intent = new Intent();
                intent.putExtra("title", resource.getString(R.string.warehouse_web));
                intent.setClass(this, MyWebViewActivity.class);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);

        resource = this.getResources();

        setContentView(R.layout.map_detail);

        // Both extras replace the field defaults, may be null if absent, and go straight into the
        // request.
        id = this.getIntent().getStringExtra("id");
        titleId = this.getIntent().getStringExtra("titleId");

        callingLayout = (LinearLayout) findViewById(R.id.callingLauyout);

        frameLayout = (LinearLayout) findViewById(R.id.frameLayout);
        frameLayout.setOnTouchListener(new MapDetailTouchListener(this));

        rightButton = (Button) findViewById(R.id.rightBt);
        rightButton.setVisibility(View.GONE);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);


        cancelCallButton = (Button) findViewById(R.id.cancleCalling);
        cancelCallButton.setOnClickListener(this);

        companyNameText = (TextView) findViewById(R.id.companyName);
        linkmanText = (TextView) findViewById(R.id.linkman);
        telephoneText = (TextView) findViewById(R.id.telephone);
        telephoneText.setOnClickListener(this);

        urlLinkText = (TextView) findViewById(R.id.urlLink);

        titleText = (TextView) findViewById(R.id.titleTxt);
        titleText.setText(getResources().getString(R.string.gd_hydw));
        // 设置详细列表项
        detailList = (ListView) findViewById(R.id.mapDetailList);

        hiddenLine = findViewById(R.id.hiddenLine);
        brandInfoLayout = (LinearLayout) findViewById(R.id.registerBrandInfoLayout);
        urlLinkLayout = (LinearLayout) findViewById(R.id.urlLinkLayout);
        slidingPanel = (Panel) findViewById(R.id.slidingDrawer);
        slidingPanel.setOnPanelListener(new MapDetailPanelListener(this));

        // Gives detailInfo a non-null value while the request is pending, so a phone tap before
        // the response has an object to read.
        detailInfo = new MapDetailInfo();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("id", id);
        // Same endpoint as MemberUnitDetailActivity, which sends type "0" instead.
        params.put("type", "1");
        params.put("titleId", titleId);
        ApiClient.postWithToast(detailUrl, this, params, new MapDetailRequestCallback(this));
    }

}
