/*
 * A LinearLayout created only from XML attributes; init just makes it visible and does no other
 * setup.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 交易所信息画面的上部按钮面板
 */
public class BoursePanel extends LinearLayout {

	public BoursePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化面板：显示面板
	 */
	public void init() {
		setVisibility(VISIBLE);
	}
}
