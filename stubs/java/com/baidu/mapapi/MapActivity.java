// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.MapActivity (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.app.Activity;

/**
 * 显示 MapView 的 Activity 基类。
 */
public abstract class MapActivity extends Activity {
	public boolean initMapActivity(BMapManager manager) {
		return manager.started;
	}

	protected abstract boolean isRouteDisplayed();
}
