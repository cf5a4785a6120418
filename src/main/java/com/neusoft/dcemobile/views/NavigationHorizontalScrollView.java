/*
 * Holds one horizontal LinearLayout of buttons built from an adapter and scrolled inside this
 * view. Each button gets a click listener that knows its position. A click highlights that button
 * through select and then notifies the listener. Arrow visibility is recomputed after every scroll
 * change and every layout, so it follows both user scrolling and size changes.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 头部导航栏：横向滚动的品种按钮，左右箭头提示可滚动方向
 */
public class NavigationHorizontalScrollView extends HorizontalScrollView {

	private final LinearLayout container;
	private ImageView leftArrow, rightArrow;
	ContractPanelListener listener;

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		// The container is the scroll view's only child, since a HorizontalScrollView accepts just
		// one.
		addView(container);
	}

	/**
	 * 设置左右滚动箭头
	 */
	public void setArrows(ImageView left, ImageView right) {
		leftArrow = left;
		rightArrow = right;
		updateArrows();
	}

	public void setNavigationListener(ContractPanelListener panelListener) {
		listener = panelListener;
	}

	/**
	 * 由适配器生成导航按钮，默认选中第一项
	 */
	public void setAdapter(Adapter adapter) {
		container.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// convertView is null, so every call builds a fresh view. Calling setAdapter again
			// drops the previous buttons entirely. With an empty adapter, select(0) simply
			// highlights nothing.
			View item = adapter.getView(i, null, container);
			item.setOnClickListener(new NavigationItemClickListener(this, i));
			container.addView(item);
		}
		select(0);
		scrollTo(0, 0);
	}

	/**
	 * 高亮第 index 项
	 */
	final void select(int index) {
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setSelected(i == index);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateArrows();
	}

	private void updateArrows() {
		if (leftArrow == null || rightArrow == null) {
			return;
		}
		int x = getScrollX();
		leftArrow.setVisibility(x > 0 ? View.VISIBLE : View.INVISIBLE);
		// Example: a container 800 px wide in a 300 px view shows the right arrow at x=0 (800 >
		// 300) and hides it at x=500 (300 is not > 300).
		rightArrow.setVisibility(container.getWidth() - x > getWidth() ? View.VISIBLE : View.INVISIBLE);
	}
}
