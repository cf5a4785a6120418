/*
 * Click handler for the last guide page: unless the adapter's from is "gd" it starts
 * HomeMenuActivity, and either way it finishes the activity.
 */
package com.neusoft.dcemobile.views.viewflow;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

/**
 * 引导页最后一页点击：启动时进入首页，从“更多”进入时返回
 */
final class GuideEnterClickListener implements View.OnClickListener {

	final ViewFlowAdapter owner;

	GuideEnterClickListener(ViewFlowAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		// Calling equals on the literal lets a null from take the start-home path.
		if (!"gd".equals(owner.from)) {
			owner.activity.startActivity(new Intent(owner.activity, HomeMenuActivity.class));
		}
		owner.activity.finish();
	}
}
