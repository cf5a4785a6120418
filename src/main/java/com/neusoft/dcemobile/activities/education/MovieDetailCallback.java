/*
 * Handles the detail response for MovieDetailActivity. The parsed body is loaded into the web view
 * as HTML, and a failure or empty body shows the no-data text instead.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class MovieDetailCallback extends JsonCallback {
	MovieDetailActivity activity;
	
	MovieDetailCallback(MovieDetailActivity movieDetailActivity) {
		activity = movieDetailActivity;
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		// 显示没有数据的提示
		activity.noDataText.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
	    // 把数据回调到实体类中处理
		activity.dataLoader.parseJson(jsonObject);
		// Both a Java null and the literal text "null" are treated as no content.
		if (activity.dataLoader.getContent() != null && !"null".equals(activity.dataLoader.getContent())) {
			// 显示内容
			activity.contentView.loadDataWithBaseURL(null, activity.dataLoader.getContent(), "text/html", "utf-8", null);
		} else {
			// 显示没有数据的提示
			activity.noDataText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFinish() {
		
	}
}
