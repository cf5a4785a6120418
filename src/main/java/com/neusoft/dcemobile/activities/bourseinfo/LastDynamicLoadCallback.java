/*
 * Handles the JSON response of a list request for the latest-dynamics screen and writes the
 * results straight into the activity's shared fields. The mode picks the behavior: 0 builds a new
 * adapter, 1 replaces the list after a pull-to-refresh, and 2 appends a further page. onSuccess
 * fills the shared items list and may turn off further loading. onFinish hides the progress
 * layout, updates the list view and clears isLoading.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.NotifyListAdapter;
import com.neusoft.dcemobile.model.BourseInfoItem;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

final class LastDynamicLoadCallback extends JsonCallback {

	/**
	 * 持有该数据请求回调的外部对象：最新动态
	 */
	final LastDynamicActivity activity;
	/**
	 * 显示模式：加载更多/刷新/正常
	 */
	private final int	mode;

	LastDynamicLoadCallback(LastDynamicActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final void onFailure(Throwable error, String message) {
		// Only a failed load-more steps page back by one and shows a toast, so the next attempt
		// asks for the same page; the other modes fail without any message.
		if (mode == 2) {
			activity.page--;
			ToastUtil.showMessageToast(activity, activity.getString(R.string.request_fail));
		}
	}

	@Override
	public final void onFinish() {
		//  将进度条布局置为不可视
		activity.progressLayout.setVisibility(View.INVISIBLE);
		// 判断数据列表是否为空
		if (mode == 0 || !activity.items.isEmpty()) {
			// 新建适配器
			if (mode == 0) {
				activity.adapter = new NotifyListAdapter(activity, activity.items);
				activity.listView.setAdapter(activity.adapter);
			} else if (mode == 1) {
				// 适配器数据回调
				activity.adapter.notifyDataSetChanged();
				// 设置刷新标识内容
				activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)
						+ (new Date()).toLocaleString());
				// 设置为第一条
				activity.listView.setSelection(0);
			} else {
				// 适配器数据回调
				activity.adapter.notifyDataSetChanged();
			}
		} else if (mode == 1) {
			// 设置刷新标识内容
			activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)
					+ (new Date()).toLocaleString());
		}
		// Reset after every mode, including empty results.
		activity.isLoading = false;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(JSONObject result) {
		//  解析请求返回的数据
		activity.listRequest.parseJson(result);
		List<BourseInfoItem> objList = activity.listRequest.getItems();
		// 加载更多时
		if (mode == 2) {
			// An empty page appends nothing. In modes 0 and 1, an empty non-null list clears
			// items, while null leaves items untouched.
			if (objList != null && objList.size() > 0) {
				//  将本次加载的数据添加到dataList中
				activity.items.addAll(objList);
			}
		} else {
			if (objList != null) {
				//  清空数据列表
				activity.items.clear();
				//  将本次加载的数据添加到dataList中
				activity.items.addAll(objList);
			}
		}
		// 请求下来的数据小于pageSize时，表明已加载到尾页
		if (objList != null && objList.size() < Integer.valueOf(activity.pageSize).intValue()) {
			// 设置页脚提示语
			activity.footerMoreText.setText(R.string.already_load_data);
			// 隐藏进度条
			activity.footerProgress.setVisibility(View.GONE);
			// 禁用加载功能
			activity.canLoadMore = false;
		}
	}
}
