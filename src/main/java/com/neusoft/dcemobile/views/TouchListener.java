/*
 * Gesture listener for a TimeView that keeps its owner but overrides no callback, so gestures get
 * the base class defaults.
 */
package com.neusoft.dcemobile.views;

import android.view.GestureDetector;

/**
 * 分时图手势监听（长按十字线由外层容器的监听处理）
 */
final class TouchListener extends GestureDetector.SimpleOnGestureListener {

	final TimeView owner;

	TouchListener(TimeView timeView) {
		owner = timeView;
	}
}
