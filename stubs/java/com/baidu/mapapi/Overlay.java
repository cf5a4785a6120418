// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.Overlay (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.graphics.Canvas;

/**
 * 地图覆盖层的基类：在地图上绘制，并接收地图上的点击。
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
