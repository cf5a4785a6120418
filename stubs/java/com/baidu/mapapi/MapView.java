// Stand-in for the Baidu Maps SDK class com.baidu.mapapi.MapView (the SDK is not on a public registry).
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图视图：保存中心点与覆盖层，绘制覆盖层，把点击交给覆盖层，并把子视图（气泡）摆在其地理坐标处。
 */
public class MapView extends ViewGroup {
	/** 每百万分之一度对应的像素数 */
	static final float SCALE = 0.01f;

	GeoPoint center = new GeoPoint(0, 0);
	final List<Overlay> overlays = new ArrayList<Overlay>();
	final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setDrawOverlayWhenZooming(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * 地理坐标转换为视图内的像素坐标。
	 */
	void toPixels(GeoPoint p, Point out) {
		// A fixed SCALE around the view's middle with no zoom or map projection, unlike the SDK; a
		// point 1000 microdegrees east of center lands 10 px right of the middle.
		out.x = getWidth() / 2 + Math.round((p.longitudeE6 - center.longitudeE6) * SCALE);
		out.y = getHeight() / 2 - Math.round((p.latitudeE6 - center.latitudeE6) * SCALE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Point pt = new Point();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (lp.point != null) {
				toPixels(lp.point, pt);
			} else {
				pt.set(0, 0);
			}
			int x = (lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? pt.x - w / 2 : pt.x;
			int y = (lp.alignment & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? pt.y - h : pt.y;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, false);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP is acted on, as a tap where the finger lifted; dragging never pans the
		// map here, unlike the SDK's MapView.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint p = new GeoPoint(center.latitudeE6 - Math.round((event.getY() - getHeight() / 2) / SCALE),
					center.longitudeE6 + Math.round((event.getX() - getWidth() / 2) / SCALE));
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(p, this)) {
					break;
				}
			}
			invalidate();
		}
		return true;
	}

	/**
	 * 子视图的布局参数：摆放的地理坐标与对齐方式。
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		final GeoPoint point;
		final int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
