// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.BMapManager (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图引擎管理：保存授权 key 与回调，记录引擎是否启动。
 */
public class BMapManager {
	final Context context;
	String key;
	MKGeneralListener listener;
	boolean started;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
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
