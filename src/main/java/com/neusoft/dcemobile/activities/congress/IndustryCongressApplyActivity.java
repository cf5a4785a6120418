/*
 * A two-page sign-up form for a conference, held in a ViewFlipper. The next button and the title
 * back button move between pages with slide animations, stopping at the ends instead of wrapping.
 * The conference id, login name and company name come from the launching intent. On submit, the
 * address and email are checked and every field is posted with the sex and visit-form codes, with
 * the progress overlay shown until the reply handler takes over. Text watchers and radio listeners
 * receive this activity at creation, so they can act on its fields.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.session.SimpleResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.EmailValidator;
import com.neusoft.dcemobile.uitls.ToastUtil;

public class IndustryCongressApplyActivity extends BaseActivity implements View.OnClickListener {
	private static String signUpPath="signUpConference.do";
	private Animation slideInRight;

	private Animation slideOutLeft;

	private Animation slideInLeft;

	private Animation slideOutRight;

	Button secondButton;

	Button nextButton;
	// viewfipper实现滑动切换效果
	private ViewFlipper viewFlipper;

	private Button backButton;

	private TextView titleText;
	// 提交按钮
	private Button submitButton;
	// 姓名输入框
	EditText nameEdit;
	// 联系电话输入框
	EditText phoneEdit;
	// 公司
	EditText companyEdit;
	// 公司地址
	private EditText addressEdit;
	// 电子邮箱
	private EditText emailEdit;
	// 传真
	private EditText faxAreaEdit;
	private EditText faxEdit;
	// 直接
	private EditText telAreaEdit;
	private EditText telEdit;
	// 性别
	private RadioGroup sexGroup;
	// 来访形式
	private RadioGroup formGroup;
	// 姓名是否合法
	boolean nameValid;
	// 联系电话是否合法
	boolean phoneValid;
	// 公司是否合法
	boolean companyValid;
	
	/**
	 * The visit-form code is sent as "sort". It starts at "1" until the form group listener
	 * changes it.
	 */
	String sortCode="1";
	
	/**
	 * The sex code is sent as "sex", with "m" as its starting value.
	 */
	String sexCode="m";
	
	private String loginName;
	
	String conferenceId;
	
	String companyName;
	
	RelativeLayout progressBar;
	SimpleResponse applyLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityCollector activityCollector=ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		
		setContentView(R.layout.industry_congress_apply);
		// 服务器返回消息对象
		applyLoader = new SimpleResponse();
		progressBar=(RelativeLayout)findViewById(R.id.progress_bar);
		progressBar.setOnClickListener(new ApplyPlaceholderClickListener(this));
		// 性别监听器
		sexGroup=(RadioGroup)findViewById(R.id.ica_sex_group);
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
		// 来访形式监听器
		formGroup=(RadioGroup)findViewById(R.id.ica_form_group);
		formGroup.setOnCheckedChangeListener(new TypeCheckedListener(this));
		// 提交按钮监听器
		submitButton=(Button)findViewById(R.id.ica_content_btn2);
		submitButton.setOnClickListener(this);
		
		slideInRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);

		slideOutLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);

		slideInLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);

		// All four slide animations are loaded once here and reused on every page change.
		slideOutRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
		// 按钮绑定监听器
		nextButton = (Button) findViewById(R.id.ica_content1_btn_red);
		secondButton=(Button) findViewById(R.id.ica_content1_btn_while);
		nextButton.setOnClickListener(this);
		
		backButton = (Button) findViewById(R.id.ititleBackBtn);
		backButton.setOnClickListener(this);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		
		titleText=(TextView)findViewById(R.id.ititleTxt);
		titleText.setText(R.string.congress_apply_title_txt);
		
		nameEdit = (EditText) findViewById(R.id.congress_apply_name_edt);
		nameEdit.addTextChangedListener(new ApplyFirstFieldWatcher(this));
		phoneEdit = (EditText) findViewById(R.id.congress_apply_phone_edt);
		phoneEdit.addTextChangedListener(new ApplySecondFieldWatcher(this));
		companyEdit = (EditText) findViewById(R.id.congress_apply_cname_edt);
		companyEdit.addTextChangedListener(new ApplyThirdFieldWatcher(this));
		addressEdit = (EditText) findViewById(R.id.congress_apply_address_edt);
		emailEdit = (EditText) findViewById(R.id.congress_apply_email_edt);
		faxAreaEdit=(EditText) findViewById(R.id.congress_apply_cz_qh_edt);
		faxEdit = (EditText) findViewById(R.id.congress_apply_cz_edt);
		telAreaEdit=(EditText) findViewById(R.id.congress_apply_zj_qh_edt);
		telEdit = (EditText) findViewById(R.id.congress_apply_zj_edt);
		
		Intent intent = getIntent();
		loginName = intent.getStringExtra("name");
		conferenceId = intent.getStringExtra("id");
		companyName = intent.getStringExtra("cName");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ica_content1_btn_red:
			
			viewFlipper.setInAnimation(slideInRight);
			viewFlipper.setOutAnimation(slideOutLeft);

			// ViewFlipper.showNext wraps to the first child, so it is called only while a later
			// page exists.
			if (viewFlipper.getDisplayedChild() < viewFlipper.getChildCount() - 1) {
				viewFlipper.showNext();
			}
			break;
		case R.id.ititleBackBtn:// 后退按钮
			viewFlipper.setInAnimation(slideInLeft);
			viewFlipper.setOutAnimation(slideOutRight);

			// The title back button steps to the previous page and does not finish the activity.
			// On the first page it does nothing.
			if (viewFlipper.getDisplayedChild() >0) {
				viewFlipper.showPrevious();
			}
			break;
		case R.id.ica_content_btn2:// 提交注册按钮点击事件
			String name = nameEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			String company = companyEdit.getText().toString();
			String address = addressEdit.getText().toString();
			String email = emailEdit.getText().toString();
			String faxArea=faxAreaEdit.getText().toString();
			String fax = faxEdit.getText().toString();
			String telArea=telAreaEdit.getText().toString();
			String tel = telEdit.getText().toString();
			
			// Only address and email are checked here. Name, phone and company are sent as typed,
			// even if empty.
			if(!TextUtils.isEmpty(address)){
				if(!TextUtils.isEmpty(email)){
					// The checks run in order, so the user sees one message at a time: first for a
					// missing address, then a missing email, then an invalid email.
					if(EmailValidator.isValid(email)){
						progressBar.setVisibility(View.VISIBLE);;
						RequestParams params = new RequestParams();
						params.put("appId", DceMobileApplication.appId);
						params.put("id", conferenceId);
						params.put("name", name);
						params.put("company", company);
						params.put("address", address);
						params.put("mail", email);
						// The area code and number are joined with no separator, so "0411" and
						// "1234567" are sent as "04111234567". Two empty fields give "".
						params.put("fax", faxArea+fax);
						params.put("tel", telArea+tel);
						params.put("sort", sortCode);
						params.put("loginName", loginName);
						params.put("phone", phone);
						params.put("sex", sexCode);

						ApiClient.postWithView(progressBar, signUpPath, this, params, new ApplyResponseHandler(this));
						// Breaking here leaves the switch once the request is sent. Every failed
						// check falls through to the toast and the outer break.
						break;
					}else{
						ToastUtil.showMessageToast(this, getResources().getString(R.string.ica_email_error_msg));
					}
				}else{
					ToastUtil.showMessageToast(this,getResources().getString(R.string.ica_email_msg));	
				}
			}else{
				ToastUtil.showMessageToast(this,getResources().getString(R.string.ica_adress_msg));
			}
			break;
		default:
			break;
		}
	}
}
