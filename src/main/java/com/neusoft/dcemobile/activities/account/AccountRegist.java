/*
 * Registration form opened from the login screen. It shows a message with two clickable ranges
 * backed by the privacy and terms listeners and attaches a watcher to each of the three inputs.
 * The red submit button checks phone and email, then posts name, phone, email and the inherited
 * type to createTradeUser.do, with RegistCallback receiving the reply. A progress overlay that
 * swallows clicks covers the form while the request runs.
 */
package com.neusoft.dcemobile.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.session.SimpleResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.EmailValidator;
import com.neusoft.dcemobile.uitls.ToastUtil;

public class AccountRegist extends BaseActivity implements View.OnClickListener {

    Button submitRedButton;
    Button submitWhiteButton;
    EditText nameEdit;
    EditText phoneEdit;
    EditText emailEdit;
    private Button backButton;
    SimpleResponse tradeModel;
    boolean isSubmitting;
    boolean isLoaded;
    boolean isReady;
    private TextView messageText;
    /**
     * Type received through AccountLogin's "type" extra and sent unchanged with the registration.
     */
    String registType;
    RelativeLayout progressBar;
    private static String registPath = "createTradeUser.do";
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        setContentView(R.layout.account_regist);
        Intent intent = getIntent();
        registType = intent
                .getStringExtra("type");
        backButton = (Button) findViewById(R.id.ititleBackBtn);
        backButton.setOnClickListener(this);
        tradeModel = new SimpleResponse();
        messageText = (TextView) this.findViewById(R.id.account_regist_msg);
        PrivacyPolicyClickListener privacySpan = new PrivacyPolicyClickListener(this);
        TermsOfServiceClickListener termsSpan = new TermsOfServiceClickListener(this);
        SpannableString string = new SpannableString(
                getString(R.string.account_regist_msg));
        // Spans sit at fixed character offsets of the account_regist_msg text: 38 to 41 for the
        // PrivacyPolicyClickListener span and 43 to 46 for the TermsOfServiceClickListener span
        // (end index exclusive), leaving character 42 plain between them. Editing or translating
        // that text moves the links, and text shorter than 47 characters makes setSpan throw
        // IndexOutOfBoundsException.
        string.setSpan(new ClickableSpanWrapper(privacySpan), 38, 42,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ClickableSpanWrapper(termsSpan), 43, 47,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setText(string);
        // 设置TextView的内容可以响应点击事件
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        // The overlay consumes clicks so the fields cannot be edited while a request runs.
        progressBar.setOnClickListener(new RegistEmptyClickListener(this));
        nameEdit = (EditText) this.findViewById(R.id.a_regist_name_edt);
        nameEdit.addTextChangedListener(new RegistFirstFieldWatcher(this));
        phoneEdit = (EditText) this.findViewById(R.id.a_regist_phone_edt);
        phoneEdit.addTextChangedListener(new RegistSecondFieldWatcher(this));
        emailEdit = (EditText) this.findViewById(R.id.a_regist_email_edt);
        emailEdit.addTextChangedListener(new RegistThirdFieldWatcher(this));
        titleText = (TextView) this.findViewById(R.id.ititleTxt);
        titleText.setText(getResources().getString(R.string.account_regist));
        submitRedButton = (Button) this
                .findViewById(R.id.account_regist_submit_btn_red);
        submitWhiteButton = (Button) this
                .findViewById(R.id.account_regist_submit_btn_whilte);

        submitRedButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.account_regist_submit_btn_red:
            String customName = nameEdit.getText().toString();
            String connectPhone = phoneEdit.getText().toString();
            String connectEmail = emailEdit.getText().toString();
            // The check counts characters only: an 11-digit number such as 13800000000 passes,
            // while the same number with a +86 prefix (14 characters) is rejected.
            if (connectPhone.length() != 11) {
                ToastUtil.showMessageToast(this,
                        getString(R.string.account_regist_phone_fail));
            } else if (!EmailValidator.isValid(connectEmail)) {
                ToastUtil.showMessageToast(this,
                        getString(R.string.account_regist_email_fail));
            } else {

                // The overlay is shown before posting and handed to postWithView with the request.
                progressBar.setVisibility(View.VISIBLE);
                RequestParams registParams = new RequestParams();
                registParams.put("appId", DceMobileApplication.appId);
                registParams.put("name", customName);
                registParams.put("phone", connectPhone);
                registParams.put("email", connectEmail);
                registParams.put("type", registType);
                ApiClient.postWithView(progressBar, registPath, this,
                        registParams, new RegistCallback(this));
            }
            break;
        case R.id.ititleBackBtn:
            finish();
            break;
        }
    }
}
