/*
 * Login screen for several account kinds picked by the "type" extra. It chooses a
 * SharedPreferences file per type and prefills the account and password from it. On creation it
 * requests a captcha image and a market-status check handled by LoginCallback; for type "3" it
 * also requests the hint-line text, handled by VarietyCallback. The login button validates the
 * three fields and posts them, and the retry dialog posts them again with login type "2". The
 * callbacks hold this activity and write straight into its package-private fields, so each result
 * object (loginResult, dealResult, tradeTypeResult) is created before its request is sent.
 */
package com.neusoft.dcemobile.activities.account;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.commons.TenFutherActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.VarietyGroups;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.DealData;
import com.neusoft.dcemobile.api.session.SimpleResponse;
import com.neusoft.dcemobile.api.session.StatusResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.LocalCipher;
import com.neusoft.dcemobile.uitls.PreferencesHelper;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.ArrayList;

public class AccountLogin extends BaseActivity implements View.OnClickListener {

    /**
     * Preferences file chosen in onCreate from the login type; it holds the remembered name and
     * password under "login_name" and "login_password".
     */
    private SharedPreferences prefs;
    EditText accountEdit;
    EditText passwordEdit;
    EditText captchaEdit;
    SimpleResponse tradeModel;
    private CheckBox rememberCheck;
    private Button backButton;
    private Button registButton;
    private Button infoButton;
    ImageView captchaImage;
    /**
     * Mirrors the remember checkbox through RememberCheckListener and starts true until the first
     * change event.
     */
    boolean rememberPassword = true;
    SharedPreferences.Editor prefsEditor;
    private TextView titleText;
    RelativeLayout progressBar;
    /**
     * Endpoint names passed to ApiClient: the login post, the variety list from loadTradeInfo and
     * the market status from onCreate.
     */
    private static String loginPath = "LoginTrade.do";
    private static String varietyListPath = "getVarietyList.do";
    private static String marketStatusPath = "getInitMrkStatus.do";
    /**
     * Filled by LoginCallback from the market-status reply (marketStatusPath), not from the login
     * request.
     */
    StatusResponse loginResult;
    private Button loginButton;
    /**
     * Type extra from the intent: "1", "2" or anything else selects the preferences file, "3" also
     * shows the hint line, and the value is sent as "type" with the requests.
     */
    String loginType;
    /**
     * Passed on unchanged to the next screen by TradeLoginCallback.
     */
    String accType;
    VarietyGroups tradeTypeResult;
    /**
     * Hold decrypted credentials only when both stored strings are non-empty; otherwise they keep
     * the raw stored values, possibly null.
     */
    String savedName;
    String savedPassword;
    private String terraceUrl = "getTerrace.do";
    /**
     * Created in onCreate for type "3" only; VarietyCallback parses into it.
     */
    DealData dealResult;
    TextView dealHintText;
    /**
     * List taken from dealResult; VarietyCallback shows the content of its first element, which it
     * casts to ProductItem.
     */
    ArrayList deals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        setContentView(R.layout.account_login);

        Intent intent = getIntent();
        loginType = intent.getStringExtra("type");
        accType = intent.getStringExtra("accType");
        // Example: type "2" reads personalLoginPrefName, while a missing extra (null) falls
        // through to qqLoginPrefName.
        if ("1".equals(loginType)) {
            prefs = getSharedPreferences(DceMobileApplication.loginPrefName,
                    MODE_PRIVATE);
        } else if ("2".equals(loginType)) {
            prefs = getSharedPreferences(DceMobileApplication.personalLoginPrefName,
                    MODE_PRIVATE);
        } else {
            prefs = getSharedPreferences(DceMobileApplication.qqLoginPrefName,
                    MODE_PRIVATE);
        }
        prefsEditor = prefs.edit();
        rememberCheck = (CheckBox) findViewById(R.id.account_login_check);
        rememberCheck.setOnCheckedChangeListener(new RememberCheckListener(this));
        backButton = (Button) findViewById(R.id.ititleBackBtn);
        backButton.setOnClickListener(this);
        tradeModel = new SimpleResponse();

        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        // The overlay consumes clicks so the form below it cannot be used while a request runs.
        progressBar.setOnClickListener(new BlankClickListener(this));
        accountEdit = (EditText) this.findViewById(R.id.account_name_edt);
        passwordEdit = (EditText) this.findViewById(R.id.account_password_edt);

        savedName = prefs.getString("login_name", null);
        savedPassword = prefs.getString("login_password", null);
        if (!TextUtils.isEmpty(savedName)
                && !TextUtils.isEmpty(savedPassword)) {
            // Decrypting and prefilling happen before AutoFillPasswordWatcher is attached, so
            // these setText calls do not trigger it.
            savedName = LocalCipher.decrypt(this, savedName);
            savedPassword = LocalCipher.decrypt(this, savedPassword);
            accountEdit.setText(savedName);
            passwordEdit.setText(savedPassword);
        }
        accountEdit.addTextChangedListener(new AutoFillPasswordWatcher(this));
        captchaEdit = (EditText) this.findViewById(R.id.account_yzm_edt);
        titleText = (TextView) this.findViewById(R.id.ititleTxt);
        titleText
                .setText(getResources().getString(R.string.account_login_title));

