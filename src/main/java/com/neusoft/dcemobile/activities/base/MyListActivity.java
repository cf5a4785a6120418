/*
 * List activity base that calls the application's refresh and over-time updates on each dispatched
 * touch event and keeps the shared timing fields, device number and cache map across
 * instance-state save and restore.
 */
package com.neusoft.dcemobile.activities.base;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.util.HashMap;

/**
 * 基础界面ListActivity。
 * 
 *
 */
public class MyListActivity extends ListActivity
{
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		DceMobileApplication.updateRefreshTime();
    	DceMobileApplication.updateOverTime();
    	
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// A null bundle leaves the static values untouched; otherwise they are read back from the
		// saved state.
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
		// Keys must stay identical to those read in onCreate, refershTime spelled as it is.
		outState.putLong("refershTime", DceMobileApplication.refreshTime);
		outState.putLong("overTime", DceMobileApplication.overTime);
		outState.putString("WIFI_MAC", DceMobileApplication.deviceNumber);
		outState.putSerializable("map", CacheStore.cache);
	    super.onSaveInstanceState(outState);
	}
}
