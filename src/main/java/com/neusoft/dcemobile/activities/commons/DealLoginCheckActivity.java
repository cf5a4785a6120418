/*
 * Offers two login checks, one against the login preferences file and one against the personal
 * login preferences file, and sends the user either to the simulated quotation screen or to the
 * login screen. Each check button reads the "isLogin" flag from its own file and tags the intent
 * with account type "1" or "2" respectively. onCreate wires the views and posts a getTerrace.do
 * request whose reply goes to DealLoginCheckListener. The two detail links open only once items
 * holds enough entries.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.DealData;
import com.neusoft.dcemobile.model.ProductItem;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.ActivityCollector;

import java.util.ArrayList;

public class DealLoginCheckActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleTxt;
	private Button backBtn;
	private Button sysCheckBtn,mndsCheckBtn;
	TextView tenFutherTxt,serviceSupportTxt;
	private TextView productServiceDetailTxt,tenFutherDetailTxt;
	DealData dealData;
	/**
	 * Relative endpoint name handed to ApiClient.post in onCreate.
	 */
	private String terraceUrl = "getTerrace.do";
	/**
	 * Raw list read by position: entry 0 feeds the product service detail and entry 1 the other
	 * detail screen. While it is null or too short, tapping those links does nothing.
	 */
	ArrayList items;
	/**
	 * Overwritten on every check-button tap from that button's own preferences file, so it holds
	 * only the result of the last check.
	 */
	boolean loggedIn;
	
    @Override
    public void onClick(View v) {
    	// One intent per click; the back and default cases never send it.
    	Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.ititleBackBtn:
            finish();
            break;
        case R.id.deal_sys_check_btn:
        	SharedPreferences sys = getSharedPreferences(DceMobileApplication.loginPrefName, Context.MODE_PRIVATE);
        	// A missing key reads as false, so a user with no stored login state is sent to the
        	// login screen.
        	loggedIn=sys.getBoolean("isLogin", false);
        	// Set before the branch so both the quotation screen and the login screen receive the
        	// account type.
        	intent.putExtra("accType","1");
        	if(loggedIn){
        		// Logged-in path: LoginType repeats the account type, so "1" here and "2" in the
        		// personal branch.
        		intent.putExtra("fromWhat", 2);
        		intent.putExtra("LoginType", "1");
        		intent.setClass(this, SimulateQuotationActivity.class);
        	}else{
        		// The login screen gets the account type under "type" rather than "LoginType".
        		intent.putExtra("type", "1");
        		intent.setClass(this, AccountLogin.class);
        	}
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        	break;
        case R.id.deal_mnds_check_btn:
        	// A separate preferences file, so the two account types keep independent login flags.
        	SharedPreferences mnds = getSharedPreferences(DceMobileApplication.personalLoginPrefName, Context.MODE_PRIVATE);
        	loggedIn=mnds.getBoolean("isLogin", false);
        	intent.putExtra("accType","2");
        	if(loggedIn){
        		intent.putExtra("fromWhat", 2);
        		intent.putExtra("LoginType", "2");
        		intent.setClass(this, SimulateQuotationActivity.class);
        	}else{
        		intent.putExtra("type", "2");
        		intent.setClass(this, AccountLogin.class);
        	}
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
            break;
        case R.id.productServiceDetail:
			// The size check guards get(0); each entry is cast to ProductItem, so other element
			// types would throw here.
			if(items!=null&&items.size()>0){
				intent.setClass(this,ProductServiceDetailActivity.class);
				intent.putExtra("imgUrl", ((ProductItem)items.get(0)).getImgUrl());
				intent.putExtra("content", ((ProductItem)items.get(0)).getContent());				
				startActivity(intent);
			}
			break;
		case R.id.tenFuthereDetail:
			// Needs at least two entries, because index 1 is read.
			if(items!=null&&items.size()>1){
				intent.setClass(this,TenFutherActivity.class);	
				intent.putExtra("imgUrl", ((ProductItem)items.get(1)).getImgUrl());
				intent.putExtra("content", ((ProductItem)items.get(1)).getContent());						
				startActivity(intent);
			}
			break;
        default:
        	break;
        }
        // Runs after every click, including back and unmatched ids, and clears the shared
        // menu-open flag.
        AnimationHelper.isMenuOpen = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance();
        // Registers this screen with the shared activity collector.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.deal_login_check);
       
        titleTxt = (TextView)findViewById(R.id.ititleTxt);
        titleTxt.setText(getString(R.string.login_check_txt));
        backBtn = (Button)findViewById(R.id.ititleBackBtn);
        sysCheckBtn = (Button)findViewById(R.id.deal_sys_check_btn);
        mndsCheckBtn = (Button)findViewById(R.id.deal_mnds_check_btn);
        backBtn.setOnClickListener(this);
        sysCheckBtn.setOnClickListener(this);
        mndsCheckBtn.setOnClickListener(this);
        serviceSupportTxt=(TextView)findViewById(R.id.serviceSupport);
        tenFutherTxt=(TextView)findViewById(R.id.tenFuther);
        productServiceDetailTxt=(TextView)findViewById(R.id.productServiceDetail);
        tenFutherDetailTxt=(TextView)findViewById(R.id.tenFuthereDetail);
        productServiceDetailTxt.setOnClickListener(this);
        tenFutherDetailTxt.setOnClickListener(this);
        // Starts as an empty object; this file does not read it after creation.
        dealData = new DealData();

        RequestParams params = new RequestParams();
		params.put("appId",DceMobileApplication.appId);
		params.put("type", "1");
		// The request carries appId and type "1"; the reply arrives later through the listener,
		// which is given this activity.
		ApiClient.post(terraceUrl, params, new DealLoginCheckListener(this));
        
    }

}
