// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.MapController (the SDK is not on a public registry).
package com.baidu.mapapi;

/**
 * 控制地图的中心点。
 */
public class MapController {
	final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint p) {
		mapView.center = p;
		mapView.requestLayout();
		mapView.invalidate();
	}

	/**
	 * Jumps at once; the SDK animates.
	 */
	public void animateTo(GeoPoint p) {
		setCenter(p);
	}
}
