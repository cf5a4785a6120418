/*
 * Marker overlay for the map page that keeps its OverlayItems in a list, which createItem and size
 * read from. Each constructor calls populate after filling the list. Tapping a marker moves the
 * activity's popup view onto that point and shows it, with the selected address's city as its
 * title. Tapping elsewhere on the map hides the popup.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

final class MMapOverlay extends ItemizedOverlay {
	/**
	 * 持有该覆写重写方法的外部对象：地图首页
	 */
	final MMapActivity activity;
	// 默认标注点的经纬度
	private double latitude = 38.896809238232;
	private double longitude = 121.59666719721;
	// 用来存储所有的OverlayItem
	public List items = new ArrayList();
	// 用给定的Drawable构造一个ItemizedOverlay
	private Drawable icon;

	public MMapOverlay(MMapActivity activity, Drawable drawable) {
		super(boundCenterBottom(drawable));
		this.activity = activity;
		icon = drawable;
		// GeoPoint takes degrees times 1E6 as ints, so 38.896809238232 is truncated to 38896809.
		GeoPoint p1 = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		items.add(new OverlayItem(p1, "P1", "point1"));
		populate();
	}

	public MMapOverlay(MMapActivity activity, Drawable marker, GeoPoint geoPoint) {
		super(boundCenterBottom(marker));
		this.activity = activity;
		icon = marker;
		items.add(new OverlayItem(geoPoint, "文本", "文字"));
		populate();
	}

	@Override
	protected final OverlayItem createItem(int i) {
		// 得到相应的item
		return (OverlayItem) items.get(i);
	}

	@Override
	public final void draw(Canvas canvas, MapView MapView, boolean flag) {
		size();
		super.draw(canvas, MapView, flag);
		boundCenterBottom(icon);
	}

	@Override
	protected final boolean onTap(int idx) {
		// 处理点击事件，在点击位置显示气泡
		setFocus((OverlayItem) items.get(idx));
		if (activity.panelHelper != null) {
			activity.poiTitle.setText(activity.panelHelper.getCity());
		}
		GeoPoint p = ((OverlayItem) items.get(idx)).getPoint();
		MMapActivity.mapView.updateViewLayout(MMapActivity.popupView,
				new MapView.LayoutParams(-2, -2, p, 81));
		MMapActivity.popupView.setVisibility(View.VISIBLE);

		return true;
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// 点击地图时隐藏气泡
		MMapActivity.popupView.setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}

	@Override
	public final int size() {
		return items.size();
	}
}
