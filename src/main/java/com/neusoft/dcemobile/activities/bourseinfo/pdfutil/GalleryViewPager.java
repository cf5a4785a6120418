/*
 * ViewPager subclass with only the XML-inflation constructor and no behaviour beyond ViewPager's
 * own paging.
 */
package com.neusoft.dcemobile.activities.bourseinfo.pdfutil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 文档页面的横向翻页视图
 */
public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