        loginButton = (Button) this.findViewById(R.id.account_login_btn);
        captchaImage = (ImageView) this.findViewById(R.id.account_yzm_img);
        captchaImage.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        registButton = (Button) this.findViewById(R.id.regist_btn);
        registButton.setOnClickListener(this);
        dealHintText = (TextView) this.findViewById(R.id.login_txt);
        accountEdit.setOnFocusChangeListener(new ZeroPadFocusListener(this));
        infoButton = (Button) this.findViewById(R.id.actionInfo);
        infoButton.setOnClickListener(this);
        // Type "3" shows the hint line and requests its text from terraceUrl with a fixed type
        // "2"; type "2" shows the info button instead; other types show neither.
        if ("3".equals(loginType)) {
            dealHintText.setVisibility(View.VISIBLE);
            infoButton.setVisibility(View.GONE);
            // Must exist before the post, because VarietyCallback parses into it.
            dealResult = new DealData();
            RequestParams cancelParams = new RequestParams();
            cancelParams.put("appId", DceMobileApplication.appId);
            cancelParams.put("type", "2");
            ApiClient.post(terraceUrl, cancelParams,
                    new VarietyCallback(this));
        } else if ("2".equals(loginType)) {
            dealHintText.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
        } else {
            dealHintText.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
        }

        refreshCaptcha();

        // The overlay stays up until LoginCallback.onFinish hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Created before posting because LoginCallback parses the reply into it.
        loginResult = new StatusResponse();
        RequestParams requestParams = new RequestParams();
        requestParams.put("appId", DceMobileApplication.appId);
        requestParams.put("type", loginType);
        ApiClient.post(marketStatusPath, requestParams, new LoginCallback(this));
    }

    final void refreshCaptcha() {
        RequestParams requestParams = new RequestParams();
        ApiClient.loadImage(new CaptchaCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity, the same context that is passed to
        // postWithView.
        ApiClient.cancel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.ititleBackBtn:
            finish();
            break;
        case R.id.actionInfo:
            intent.setClass(this, TenFutherActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left_in,
                    R.anim.right_to_left_out);
            break;
        // Strategy "1" is the normal login; the retry dialog uses "2".
        case R.id.account_login_btn:
            login("1");
            break;
        case R.id.account_yzm_img:
            refreshCaptcha();
            break;
        // Passes the login type on, so AccountRegist sends it as "type".
        case R.id.regist_btn:
            intent.putExtra("type", loginType);
            intent.setClass(this, AccountRegist.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left_in,
                    R.anim.right_to_left_out);
            break;
        default:
            break;
        }
    }

    /**
     * Checks account, password and captcha in that order and shows a message for the first empty
     * one only; when all three are filled it shows the overlay and posts them with the type and
     * strategy to loginPath, handing the typed account and password to SubAccountLoginCallback.
     */
    final void login(String strategy) {
        String accout = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String captcha = captchaEdit.getText().toString();

        if (TextUtils.isEmpty(accout)) {
            DialogUtils.showMessage(getString(R.string.account_name_empty_msg),
                    this);
        } else if (TextUtils.isEmpty(password)) {
            DialogUtils.showMessage(
                    getString(R.string.account_password_empty_msg), this);
        } else if (TextUtils.isEmpty(captcha)) {
            DialogUtils.showMessage(getString(R.string.account_yzm_empty_msg),
                    this);
        } else {

            // postWithView receives the overlay as well as the activity.
            progressBar.setVisibility(View.VISIBLE);
            RequestParams requestParams = new RequestParams();
            requestParams.put("appId", DceMobileApplication.appId);
            requestParams.put("deviceNumber",
                    PreferencesHelper.getValue(this, "WIFIMAC"));
            requestParams.put("tradeNo", accout);
            requestParams.put("password", password);
            requestParams.put("loginType", strategy);
            requestParams.put("deviceToken", "kjhkasfklhfkjshakjfhksj");
            requestParams.put("type", loginType);
            requestParams.put("authCode", captcha);
            ApiClient.postWithView(progressBar, loginPath, this,
                    requestParams, new SubAccountLoginCallback(this, accout,
                            password));
        }
    }

    // "ok" only closes the dialog; "cancel" logs in again with login type "2"
    static void showRetryLoginDialog(AccountLogin login) {
        // requestWindowFeature must come before setContentView, or Android throws; together with
        // the translucent no-title theme it shows dialog_ok_cancel without a platform title bar.
        Dialog dialog = new Dialog(login,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok_cancel);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.account_login_again_msg);
        Button okButton = (Button) dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new DialogDismissListener(login, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new DialogRetryListener(login, dialog));
        dialog.show();
    }

    /**
     * Builds a fresh result object before posting, so TradeLoginCallback never parses into one
     * left over from an earlier call.
     */
    protected final void loadTradeInfo() {
        tradeTypeResult = new VarietyGroups();
        RequestParams cancelParams = new RequestParams();
        cancelParams.put("appId", DceMobileApplication.appId);
        cancelParams.put("type", loginType);
        ApiClient.post(varietyListPath, cancelParams,
                new TradeLoginCallback(this));
    }
}
