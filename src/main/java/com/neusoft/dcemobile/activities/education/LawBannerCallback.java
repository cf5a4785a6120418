/*
 * Loads the laws list and the business-contact list for EducationActivityGroup from one response.
 * onSuccess copies the asks and trades of the parsed OrderBook onto the group. onFinish binds both
 * lists and sizes them, then calls markLawsLoaded and hideProgressIfLoaded. On a failure or a null
 * OrderBook the lists are left unbound, but the load is still marked.
 */
package com.neusoft.dcemobile.activities.education;

import com.neusoft.dcemobile.adapter.BannerAdapter;
import com.neusoft.dcemobile.adapter.EducationListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.OrderBook;
import com.neusoft.dcemobile.uitls.ListViewUtil;

import org.json.JSONObject;

/**
 * 法律法规banner信息异步加载回调类
 * 
 */
final class LawBannerCallback extends JsonCallback {
	EducationActivityGroup group;
	/** 期货法规与业务联系列表 */
	OrderBook orderBook;
	
	LawBannerCallback(EducationActivityGroup activityGroup) {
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
	  	group.lawListResponse.parseJson(jsonObject);
  		// 判断数据是否为空
  		orderBook = group.lawListResponse.getGroup();
    	if (orderBook != null) {
    		group.lawItems = orderBook.getAsks();
    		group.contactItems = orderBook.getTrades();
    	}
	}

	@Override
	public final void onFinish() {
		// 判断数据是否为空 
	  	if (orderBook != null) {
			group.lawsAdapter = new EducationListAdapter(group, group.lawItems);
		  	group.lawsList.setAdapter(group.lawsAdapter);
		  	// 根据子项设置列表高度
		  	ListViewUtil.setListViewHeightBasedOnChildren(group.lawsList);
		  	// The contact adapter gets the group's messageHandler, so rows in this list can post
		  	// messages back to the group.
		  	group.contactAdapter = new BannerAdapter(group, group.contactItems, group.messageHandler);
		  	group.businessContactList.setAdapter(group.contactAdapter);
		  	ListViewUtil.setListViewHeightBasedOnChildren(group.businessContactList);
		}
	  	// 停止刷新
	  	EducationActivityGroup.markLawsLoaded(group);
	  	EducationActivityGroup.hideProgressIfLoaded(group);
	}
}
