/*
 * Receives the Baidu map engine's network and permission callbacks and ignores both error codes.
 */
package com.neusoft.dcemobile;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图引擎的网络、授权结果回调（结果不需要处理）
 */
public class MapKeyListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int error) {
	}

	@Override
	public void onGetPermissionState(int error) {
	}
}
