/*
 * Handles the school-data list response for an EducationActivityGroup. onSuccess parses the JSON
 * and stores the items on the group. onFinish then binds them to schoolDataList and calls
 * markSchoolDataLoaded and hideProgressIfLoaded. Failures are ignored, so onFinish binds whatever
 * schoolDataItems already holds, or an empty list if it is null.
 */
package com.neusoft.dcemobile.activities.education;

import java.util.ArrayList;

import org.json.JSONObject;

import com.neusoft.dcemobile.adapter.MovieListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.DocumentItem;

final class ArticleListCallback extends JsonCallback {
	EducationActivityGroup group;
	
	ArticleListCallback(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		// 加载失败不提示
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
        // 把数据放起来以便处理
	  	group.schoolDataResponse.parseJson(jsonObject);
    	// getItems may return null; onFinish replaces null with an empty list before binding.
    	group.schoolDataItems = group.schoolDataResponse.getItems();
	}

	@Override
	public final void onFinish() {
    	// 判断数据是否为空
    	if (group.schoolDataItems == null) {
		    // Gives the adapter a non-null list when the response had no items or the request
		    // failed.
		    group.schoolDataItems = new ArrayList<DocumentItem>();
    	}
    	group.schoolDataAdapter = new MovieListAdapter(group, group.schoolDataItems);
    	group.schoolDataList.setAdapter(group.schoolDataAdapter);
  	    // 停止刷新
  	    EducationActivityGroup.markSchoolDataLoaded(group);
  	    // The section is marked loaded before the check runs, so the check counts this load.
  	    EducationActivityGroup.hideProgressIfLoaded(group);
	}
}
