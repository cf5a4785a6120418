/*
 * Loads and shows the details of one member unit. onCreate posts the intent's id and titleId with
 * type "0" to the detail endpoint that MapDetailActivity also uses, and hands this activity to
 * MemberUnitDetailCallback. showDetail writes the member id, name, address and phone from
 * detailInfo, and shows a link row only when a member URL is present. A phone tap and the cancel
 * button toggle a sliding call panel and track it in calling, which resetCalling also clears. The
 * link opens MyWebViewActivity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MapDetailInfo;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.Panel;

public class MemberUnitDetailActivity extends BaseActivity implements View.OnClickListener {

    private static String detailUrl = "getMapInfoDetail.do";
    private String id = "0001";
    private String titleId;

    LinearLayout callingLayout;
    LinearLayout brandInfoLayout;
    private LinearLayout frameLayout;

    private TextView titleText;
    private Button backButton;
    private Button rightButton;
    TextView memberNameText;
    TextView linkAddressText;

    TextView telephoneText;
    TextView memberIdText;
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

    Resources resources;

    LinearLayout urlLinkLayout;

    String linkUrl;

    static void resetCalling(MemberUnitDetailActivity activity) {
        activity.calling = false;
    }

    /**
     * 显示会员单位详细信息
     */
    static void showDetail(MemberUnitDetailActivity activity) {
        // Expects detailInfo to be filled before this runs; member id, name and address are set
        // with no checks.
        activity.memberIdText.setText(activity.detailInfo.getMemberId());
        activity.memberNameText.setText(activity.detailInfo.getName());
        activity.linkAddressText.setText(activity.detailInfo.getAddress());
        // The phone shows only when it is non-null, not blank after trimming and not "-";
        // otherwise INVISIBLE keeps its space. Example: "-" passes the blank test but fails the
        // last one and is hidden.
        if (activity.detailInfo != null && activity.detailInfo.getTelephone() != null
                && !"".equals(activity.detailInfo.getTelephone().trim())
                && !"-".equals(activity.detailInfo.getTelephone())) {
            activity.telephoneText.setText(activity.detailInfo.getTelephone());
        } else {
            activity.telephoneText.setVisibility(View.INVISIBLE);
        }
        // A missing or "-" member URL hides the link row, its separator and the brand layout.
        // Otherwise the text gets a ">>" suffix and becomes clickable, and linkUrl keeps the bare
        // URL.
        if (activity.detailInfo.getMemberUrl() != null && !"-".equals(activity.detailInfo.getMemberUrl())) {
            activity.urlLinkText.setText(activity.detailInfo.getMemberUrl() + ">>");
            activity.urlLinkText.setOnClickListener(activity);
            activity.linkUrl = activity.detailInfo.getMemberUrl();
        } else {
            activity.hiddenLine.setVisibility(View.GONE);
            activity.brandInfoLayout.setVisibility(View.GONE);
            activity.urlLinkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);

        setContentView(R.layout.map_membeunit_detail);

        resources = this.getResources();

        // Both extras replace the field defaults, may be null if absent, and go straight into the
        // request.
        id = this.getIntent().getStringExtra("id");
        titleId = this.getIntent().getStringExtra("titleId");

        callingLayout = (LinearLayout) findViewById(R.id.callingLauyout);
        frameLayout = (LinearLayout) findViewById(R.id.frameLayout);
        frameLayout.setOnTouchListener(new MemberUnitTouchListener(this));


        rightButton = (Button) findViewById(R.id.rightBt);
        rightButton.setVisibility(View.GONE);

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);


        cancelCallButton = (Button) findViewById(R.id.cancleCalling);
        cancelCallButton.setOnClickListener(this);

        memberNameText = (TextView) findViewById(R.id.memberName);
        linkAddressText = (TextView) findViewById(R.id.linkAddress);
        telephoneText = (TextView) findViewById(R.id.telephone);
        telephoneText.setOnClickListener(this);
        urlLinkText = (TextView) findViewById(R.id.urlLink);

        titleText = (TextView) findViewById(R.id.titleTxt);
        titleText.setText(resources.getString(R.string.gd_hydw));

        memberIdText = (TextView) findViewById(R.id.memberId);

        hiddenLine = findViewById(R.id.hiddenLine);
        brandInfoLayout = (LinearLayout) findViewById(R.id.registerBrandInfoLayout);
        urlLinkLayout = (LinearLayout) findViewById(R.id.urlLinkLayout);
        slidingPanel = (Panel) findViewById(R.id.slidingDrawer);
        slidingPanel.setOnPanelListener(new UnitTagPanelListener(this));

        // Gives detailInfo a non-null value while the request is pending, so a phone tap before
        // the response has an object to read.
        detailInfo = new MapDetailInfo();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("id", id);
        // type "0" here, where MapDetailActivity sends "1" to the same endpoint.
        params.put("type", "0");
        params.put("titleId", titleId);

        ApiClient.postWithToast(detailUrl, this, params, new MemberUnitDetailCallback(this));
    }


    @Override
    public void onClick(View v) {
        // There is no default branch; clicks on other ids do nothing.
        switch (v.getId()) {

            //返回时发生的动作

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
                // only when a member URL is present, so linkUrl is set.
                Intent intent = new Intent();
                intent.putExtra("title", resources.getString(R.string.member_unit_web));
                intent.setClass(this, MyWebViewActivity.class);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
                break;
        }
    }
}
