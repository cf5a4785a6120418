/*
 * An ExpandableListView that can draw an extra pinned header at its top edge. The header is
 * measured and laid out with the list but not added as a child here. dispatchDraw paints it over
 * the rows only while the first visible row is a child item, that is, while the list is scrolled
 * inside an expanded group.
 */
package com.neusoft.dcemobile.views.expandListview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 地图画面的分组列表：滚动到展开的分组内部时，在顶部固定显示分组头
 */
public class ManagementListView extends ExpandableListView {

	private View headerView;

	public ManagementListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置固定在顶部的分组头
	 */
	public void setHeaderView(View view) {
		headerView = view;
		// Re-layout so the new header is measured and positioned before it is drawn.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			// Pinned to the top-left corner at its own measured size, whatever the scroll.
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		long position = getExpandableListPosition(getFirstVisiblePosition());
		if (headerView != null && getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
}
