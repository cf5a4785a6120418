/*
 * Handles the detail response for an EducationDetailActivity. A success is parsed into
 * detailResponse. When the request finishes, the activity's handler is told to fill the views and
 * the spinner is hidden.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class DetailCallback extends JsonCallback {
	EducationDetailActivity activity;

	DetailCallback(EducationDetailActivity educationDetailActivity) {
		activity = educationDetailActivity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(Throwable error, String content) {
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		// 把获取下来的状态和数据回调到实体类中进行处理
		activity.detailResponse.parseJson(jsonObject);
	}

	@Override
	public final void onFinish() {
		// 发送一个数据处理成功的消息
		activity.handler.sendEmptyMessage(0);
		// 隐藏加载圈圈
		activity.progressBar.setVisibility(View.INVISIBLE);
	}
}
