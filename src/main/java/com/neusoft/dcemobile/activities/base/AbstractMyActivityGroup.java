/*
 * Base for tab screens that host child activities inside one group. Subclasses build their views
 * in setupViews, called from onCreate, and supply the view container through createContainer;
 * switchTab then shows one child activity's window in that container. Every touch calls the
 * application's refresh and over-time updates, and the application's timing fields, device number
 * and cache map are saved to and restored from the instance state.
 */
package com.neusoft.dcemobile.activities.base;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.util.HashMap;

/**
 * 主功能组界面基类。
 * 
 */
public abstract class AbstractMyActivityGroup extends ActivityGroup implements CompoundButton.OnCheckedChangeListener
{
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		DceMobileApplication.updateRefreshTime();
    	DceMobileApplication.updateOverTime();
    	
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 初始化界面。
	 */
	protected abstract void setupViews();
	
	/**
	 * 创建内容容器并返回。
	 */
	protected abstract ViewGroup createContainer();
	
	/**
	 * 设置单选按钮。
	 */
	protected final void setupRadioButton(int id) 
	{
		((RadioButton) findViewById(id)).setOnCheckedChangeListener(this);
	}
	
	/**
	 * 切换Tab。
	 */
	protected final void switchTab(String id, Class<?> activity) 
	{
		// Both the manager and the container are fetched on the first switch and reused, so
		// createContainer is called at most once per instance.
		if (localActivityManager == null)
		{
			localActivityManager = getLocalActivityManager();
		}

		if (container == null)
		{
			container = createContainer();
		}

		container.removeAllViews();
		// A child is started only the first time its id is used; later switches reuse the running
		// activity and just reattach its window.
		if (null == localActivityManager.getActivity(id))
		{
			Intent intent = new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			localActivityManager.startActivity(id, intent);
		}

		container.addView(localActivityManager.getActivity(id).getWindow().getDecorView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Restores the shared static state before super.onCreate and setupViews run.
		if (savedInstanceState != null){
			DceMobileApplication.refreshTime = savedInstanceState.getLong("refershTime");
			DceMobileApplication.overTime = savedInstanceState.getLong("overTime");
			DceMobileApplication.deviceNumber = savedInstanceState.getString("WIFI_MAC");
			CacheStore.cache = (HashMap)savedInstanceState.getSerializable("map");
	    }
		super.onCreate(savedInstanceState);
		setupViews();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		outState.putLong("refershTime", DceMobileApplication.refreshTime);
		outState.putLong("overTime", DceMobileApplication.overTime);
		outState.putString("WIFI_MAC", DceMobileApplication.deviceNumber);
		outState.putSerializable("map", CacheStore.cache);
	    super.onSaveInstanceState(outState);
	}
	
	private ViewGroup container;
	private LocalActivityManager localActivityManager;
}
