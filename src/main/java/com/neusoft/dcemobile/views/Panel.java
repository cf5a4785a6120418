/*
 * Tracks open or closed in one flag and shows or hides the last child to match; the listener is
 * told afterwards through a posted PanelNotifyTask.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开/收起的面板（搜索条件面板、底部滚轮面板、地图列表抽屉）。
 * 最后一个子View为内容，其前面的子View为把手（始终显示）；初始为收起状态。
 * 展开/收起完成后（下一次消息循环）通知监听。
 */
public class Panel extends LinearLayout {

	private View content;
	private boolean open;
	PanelListener listener;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// An empty panel has no content, so toggling it only flips the flag, and the listener is
		// still notified.
		if (getChildCount() > 0) {
			content = getChildAt(getChildCount() - 1);
			content.setVisibility(View.GONE);
		}
	}

	public void setOnPanelListener(PanelListener panelListener) {
		listener = panelListener;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * 展开/收起面板
	 */
	public void toggle() {
		if (open) {
			close();
		} else {
			open();
		}
	}

	/**
	 * Called only from toggle while the panel is closed, so it needs no guard against being
	 * already open.
	 */
	private void open() {
		open = true;
		if (content != null) {
			content.setVisibility(View.VISIBLE);
		}
		// The task reads the listener when it runs, so a listener set right after toggle is still
		// notified.
		post(new PanelNotifyTask(this, true));
	}

	/**
	 * 收起面板，已收起时不做任何事
	 */
	public void close() {
		if (!open) {
			return;
		}
		open = false;
		if (content != null) {
			content.setVisibility(View.GONE);
		}
		post(new PanelNotifyTask(this, false));
	}
}
