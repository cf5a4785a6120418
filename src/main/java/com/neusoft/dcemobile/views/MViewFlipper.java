/*
 * Feeds each touch to an optional GestureDetector before normal dispatch, as LongPressLayout does,
 * and keeps a flip-enabled flag.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 分时图/K线图翻页容器：所有触摸先交给手势检测（翻页、长按十字线）
 */
public class MViewFlipper extends ViewFlipper {

	/**
	 * 是否允许翻页（十字线、缩放时为 false）
	 */
	private static boolean flipEnabled = true;
	private GestureDetector gestureDetector;

	public MViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * flipEnabled is static, so one value is shared by every instance. This class only stores it;
	 * dispatchTouchEvent does not consult it.
	 */
	public static boolean isFlipEnabled() {
		return flipEnabled;
	}

	public static void setFlipEnabled(boolean enabled) {
		flipEnabled = enabled;
	}

	public void setGestureDetector(GestureDetector detector) {
		gestureDetector = detector;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector's return value is ignored, so children still receive every event.
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
