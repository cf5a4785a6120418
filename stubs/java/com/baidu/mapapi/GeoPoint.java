// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.GeoPoint (the SDK is not on a public registry).
package com.baidu.mapapi;

/**
 * 地理坐标点（纬度、经度，单位：百万分之一度）。
 */
public class GeoPoint {
	final int latitudeE6;
	final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}
}
