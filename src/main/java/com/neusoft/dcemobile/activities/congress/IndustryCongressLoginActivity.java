/*
 * A conference login form. Once the name and password are both filled in, they are posted with the
 * conference id, and the progress overlay is shown until LoginResponseHandler, which is given the
 * typed name, handles the reply. Otherwise a toast asks for whichever field is missing, starting
 * with the name. The register button opens the registration screen for the same conference, and
 * the back button finishes this screen.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.neusoft.dcemobile.uitls.ToastUtil;

public class IndustryCongressLoginActivity extends BaseActivity implements View.OnClickListener{
	private String loginPath="loginConference.do";
	
	private Button backButton;

	private TextView titleText;
	
	private EditText nameEdit;
	
	private EditText passwordEdit;
	
	private Button loginButton;
	
	private Button registButton;
	
	RelativeLayout progressBar;
	
	SimpleResponse loader;
	//会议ID
	String conferenceId;
	//公司名称
	String companyName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector activityCollector=ActivityCollector.getInstance();
		activityCollector.addActivity(this);
		setContentView(R.layout.industry_congress_login);
		progressBar=(RelativeLayout)findViewById(R.id.progress_bar);
		progressBar.setOnClickListener(new LoginPlaceholderClickListener(this));
		loader = new SimpleResponse();
		loginButton=(Button)findViewById(R.id.congress_login_btn);
		loginButton.setOnClickListener(this);
		registButton=(Button)findViewById(R.id.congress_login_regist_btn);
		registButton.setOnClickListener(this);
		nameEdit=(EditText)findViewById(R.id.congress_login_name_edt);
		passwordEdit=(EditText)findViewById(R.id.congress_login_password_edt);
		backButton=(Button)findViewById(R.id.ititleBackBtn);
		backButton.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.ititleTxt);
		titleText.setText(R.string.congress_login_title);
		
		Intent intent = getIntent();
		// The conference id is passed on to the request and to the registration screen. The
		// company name is read but not used in this class.
		conferenceId = intent.getStringExtra("id");
		companyName = intent.getStringExtra("cName");
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.congress_login_btn:
			String name=nameEdit.getText().toString();
			String password=passwordEdit.getText().toString();
			// The name is checked first, so an empty name shows only the name message, even if the
			// password is also empty.
			if(!TextUtils.isEmpty(name)){
				if(!TextUtils.isEmpty(password)){
					progressBar.setVisibility(View.VISIBLE);
					RequestParams params = new RequestParams();
					params.put("appId", DceMobileApplication.appId);
					params.put("id", conferenceId);
					params.put("loginName", name);
					params.put("password", password);

					// The typed name is handed to the reply handler separately because it is not
					// kept in a field.
					ApiClient.postWithView(progressBar, loginPath, this, params, new LoginResponseHandler(this, name));
					
				}else{
					ToastUtil.showMessageToast(this, getString(R.string.congress_login_password_msg));
				}
			}else{
				ToastUtil.showMessageToast(this, getString(R.string.congress_login_name_msg));
			}
			break;
		case R.id.congress_login_regist_btn:
			intent=new Intent();
			// Only the conference id is passed on, not the company name.
			intent.putExtra("id", conferenceId);
			intent.setClass(this, IndustryCongressRegistActivity.class);
			startActivity(intent);
			break;
		case R.id.ititleBackBtn:// 后退按钮
			finish();
			break;
			
		default:
			break;
		}
	}
}
