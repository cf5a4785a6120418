/*
 * A ViewGroup showing a grid whose header row and first column stay fixed while the other cells
 * scroll on both axes. onMeasure caches pixel sizes from the adapter, with index 0 holding the
 * fixed row or column. onLayout returns every shown cell to a per-type pool, then builds only the
 * cells that meet the viewport, reusing pooled views of the same type. Drags past the touch slop
 * are intercepted; they and Scroller flings driven through computeScroll feed scrollCellsTo, which
 * clamps the offsets, requests layout and calls the onCellsScrolled hook.
 */
package com.neusoft.dcemobile.views.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * 固定表头表格：表头行与首列固定，其余单元格可横向、纵向滚动。
 * 只生成可见的单元格，滚动或数据变化时重新布局并复用同类型的单元格视图。
 * 单元格自己处理点击，表格只拦截拖动。
 */
public class TableFixHeaders extends ViewGroup {

	TableFixHeadersAdapter adapter;
	/**
	 * Registered on each adapter so a data change requests a fresh layout.
	 */
	private final TableObserver observer = new TableObserver(this);
	/**
	 * Pools of detached cell views keyed by view type; shown and shownTypes are parallel lists of
	 * the cells currently laid out.
	 */
	private final SparseArray<ArrayList<View>> recycled = new SparseArray<ArrayList<View>>();
	private final ArrayList<View> shown = new ArrayList<View>();
	private final ArrayList<Integer> shownTypes = new ArrayList<Integer>();
	/**
	 * Index 0 is the fixed first column (adapter column -1) and index i is adapter column i - 1;
	 * heights follows the same scheme for rows.
	 */
	private int[] widths = new int[0];
	private int[] heights = new int[0];
	/**
	 * Pixel offsets of the scrollable cells, kept between 0 and content size minus view size by
	 * clampScroll.
	 */
	int scrollX, scrollY;
	private float lastX, lastY;
	private final int touchSlop;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;

	public TableFixHeaders(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	/**
	 * 设置适配器（每次设置新的适配器都从头显示）
	 */
	public void setAdapter(TableFixHeadersAdapter tableAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = tableAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// Pooled views came from the old adapter, so they are dropped rather than reused.
		recycled.clear();
		shown.clear();
		shownTypes.clear();
		scrollX = 0;
		scrollY = 0;
		requestLayout();
	}

	private void loadSizes() {
		widths = new int[adapter.getColumnCount() + 1];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = adapter.getColumnWidth(i - 1);
		}
		heights = new int[adapter.getRowCount() + 1];
		for (int i = 0; i < heights.length; i++) {
			heights[i] = adapter.getRowHeight(i - 1);
		}
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int v : values) {
			total += v;
		}
		return total;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adapter != null) {
			loadSizes();
		}
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			// Without an exact size the table asks for the sum of all widths, capped by an AT_MOST
			// limit.
			w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(w, sum(widths)) : sum(widths);
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(h, sum(heights)) : sum(heights);
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every cell from the previous pass goes back to its pool before the visible cells are
		// rebuilt.
		for (int i = 0; i < shown.size(); i++) {
			int type = shownTypes.get(i);
			ArrayList<View> list = recycled.get(type);
			if (list == null) {
				list = new ArrayList<View>();
				recycled.put(type, list);
			}
			list.add(shown.get(i));
		}
		shown.clear();
		shownTypes.clear();
		removeAllViewsInLayout();
		// widths stays empty until onMeasure has run with an adapter.
		if (adapter == null || widths.length == 0 || heights.length == 0) {
			return;
		}
		clampScroll();
		int width = r - l, height = b - t;
		int fixedWidth = widths[0], fixedHeight = heights[0];
		// 可滚动的单元格
		int top = fixedHeight - scrollY;
		for (int row = 0; row < heights.length - 1; row++) {
			int rowHeight = heights[row + 1];
			// A row is built only if it reaches below the fixed header and starts above the bottom
			// edge. With header 40, scrollY 100 and rows 50 tall, the first row spans -60..-10 and
			// is skipped, while the third spans 40..90 and is kept.
			if (top + rowHeight > fixedHeight && top < height) {
				int left = fixedWidth - scrollX;
				for (int column = 0; column < widths.length - 1; column++) {
					int columnWidth = widths[column + 1];
					if (left + columnWidth > fixedWidth && left < width) {
						addCell(row, column, left, top, columnWidth, rowHeight);
					}
					left += columnWidth;
				}
				// 固定的首列
				addCell(row, -1, 0, top, fixedWidth, rowHeight);
			}
			top += rowHeight;
		}
		// 固定的表头行
		int left = fixedWidth - scrollX;
		for (int column = 0; column < widths.length - 1; column++) {
			int columnWidth = widths[column + 1];
			if (left + columnWidth > fixedWidth && left < width) {
				addCell(-1, column, left, 0, columnWidth, fixedHeight);
			}
			left += columnWidth;
		}
		addCell(-1, -1, 0, 0, fixedWidth, fixedHeight);
	}

	private void addCell(int row, int column, int left, int top, int w, int h) {
		// The view type depends only on the row, so header and body rows can use separate pools.
		int type = adapter.getItemViewType(row);
		ArrayList<View> list = recycled.get(type);
		// Takes the most recently pooled view of this type, or null when the pool is empty so the
		// adapter creates one.
		View convertView = list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
		View view = adapter.getCellView(row, column, convertView, this);
		LayoutParams params = view.getLayoutParams();
		addViewInLayout(view, -1, params != null ? params : generateDefaultLayoutParams(), true);
		// Cells are forced to exactly the cached column width and row height.
		view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		view.layout(left, top, left + w, top + h);
		shown.add(view);
		shownTypes.add(type);
	}

	private void clampScroll() {
		// The largest offset is content minus viewport: columns totalling 1500 in a 1000 px view
		// allow scrollX 0..500, and content smaller than the view pins it to 0.
		int maxX = Math.max(0, sum(widths) - getWidth());
		int maxY = Math.max(0, sum(heights) - getHeight());
		scrollX = Math.max(0, Math.min(scrollX, maxX));
		scrollY = Math.max(0, Math.min(scrollY, maxY));
	}

	/**
	 * 滚动单元格到指定位置
	 */
	void scrollCellsTo(int x, int y) {
		scrollX = x;
		scrollY = y;
		clampScroll();
		requestLayout();
		// The hook runs on every scroll, including each fling step.
		onCellsScrolled();
	}

	/**
	 * 单元格滚动后（子类同步其它表格）
	 */
	protected void onCellsScrolled() {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			// A new touch stops any running fling.
			scroller.forceFinished(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a drag past the touch slop on either axis is taken from the children, so taps
			// still reach cell click handlers.
			return Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Dragging right lowers the offset: a finger moving from x 200 to 230 changes scrollX
			// by -30.
			scrollCellsTo(scrollX + (int) (lastX - ev.getX()), scrollY + (int) (lastY - ev.getY()));
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			// Velocity is in pixels per second and is negated for the same reason; the fling
			// bounds match clampScroll.
			scroller.fling(scrollX, scrollY, -(int) velocityTracker.getXVelocity(), -(int) velocityTracker.getYVelocity(),
					0, Math.max(0, sum(widths) - getWidth()), 0, Math.max(0, sum(heights) - getHeight()));
			velocityTracker.recycle();
			velocityTracker = null;
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		// Each animation frame applies the scroller position and redraws until the fling ends.
		if (scroller.computeScrollOffset()) {
			scrollCellsTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
	}
}
