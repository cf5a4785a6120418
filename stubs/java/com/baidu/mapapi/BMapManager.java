// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.BMapManager (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图引擎管理：记录引擎是否启动。
 */
public class BMapManager {
	boolean started;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		started = true;
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}
}
