/*
 * Shows a page whose title and request path come from the "title" and "link" extras. It posts that
 * path with appId and the "type" extra, and MsgPageCallback receives the reply together with the
 * same url. The progress overlay is shown and made to swallow clicks before the request starts, so
 * the screen stays inert while it loads.
 */
package com.neusoft.dcemobile.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.session.PrivacyTermsResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;

public class AccountRegistMsg extends BaseActivity {

    private Button backButton;
    WebView webView;
    PrivacyTermsResponse msgModel;

    RelativeLayout progressBar;

    private String type;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        setContentView(R.layout.account_regist_msg);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        backButton = (Button) findViewById(R.id.ititleBackBtn);
        backButton.setOnClickListener(new BackClickListener(
                AccountRegistMsg.this));

        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setOnClickListener(new NoOpClickListener(this));
        msgModel = new PrivacyTermsResponse();

        webView = (WebView) findViewById(R.id.account_regist_msg_web);

        titleText = (TextView) this.findViewById(R.id.ititleTxt);

        // getIntent returns the same intent read above.
        Intent intent_ = getIntent();
        String title = intent_.getStringExtra("title");
        // The "link" extra is used directly as the request path for ApiClient, not loaded into the
        // WebView here.
        String url = intent_.getStringExtra("link");
        titleText.setText(title);
        RequestParams registParams = new RequestParams();
        registParams.put("appId", DceMobileApplication.appId);
        registParams.put("type", type);
        ApiClient.postWithView(progressBar, url, this, registParams,
                new MsgPageCallback(this, url));
    }
}
