/*
 * Draws one circle per page of its ViewFlow's adapter, filled for the current page and outlined
 * otherwise. It draws nothing until setViewFlow supplies a flow with an adapter, and
 * FlowPageChangeListener redraws it after each page change.
 */
package com.neusoft.dcemobile.views.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页圆点指示器：每页一个圆点，当前页为实心
 */
public class CircleFlowIndicator extends View {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewFlow viewFlow;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp radius, e.g. 8 px at density 2.0.
		radius = 4 * getResources().getDisplayMetrics().density;
		fillPaint.setColor(Color.WHITE);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	final void setViewFlow(ViewFlow flow) {
		viewFlow = flow;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height fits one circle plus vertical padding and 2 px of slack.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewFlow == null || viewFlow.getAdapter() == null) {
			return;
		}
		int count = viewFlow.getAdapter().getCount();
		float space = radius * 4;
		// Dots are spaced four radii apart and centred: with 3 pages, radius 8 and width 480, the
		// centres sit at 208, 240 and 272.
		float left = (getWidth() - space * (count - 1)) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + space * i, y, radius, i == viewFlow.getCurrentItem() ? fillPaint : strokePaint);
		}
	}
}
