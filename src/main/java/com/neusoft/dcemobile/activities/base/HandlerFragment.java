/*
 * Fragment that holds a public counter and Handler for other code to use; resetCounter sets the
 * counter back to zero, and the application's timing fields, device number and cache map are saved
 * and restored as in the activity bases.
 */
package com.neusoft.dcemobile.activities.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.util.HashMap;

/**
 * 计数器fragment
 * 
 */
public class HandlerFragment extends Fragment
{
	/** 计数器清零 */
	public void resetCounter()
	{
		counter = 0;
	}
	
	/** 设置handler */
	public final void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null){
			DceMobileApplication.refreshTime = savedInstanceState.getLong("refershTime");
			DceMobileApplication.overTime = savedInstanceState.getLong("overTime");
			DceMobileApplication.deviceNumber = savedInstanceState.getString("WIFI_MAC");
			CacheStore.cache = (HashMap)savedInstanceState.getSerializable("map");
	    }
		super.onCreate(savedInstanceState);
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
	/**
	 * counter starts at zero and is only changed here by resetCounter; handler stays null until
	 * setHandler is called.
	 */
	public int counter;
	public Handler handler;
}
