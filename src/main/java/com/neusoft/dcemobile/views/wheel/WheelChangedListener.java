/*
 * Value change listener that makes its WheelPicker recompute the month and day ranges whenever the
 * year or month wheel moves.
 */
package com.neusoft.dcemobile.views.wheel;

import android.widget.NumberPicker;

/**
 * 年、月滚轮变化时更新月、日滚轮的范围
 */
final class WheelChangedListener implements NumberPicker.OnValueChangeListener {

	final WheelPicker owner;

	WheelChangedListener(WheelPicker picker) {
		owner = picker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		owner.updateBounds();
	}
}
