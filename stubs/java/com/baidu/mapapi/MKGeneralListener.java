// Stand-in for the Baidu Maps SDK interface com.baidu.mapapi.MKGeneralListener (the SDK is not on a public registry).
package com.baidu.mapapi;

/**
 * 地图引擎的网络状态、授权结果回调。
 */
public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
