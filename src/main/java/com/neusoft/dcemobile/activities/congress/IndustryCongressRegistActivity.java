/*
 * Registration form for a conference, made of six text fields and a pair of buttons. Each field
 * gets a watcher, and the red submit button fades in only when all six filled flags are true; the
 * white button shows otherwise. Submitting checks that the two passwords match and that
 * EmailValidator accepts the email, and shows a toast for the first check that fails. When both
 * pass, it shows the progress overlay and posts the form to regConferenceUser.do, with
 * RegistResponseHandler handling the reply. The conference id comes from the launching intent's
 * "id" extra.
 */
package com.neusoft.dcemobile.activities.congress;

import android.os.Bundle;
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
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.EmailValidator;
import com.neusoft.dcemobile.uitls.ToastUtil;

/**
 * The activity itself handles taps on the back button and the submit button, telling them apart by
 * view id in onClick.
 */
public class IndustryCongressRegistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so the watchers and refreshRegistState can fade it in or out. whiteButton is
     * shown in its place while any field is empty.
     */
    Button submitButton;
    Button whiteButton;
    /**
     * Overlay shown while the request runs and hidden again by RegistResponseHandler.onFinish.
     */
    RelativeLayout progressBar;

    private TextView titleText;
    private Button backButton;

    EditText userNameEdit;
    EditText passwordEdit;
    EditText password2Edit;
    EditText nameEdit;
    EditText phoneEdit;
    EditText emailEdit;

    /**
     * One flag per field, true while that field has at least one character. All start false, so
     * the white button rule applies until every field has been typed into.
     */
    boolean userNameFilled;
    boolean passwordFilled;
    boolean password2Filled;
    boolean nameFilled;
    boolean phoneFilled;
    boolean emailFilled;

    /**
     * Holds the parsed registration reply. RegistResponseHandler writes into it and reads its
     * error code and message.
     */
    SimpleResponse result;
    private String conferenceId;

    /**
     * Relative request path handed to ApiClient.postWithView.
     */
    private static String registPath = "regConferenceUser.do";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // add activity to destroy
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);

        setContentView(R.layout.industry_congress_regist);

        // Created before any request can be sent, because RegistResponseHandler parses straight
        // into this object.
        result = new SimpleResponse();

        progressBar = ((RelativeLayout) findViewById(R.id.progress_bar));
        // Giving the overlay a click listener makes it clickable, so taps that land on it are
        // consumed rather than passed to views beneath it.
        progressBar.setOnClickListener(new RegistPlaceholderClickListener(this));
        // 注册按钮
        submitButton = (Button) findViewById(R.id.congress_regist_btn_red);
        submitButton.setOnClickListener(this);
        // 输入未完成时显示的按钮
        whiteButton = (Button) findViewById(R.id.congress_regist_btn_whilte);
        // 顶部返回按钮
        backButton = (Button) findViewById(R.id.ititleBackBtn);
        backButton.setOnClickListener(this);
        // 标题
        titleText = (TextView) findViewById(R.id.ititleTxt);
        // 用户名控件
        userNameEdit = (EditText) findViewById(R.id.c_yh_name_edt);
        userNameEdit.addTextChangedListener(new RegistUserNameWatcher(this));
        // 密码
        passwordEdit = (EditText) findViewById(R.id.c_password_edt);
        passwordEdit.addTextChangedListener(new RegistPasswordWatcher(this));
        // 确认密码
        password2Edit = (EditText) findViewById(R.id.c_password2_edt);
        password2Edit.addTextChangedListener(new RegistPassword2Watcher(this));
        // 真实姓名
        nameEdit = (EditText) findViewById(R.id.c_name_edt);
        nameEdit.addTextChangedListener(new RegistRealNameWatcher(this));
        // 电话
        phoneEdit = (EditText) findViewById(R.id.c_phone_edt);
        phoneEdit.addTextChangedListener(new RegistPhoneWatcher(this));
        // 电子邮件
        emailEdit = (EditText) findViewById(R.id.c_email_edt);
        emailEdit.addTextChangedListener(new RegistInputWatcher(this));

        titleText.setText(R.string.congress_regist_title_txt);

        // Null if the launching intent carried no "id" extra, and it is then sent that way in the
        // request.
        conferenceId = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View view) {
        // Only the back and submit ids are handled; any other view routed here falls through with
        // no effect.
        switch(view.getId()) {
            case R.id.ititleBackBtn:
                this.finish();
                break;
            case R.id.congress_regist_btn_red:
                String userName = userNameEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String password2 = password2Edit.getText().toString();
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String email = emailEdit.getText().toString();
                // The checks run in order and only the first failure is shown. For example, "abc"
                // against "abd" gives the password toast even if the email is also malformed.
                if (!password.equals(password2)) {
                    // 密码与确认密码不一致
                    ToastUtil.showMessageToast(this, getResources().getString(R.string.ica_password_error_msg));
                } else if(!EmailValidator.isValid(email)) {
                    // email格式检查
                    ToastUtil.showMessageToast(this, getResources().getString(R.string.ica_email_error_msg));
                } else {
                    // Shown before the post and hidden only by RegistResponseHandler.onFinish.
                    progressBar.setVisibility(View.VISIBLE);
                    RequestParams params = new RequestParams();
                    // These keys are what the request sends: the email goes out as "mail" and the
                    // user name as "loginName".
                    params.put("appId", DceMobileApplication.appId);
                    params.put("id", conferenceId);
                    params.put("name", name);
                    params.put("phone", phone);
                    params.put("mail", email);
                    params.put("password", password);
                    params.put("loginName", userName);
                    // On success the handler's dialog listener finishes this activity, and on
                    // error the form stays open for another attempt.
                    ApiClient.postWithView(progressBar, registPath, this, params, new RegistResponseHandler(this));
                }
                break;
        }
    }

    /**
     * 六项都已填写时显示注册按钮，否则显示灰色按钮
     */
    static void refreshRegistState(IndustryCongressRegistActivity activity) {
        // Takes the activity as a parameter instead of using this, so code outside an instance can
        // call it. It reads only the six flags, never the fields, so a caller must update the flag
        // before calling.
        if (activity.userNameFilled && activity.passwordFilled
                && activity.password2Filled && activity.nameFilled
                && activity.phoneFilled && activity.emailFilled) {
            // The visibility test keeps the fade from replaying on each keystroke once the submit
            // button already shows.
            if (activity.submitButton.getVisibility() != Button.VISIBLE) {
                AnimationHelper.fadeOut(activity.whiteButton, 200);
                AnimationHelper.fadeIn(activity.submitButton, 200);
            }
        } else if (activity.whiteButton.getVisibility() != Button.VISIBLE) {
            AnimationHelper.fadeOut(activity.submitButton, 200);
            AnimationHelper.fadeIn(activity.whiteButton, 200);
        }
    }
}
