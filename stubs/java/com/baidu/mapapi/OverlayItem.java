// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.OverlayItem (the SDK is not on a public registry).
package com.baidu.mapapi;

/**
 * 覆盖物上的一个标注点。
 */
public class OverlayItem {
	final GeoPoint point;

	/**
	 * Title and snippet are ignored here; the SDK class keeps them.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
