/*
 * Callback for the address search. The reply is parsed into the activity's search result, and its
 * warehouse list becomes dataList. When that list has entries, the result list is shown with a
 * fresh adapter; the expandable list is hidden in both cases. The keyboard is hidden when the
 * request finishes.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.adapter.MMapItemAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class MMapLoadCallback extends JsonCallback {

	/**
	 * 持有该数据请求回调的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapLoadCallback(MMapActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFailure(Throwable error, String message) {
	}
	@Override
	public final void onFinish(){
		activity.hideKeyboard();
	}
	@Override
	public final void onStart() {
	}
	@Override
	public final void onSuccess(JSONObject result) {
		activity.searchResult.parseJson(result);
		activity.dataList = activity.searchResult.getWarehouses();
		//获取请求结果数量
		if (activity.dataList != null && activity.dataList.size() > 0){
			activity.resultList.setAdapter(new MMapItemAdapter(activity, activity.dataList));
			activity.expandListView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		} else {
			activity.expandListView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.GONE);
		}
	}
}
