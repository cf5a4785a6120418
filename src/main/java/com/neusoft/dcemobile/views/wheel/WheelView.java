/*
 * NumberPicker that blocks focus on its inner editor so no keyboard appears, and stops at its ends
 * instead of wrapping.
 */
package com.neusoft.dcemobile.views.wheel;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * 滚轮（年、月、日或选项），不弹出输入法
 */
public class WheelView extends NumberPicker {

	public WheelView(Context context) {
		super(context);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setWrapSelectorWheel(false);
	}
}
