/*
 * Handles the JSON reply for a paged document list, writing results into the activity's shared
 * item list, adapter and footer views. onSuccess parses the reply and merges the items according
 * to the load mode. onFinish then hides the progress bar, binds or refreshes the adapter, and ends
 * the loading state.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

import com.neusoft.dcemobile.R;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import com.neusoft.dcemobile.adapter.NewsListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.DocumentItem;
import com.neusoft.dcemobile.uitls.ToastUtil;

final class MoreListCallback extends JsonCallback {
	EducationMoreListActivity activity;
	/**
	 * Load mode: 0 builds a new adapter, 1 ends pull-to-refresh and scrolls to the top, and 2
	 * appends another page.
	 */
	private final int mode;

	MoreListCallback(EducationMoreListActivity educationMoreListActivity, int loadType) {
		activity = educationMoreListActivity;
		mode = loadType;
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		if (mode == 2) {
			// Steps the page counter back by one so a later load-more asks for the same page
			// again; other modes fail without a message.
			activity.page--;
			ToastUtil.showMessageToast(activity, activity.getString(R.string.request_fail));
		}
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		 // 把数据放起来以便处理
     	activity.listResponse.parseJson(jsonObject);
     	// 判断数据是否为空
     	List<DocumentItem> orders = activity.listResponse.getItems();
     	if (mode == 2) {
     	    // 加载更多时追加数据
         	if (orders != null && orders.size() > 0) {
         		// An empty page leaves the current list as it is.
         		activity.items.addAll(orders);
         	}
     	} else {
     		// A null result keeps the old items, while an empty non-null list clears them.
     		if (orders != null) {
		        activity.items.clear(); // 先清除掉，再加入新数据。
		        activity.items.addAll(orders);
        	}
     	}

     	// A page shorter than pageSize means the end of the data; with pageSize "20" and 7 items,
     	// further loading is switched off.
     	if (orders != null && orders.size() < Integer.valueOf(activity.pageSize)) {
       	    // 设置按钮内容
       	    activity.footerMoreTxt.setText(R.string.already_load_data);
       		activity.footerProgress.setVisibility(View.GONE);
       		EducationMoreListActivity.setNoMoreData(activity);
     	}
	}

	@Override
	public final void onFinish() {
		// 隐藏加载圈圈
	 	activity.progressBar.setVisibility(View.INVISIBLE);
	   	// If no items are held, mode 0 never creates an adapter.
	   	if (!activity.items.isEmpty()) {
	   		if (mode == 0) {
				activity.adapter = new NewsListAdapter(activity, activity.items);
				activity.listView.setAdapter(activity.adapter);
			} else if (mode == 1) {
				activity.adapter.notifyDataSetChanged();
				activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)+ (new Date()).toLocaleString());
				activity.listView.setSelection(0);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
	   	} else if (mode == 1) {
			activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)+ (new Date()).toLocaleString());
	   	}
	   
	    // 停止刷新
	    EducationMoreListActivity.finishLoading(activity);
	}
}
