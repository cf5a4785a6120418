package com.neusoft.dcemobile.activities.education;

import java.util.ArrayList;

import org.json.JSONObject;

import com.neusoft.dcemobile.adapter.MovieListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.DocumentItem;

final class SubjectListCallback extends JsonCallback {
	EducationActivityGroup group;
	
	SubjectListCallback(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onStart() {}

	@Override
	public final void onFailure(Throwable paramThrowable, String paramString) {}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
        // 把数据放起来以便处理
	  	group.movieData.parseJson(jsonObject);
	  	group.movieItems = group.movieData.getResult();
	}

	@Override
	public final void onFinish() {
	  	// 判断数据是否为空
    	if (group.movieItems == null) {
		    group.movieItems = new ArrayList<DocumentItem>();
    	}
    	group.movieAdapter = new MovieListAdapter(group,
				group.movieItems);
		group.movieListView.setListAdapter(group.movieAdapter);
		// 设置列表高度
	  	group.setListViewHeightBasedOnChildren();
  	    // 停止刷新
  	    group.refreshFinish();
	}
}
