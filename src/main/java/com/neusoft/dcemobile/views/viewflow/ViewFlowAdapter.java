/*
 * PagerAdapter for three fixed guide images stretched to fill each page. Only the last page gets a
 * GuideEnterClickListener, which reads this adapter's activity and from fields. instantiateItem
 * creates each page view, adds it to the container and uses it as its own key, and destroyItem
 * removes it.
 */
package com.neusoft.dcemobile.views.viewflow;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.dcemobile.R;

/**
 * 引导页适配器：点击最后一页进入首页（从“更多”进入时返回）
 */
public class ViewFlowAdapter extends PagerAdapter {

	private static final int[] PAGES = { R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3 };

	final Activity activity;
	/**
	 * 来源：null 为启动时，"gd" 为更多画面
	 */
	final String from;

	public ViewFlowAdapter(Activity act, String fromPage) {
		activity = act;
		from = fromPage;
	}

	@Override
	public int getCount() {
		return PAGES.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(activity);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		page.setImageResource(PAGES[position]);
		// Only the final page, index 2, reacts to clicks.
		if (position == PAGES.length - 1) {
			page.setOnClickListener(new GuideEnterClickListener(this));
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
