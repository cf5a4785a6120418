/*
 * Fragment activity base with the same touch timing hooks and instance-state handling of the
 * shared static fields as the other base screens. It also declares many hook methods with empty
 * bodies or default returns (null text, zero menu and layout ids) that subclasses may override,
 * plus public title, subtitle and items fields.
 */
package com.neusoft.dcemobile.activities.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.views.Panel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能基类
 * 
 */
public class BaseFragmentActivity extends FragmentActivity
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
		// A null bundle leaves the static values untouched; otherwise they are read back under the
		// keys onSaveInstanceState writes.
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
		// Keys here must match those read in onCreate; the cache map is stored as a Serializable.
		outState.putLong("refershTime", DceMobileApplication.refreshTime);
		outState.putLong("overTime", DceMobileApplication.overTime);
		outState.putString("WIFI_MAC", DceMobileApplication.deviceNumber);
		outState.putSerializable("map", CacheStore.cache);
	    super.onSaveInstanceState(outState);
	}



	public void onPanelAttached(Panel panel)
    {
		
    }
	
	public void onMessageReceived(String message)
	{
		
	}
    
    public String getActionText()
    {
        // Returns null unless overridden.
        return null;
    }
    
    public void onInitData()
    {
    }
    
    public void onBindViews()
    {
    }
    
    public void onInitListeners()
    {
    }
    
    public void onRestoreState()
    {
    }
    
    public void onSaveState()
    {
    }
    
    public int getMenuId()
    {
        // Zero is returned unless overridden.
        return 0;
    }
    
    /** 获取标题 */
    public String getTitleText()
    {
    	// Reads the public title field, so a title assigned directly or through setTitleText is
    	// returned.
    	return title;
    }
    
    /** 设置标题 */
    public final void setTitleText(String title)
    {
        this.title = title;
    }
    
    /** 获取子标题 */
    public final String getSubtitle()
    {
    	// subtitle has no setter here; it is only set by writing the public field.
    	return subtitle;
    }
    
    public void setResultListener(SimpleCallback callback)
    {
    	
    }

	public void setIndexListener(IndexListener listener)
	{
		
	}

    public void onFieldAction(int tag, EditText field, HashMap map)
    {
        
    }
    
    public void onFieldActionWithValue(int tag, EditText field,  HashMap map, String value)
    {
    	
    }

    public void onFormValidate(EditText field1, EditText field2, EditText field3, HashMap map)
    {
        
    }
    
    public void onPairValidate(EditText field1, EditText field2, HashMap map)
    {
        
    }
    
    public void onFieldReady(EditText field)
    {
    }
    
    public void onStartLoad()
    {
    }
    
    public void onLoadFinished()
    {
    }
    
    public void onRetry()
    {
    }
    
    public void onNetworkChanged()
    {
    }
    
    public void onShowLoading()
    {
    }
    
    public void onHideLoading()
    {
    }
    
    public void onBackPressedHook()
    {
    }
    
    public int getLayoutId()
    {
        // Zero unless a subclass overrides it.
        return 0;
    }
    /**
     * title, subtitle and items are public and not assigned anywhere in this class, so each stays
     * null until set from outside.
     */
    public String title;  
    public String subtitle;
    public ArrayList items; 
}
