package com.neusoft.dcemobile.activities.education;

import com.neusoft.dcemobile.adapter.BannerAdapter;
import com.neusoft.dcemobile.adapter.EducationListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ListViewUtil;

import org.json.JSONObject;

/**
 * 法律法规banner信息异步加载回调类
 * 
 */
final class LawBannerCallback extends JsonCallback {
	EducationActivityGroup group;
	
	LawBannerCallback(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onFailure(Throwable paramThrowable, String paramString) {
		// 加载失败不提示
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
	    // 把数据放起来以便处理
	  	group.lawData.parseJson(jsonObject);
  		// 判断数据是否为空
  		group.dataLoader = group.lawData.getResult();
    	if (group.dataLoader != null) {
    		group.furtherLawItems = group.dataLoader.getFurtherLaws();
    		group.contactItems = group.dataLoader.getContacts();
    	}
	}

	@Override
	public final void onFinish() {
		// 判断数据是否为空 
	  	if (group.dataLoader != null) {
			group.furtherLawsAdapter = new EducationListAdapter(group, group.furtherLawItems);
		  	group.furtherLawsListView.setAdapter(group.furtherLawsAdapter);
		  	// 根据子项设置列表高度
		  	ListViewUtil.setListViewHeightBasedOnChildren(group.furtherLawsListView);
		  	group.contactAdapter = new BannerAdapter(group, group.contactItems, group.itemHandler);
		  	group.contactListView.setAdapter(group.contactAdapter);
		  	ListViewUtil.setListViewHeightBasedOnChildren(group.contactListView);
		}
	  	group.setLawListViewHeightBasedOnChildren();
	  	// 停止刷新
	  	group.refreshFinish();
	}
}
