/*
 * A Gallery with only the XML constructor, so it can be inflated from a layout but not created
 * from a Context alone.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向列表（投资者教育首页的视频、学院资料）
 */
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
