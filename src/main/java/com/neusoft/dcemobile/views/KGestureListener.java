/*
 * Keeps a reference to its owner but overrides no callback, so every gesture gets
 * SimpleOnGestureListener's default handling.
 */
package com.neusoft.dcemobile.views;

import android.view.GestureDetector;

/**
 * K线图手势监听（翻页、十字线由外层容器的监听处理）
 */
final class KGestureListener extends GestureDetector.SimpleOnGestureListener {

	final KView owner;

	KGestureListener(KView kView) {
		owner = kView;
	}
}
