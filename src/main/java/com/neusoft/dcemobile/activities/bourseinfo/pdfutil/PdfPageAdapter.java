/*
 * Supplies one ImageView per page URL to a ViewPager, loads each image through the given
 * ImageLoader and attaches a PageTapListener that posts to the caller's handler. The pager creates
 * and removes page views through instantiateItem and destroyItem. Whenever it sets a new primary
 * item, the adapter reports that page index to an optional OnPageChangedListener.
 */
package com.neusoft.dcemobile.activities.bourseinfo.pdfutil;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.dcemobile.uitls.ImageLoader;

import java.util.List;

/**
 * 文档页面适配器：每页一张图片，点击页面显示上下栏
 */
public class PdfPageAdapter extends PagerAdapter {

	private final Context context;
	private final List<String> urls;
	final Handler handler;
	private final ImageLoader imageLoader;
	private OnPageChangedListener listener;
	/**
	 * Starts at -1, so the first primary item (position 0) counts as a change and is reported.
	 */
	private int currentPage = -1;

	public PdfPageAdapter(Context ctx, List<String> pageUrls, Handler hideHandler, ImageLoader loader) {
		context = ctx;
		urls = pageUrls;
		handler = hideHandler;
		imageLoader = loader;
	}

	public void setOnPageChangeListener(OnPageChangedListener pageListener) {
		listener = pageListener;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(context);
		imageLoader.displayImage(urls.get(position), page);
		page.setOnClickListener(new PageTapListener(this));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager can call setPrimaryItem many times for the same page, so only an actual change
		// of position reaches the listener.
		if (position != currentPage) {
			currentPage = position;
			if (listener != null) {
				listener.onPageChanged(position);
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
