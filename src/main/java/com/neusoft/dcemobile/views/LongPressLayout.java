/*
 * Lets an outside GestureDetector see every touch that reaches this layout before its children
 * handle it.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 分时图容器：所有触摸先交给手势检测（长按切换十字线）
 */
public class LongPressLayout extends LinearLayout {

	private GestureDetector gestureDetector;

	public LongPressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureDetector(GestureDetector detector) {
		gestureDetector = detector;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			// The detector's result is ignored and the event always continues to the children, so
			// gesture detection never blocks normal touch handling; with no detector set, touches
			// pass straight through.
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
