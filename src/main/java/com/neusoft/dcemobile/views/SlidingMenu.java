/*
 * A FrameLayout that stacks a right-aligned menu under a full-size content view. toggle() shows
 * the menu and shifts the content left by three quarters of the layout width to reveal it. setMenu
 * and setContent must both run before toggle, since toggle uses both views, and the open state is
 * copied into a static application flag.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.neusoft.dcemobile.DceMobileApplication;

/**
 * 右侧滑动菜单：打开时中间视图向左滑开，露出右侧菜单（宽度为屏幕的 3/4）
 */
public class SlidingMenu extends FrameLayout {

	private View menu;
	private View content;
	private boolean open;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置右侧菜单视图
	 */
	public void setMenu(View view) {
		menu = view;
		menu.setVisibility(View.GONE);
		// Index 0 puts the menu beneath content added later, so it is only seen once the content
		// slides away.
		addView(menu, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
	}

	/**
	 * 设置中间视图
	 */
	public void setContent(View view) {
		content = view;
		addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (menu != null) {
			// Menu width tracks three quarters of the offered width, e.g. 1080 px gives 810 px,
			// matching the content shift in toggle.
			menu.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) * 3 / 4;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 打开/关闭右侧菜单，并记录菜单状态
	 */
	public void toggle() {
		open = !open;
		menu.setVisibility(open ? View.VISIBLE : View.GONE);
		content.setTranslationX(open ? -getWidth() * 3 / 4 : 0);
		DceMobileApplication.isMenuOpen = open;
	}
}
