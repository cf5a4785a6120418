// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.ItemizedOverlay (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 由若干标注点组成的覆盖层：每个点画一个标记图，点中标记时调用 onTap(int)。
 */
public abstract class ItemizedOverlay extends Overlay {
	final Drawable marker;
	final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker) {
		this.marker = marker;
	}

	/**
	 * 把标记图的锚点设在底边中点。
	 */
	protected static Drawable boundCenterBottom(Drawable d) {
		int w = d.getIntrinsicWidth();
		d.setBounds(-w / 2, -d.getIntrinsicHeight(), w - w / 2, 0);
		return d;
	}

	/**
	 * 通过 createItem 取得全部标注点。
	 */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Point pt = new Point();
		for (OverlayItem item : items) {
			mapView.toPixels(item.getPoint(), pt);
			canvas.save();
			canvas.translate(pt.x, pt.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	protected boolean onTap(int index) {
		setFocus(items.get(index));
		return true;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Point tap = new Point();
		Point pt = new Point();
		mapView.toPixels(p, tap);
		for (int i = items.size() - 1; i >= 0; i--) {
			mapView.toPixels(items.get(i).getPoint(), pt);
			if (marker.getBounds().contains(tap.x - pt.x, tap.y - pt.y)) {
				return onTap(i);
			}
		}
		return false;
	}

	/**
	 * Empty here, so a tapped item is never marked focused, unlike the SDK, where setFocus records
	 * the item as the focused one.
	 */
	public void setFocus(OverlayItem item) {
	}
}
