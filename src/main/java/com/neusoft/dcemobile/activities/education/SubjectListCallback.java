/*
 * Loads the subject video list into EducationActivityGroup. onSuccess stores the parsed items.
 * onFinish binds them to movieList, or an empty list when none arrived, then calls
 * markMoviesLoaded and hideProgressIfLoaded.
 */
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
	public final void onFailure(Throwable error, String content) {}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
        // 把数据放起来以便处理
	  	group.movieListResponse.parseJson(jsonObject);
	  	// A failed request skips this, so onFinish binds the previous movieItems or an empty list.
	  	group.movieItems = group.movieListResponse.getItems();
	}

	@Override
	public final void onFinish() {
	  	// 判断数据是否为空
    	if (group.movieItems == null) {
		    group.movieItems = new ArrayList<DocumentItem>();
    	}
    	group.movieAdapter = new MovieListAdapter(group,
				group.movieItems);
		group.movieList.setAdapter(group.movieAdapter);
  	    // 停止刷新
  	    EducationActivityGroup.markMoviesLoaded(group);
  	    EducationActivityGroup.hideProgressIfLoaded(group);
	}
}
