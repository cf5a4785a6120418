/*
 * About screen. On create, it registers with ActivityCollector, shows the gd_aboutu layout and
 * sets its title. Its two buttons are wired to GdWeiboOpenListener and GdGywmCloseListener, each
 * built with this activity.
 */
package com.neusoft.dcemobile.activities.gd;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.uitls.ActivityCollector;

/**
 *关于我们 
 */
public class GdGywmActivity extends BaseActivity {

	private Button weiboButton;//关于我们微博按钮
	private Button backButton;//返回按钮
	private TextView titleText;//title文字显示
	
	//当页面开启完成之后，进行必要的数据加载及其初始化操作
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		//设置当前页面布局
		setContentView(R.layout.gd_aboutu);
		 
		//获取微博页面打开按钮
		weiboButton = (Button) this.findViewById(R.id.gywm_gw_btn);
		weiboButton.setOnClickListener(new GdWeiboOpenListener(this));
		
		// The title and back button use the shared title-bar ids ititleTxt and ititleBackBtn, as
		// GdActivity and GdWeiboActivity do.
		this.titleText = (TextView) this.findViewById(R.id.ititleTxt);
		this.titleText.setText(this.getResources().getString(R.string.gd_gywom_title));
		//获取返回按钮
		this.backButton = (Button)this.findViewById(R.id.ititleBackBtn);
		this.backButton.setOnClickListener(new GdGywmCloseListener(this));
	}
}
