/*
 * Builds its header in code and hides it with a negative top padding equal to the header's
 * measured height. Touch events drive a four-state machine. Moves made while the first item is at
 * the top pull the header down by half the finger's travel. Lifting in RELEASE switches to
 * REFRESHING, calls the listener and keeps the header fully shown until onRefreshComplete resets
 * the state to DONE. Every event still goes on to ListView's own handling.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

/**
 * 下拉刷新列表：在顶部下拉并松开后显示“正在刷新”并通知监听，刷新完成后收起头部。
 * 滚动事件由画面自己的 OnScrollListener 转发到 onScroll / onScrollStateChanged。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉状态：无、下拉中、可松开刷新、刷新中 */
	private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

	private final LinearLayout header;
	private final TextView tipsText, updateText;
	private int headerHeight;
	private int state = DONE;
	private int firstItemIndex;
	private float startY = -1;
	private OnLoadMoreListener listener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		tipsText = new TextView(context);
		tipsText.setText(R.string.pull_to_refresh_pull_label);
		updateText = new TextView(context);
		header.addView(tipsText);
		header.addView(updateText);
		// Passing 0 for both specs measures without constraints, which gives the header's natural
		// height; that height sets how far the header must be pulled.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
		// Added as not selectable, so the header cannot be clicked or selected as a list item.
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnLoadMoreListener refreshListener) {
		listener = refreshListener;
	}

	/**
	 * 刷新完成：收起头部并显示更新时间
	 */
	public void onRefreshComplete(String lastUpdated) {
		updateText.setText(lastUpdated);
		setState(DONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// firstItemIndex is only as current as the last onScroll call that reached this view;
		// pulling works only while it is 0.
		firstItemIndex = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// -1 marks that no pull is in progress, so a press made away from the top is not
			// tracked.
			startY = firstItemIndex == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (state != REFRESHING) {
				// If the list reaches the top partway through a gesture, tracking starts from that
				// point.
				if (startY < 0 && firstItemIndex == 0) {
					startY = ev.getY();
				}
				if (startY >= 0) {
					// Example: with headerHeight 50, a 120 px drag gives 60, a padding of 10 and
					// RELEASE; an 80 px drag gives 40, a padding of -10 and PULL.
					float distance = (ev.getY() - startY) / 2;
					if (distance > 0) {
						header.setPadding(0, (int) distance - headerHeight, 0, 0);
						setState(distance >= headerHeight ? RELEASE : PULL);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling in PULL just collapses the header; in RELEASE it commits to a
			// refresh.
			if (state == RELEASE) {
				setState(REFRESHING);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (state == PULL) {
				setState(DONE);
			}
			startY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setState(int newState) {
		state = newState;
		switch (newState) {
		case PULL:
			tipsText.setText(R.string.pull_to_refresh_pull_label);
			break;
		case RELEASE:
			tipsText.setText(R.string.pull_to_refresh_release_label);
			break;
		case REFRESHING:
			tipsText.setText(R.string.pull_to_refresh_refreshing_label);
			header.setPadding(0, 0, 0, 0);
			break;
		default:
			tipsText.setText(R.string.pull_to_refresh_pull_label);
			header.setPadding(0, -headerHeight, 0, 0);
			break;
		}
	}
}
