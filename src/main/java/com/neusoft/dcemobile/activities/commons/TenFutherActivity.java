/*
 * Screen with two tabs: an info tab showing an image and text, and a charts tab listing rankings.
 * Content comes either from the intent's imgUrl and content extras or, when no image URL is
 * passed, from a getTerrace.do request followed by a delayed refresh task. Choosing the charts tab
 * requests the ranking list while none is held, then shows a popup under the tab. RankHandler,
 * given an index into rankings, clears the old detail and calls requestRankingDetail. onClick and
 * showPopup keep the popup, the tab highlighting and the two content layouts in step.
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.TenFutherListAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.response.DealData;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.ranking.CategoryListResponse;
import com.neusoft.dcemobile.api.ranking.RankListResponse;
import com.neusoft.dcemobile.model.ProductItem;
import com.neusoft.dcemobile.model.ReportSection;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TenFutherActivity extends Activity implements View.OnClickListener {
    private String imageUrl;
    /**
     * Text from the intent; onClick writes it back into contentView each time the info tab is
     * chosen.
     */
    String content;

    private ImageView imageView;
    TextView contentView;
    private Button rightButton;
    private TextView titleText;
    private Button backButton;
    private Button infoTabButton;
    private Button chartsTabButton;
    private RelativeLayout contentLayout;
    private RelativeLayout listLayout;
    ExpandableListView expandableList;
    private BitmapImageLoader imageLoader;
    private PopupWindow popupWindow;
    private LinearLayout popLayout;
    ListView popList;
    TextView overallRankingText;
    private LinearLayout overViewLayout;
    String detailListUrl = "getRanKingDetailList.do";
    TenFutherExpandableAdapter adapter;
    /**
     * showPopup requests the ranking list while this is null; RankHandler indexes it with
     * msg.arg1.
     */
    List rankings;
    CategoryListResponse rankingData;
    RankListResponse detailData;
    TenFutherListAdapter dataAdapter;
    TextView dateText;
    /**
     * Data behind the expandable list adapter; RankHandler empties both lists and notifies the
     * adapter before each new detail request.
     */
    List<Map<String, Object>> groups = new ArrayList<>();
    List<List<Map<String, Object>>> children = new ArrayList<>();
    private String rankingListUrl = "getRanKingList.do";

    LinearLayout rankTitleLayout;
    LinearLayout dateLayout;

    List<ReportSection> items;

    DealData terraceData;
    private String terraceUrl = "getTerrace.do";

    ArrayList<ProductItem> rankItems;

    private String tradeYieldUrl = "http://203.0.113.10:8888/future/xml/TradeYield_20121122.xml";

    RelativeLayout progressLayout;

    /**
     * Receives a ranking index in arg1 and switches the detail view to that entry.
     */
    Handler rankHandler = new RankHandler(this);

    Handler detailHandler = new TenFutherMessageHandler(this);

    /**
     * Closes the popup only if it exists and is showing, so callers need not check first.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the charts tab, the info tab and the back button are registered with this listener
        // in onCreate.
        switch (view.getId()) {
            case R.id.organizationCharts: {
                showPopup();
                break;
            }
            case R.id.actionInfo: {
                // Switching to info closes the popup, refills the text, highlights the info tab,
                // clears the charts tab background and swaps the list layout for the content
                // layout.
                dismissPopup();
                contentView.setText(content);
                infoTabButton.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.tab_bg));
                chartsTabButton.setBackgroundColor(getResources().getColor(
                        R.color.transparent));
                listLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.back: {

                onBackPressed();
                break;
            }
            default: {
                break;
            }
        }
    }

    final void showPopup() {
        // Runs only while progressLayout is exactly INVISIBLE. VISIBLE, which requestRankingDetail
        // sets, and GONE both make a click on the charts tab do nothing.
        if (progressLayout.getVisibility() == View.INVISIBLE) {
            // While rankings is null, each click sends a new list request.
            if (rankings == null) {
                rankingData = new CategoryListResponse();

                RequestParams params = new RequestParams();
                params.put("appId", DceMobileApplication.appId);

                ApiClient.postWithToast(rankingListUrl, this, params,
                        new TenFutherListCallback(this));

            }
            chartsTabButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.tab_bg));
            infoTabButton.setBackgroundColor(getResources().getColor(
                    R.color.transparent));
            contentLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);

            if (popupWindow != null && !popupWindow.isShowing()) {
                // Places the popup's top-left corner at the tab's screen x, just below its bottom
                // edge. For example, a tab at (40, 300) with height 60 puts the popup at (40,
                // 360).
                int xy[] = new int[2];
                chartsTabButton.getLocationOnScreen(xy);
                popupWindow.showAtLocation(chartsTabButton, Gravity.NO_GRAVITY,
                        xy[0], xy[1] + chartsTabButton.getHeight());
            }
        }

    }

    /**
     * 显示进度并请求所选排名的明细
     */
    void requestRankingDetail(String id) {
        // Showing progress also blocks showPopup until progress is hidden again. A fresh
        // RankListResponse is created for each request, and TenFutherGroupCallback handles the
        // reply.
        progressLayout.setVisibility(View.VISIBLE);

        detailData = new RankListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("id", id);

        ApiClient.postWithToast(detailListUrl, this, params,
                new TenFutherGroupCallback(this));
    }

    final void loadImage(String imageUrl) {
        if (!"http://".equals(imageUrl)) {
            imageLoader.displayImageWithPlaceholder(imageUrl, imageView,
                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.default2));
        } else {
            imageView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.default2));
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ten_futher);
        imageLoader = new BitmapImageLoader(
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.default_img));
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imgUrl");
        content = intent.getStringExtra("content");
        imageView = (ImageView) findViewById(R.id.img);
        rankTitleLayout = (LinearLayout) findViewById(R.id.rankTit);
        dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
        titleText = (TextView) findViewById(R.id.titleTxt);
        infoTabButton = (Button) findViewById(R.id.actionInfo);
        backButton = (Button) findViewById(R.id.back);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_bar);
        contentView = (TextView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.rightBt);
        chartsTabButton = (Button) findViewById(R.id.organizationCharts);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        listLayout = (RelativeLayout) findViewById(R.id.listLayout);
        expandableList = (ExpandableListView) findViewById(R.id.list);
        overallRankingText = (TextView) findViewById(R.id.overallRanking);
        overViewLayout = (LinearLayout) findViewById(R.id.overView);
        dateText = (TextView) findViewById(R.id.date);
        overViewLayout.setOnTouchListener(new TenFutherTouchListener(this));

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.ten_futher_pop, null);
        popLayout = (LinearLayout) view.findViewById(R.id.pop);
        // The popup is built once here, not focusable and sized to its content; showPopup and
        // dismissPopup only show and hide this instance.
        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, false);
        popList = (ListView) view.findViewById(R.id.popList);

        // Without an imgUrl extra, page content is requested from getTerrace.do with type 1, and
        // TenFutherRefreshTask is posted 300 ms later. With an imgUrl extra, the image and text
        // from the intent are shown directly.
        if (imageUrl == null) {
            terraceData = new DealData();

            RequestParams params = new RequestParams();
            params.put("appId", DceMobileApplication.appId);
            params.put("type", "1");

            ApiClient.post(terraceUrl, params, new TenFutherDetailCallback(
                    this));
            new Handler()
                    .postDelayed(new TenFutherRefreshTask(this), 300);
        } else {

            loadImage(imageUrl);
            contentView.setText(content);
        }

        titleText.setText("十大期货研发团队");
        rightButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        infoTabButton.setOnClickListener(this);
        chartsTabButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
