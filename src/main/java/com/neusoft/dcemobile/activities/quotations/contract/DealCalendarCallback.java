/*
 * Handles the trade-calendar detail reply for DealCalendarFragment. The first successful reply
 * creates the CalendarAdapter around the parsed item list and sets it on the list view. Later
 * replies reuse that adapter, replace the list contents in place and refresh it, closing the
 * search panel when results arrive. Error codes, empty results and failures show a message
 * anchored to the panel.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.CalendarAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DealCalendarCallback extends JsonCallback {

    final DealCalendarFragment fragment;

	DealCalendarCallback(DealCalendarFragment dealCalendarFragment) {
        super();
        fragment = dealCalendarFragment;
    }

	@Override
	public void onSuccess(JSONObject data) {
		if (!fragment.destroyed) {
			 fragment.calendarParser.parseJson(data);
			 if ("0".equals(fragment.calendarParser.getErrCode())){
				 
                 // A null adapter means this is the first successful reply since the view was
                 // created; calendarItems is then taken from the parser and handed to the adapter,
                 // which keeps that same list.
                 if (fragment.calendarAdapter == null)
                 {
                     // 当日列表为空显示错误信息
                     fragment.calendarItems = fragment.calendarParser.getItems();
                     if (fragment.calendarItems.isEmpty())
                     {
                         DialogUtils.showMessage(fragment.activity.getResources().getString(
                                 R.string.network_error_msg),
                                 fragment.activity, fragment.panel);
                     }

                     fragment.calendarAdapter = new CalendarAdapter(fragment.getActivity(), fragment.calendarList,
                             fragment.calendarItems);
                     fragment.calendarList.setAdapter(fragment.calendarAdapter);
                 }
                 else
                 {
                     // 更新当日列表
                     fragment.calendarItems.clear();
                     // Clearing and refilling keeps the list object the adapter holds, so
                     // notifyDataSetChanged is enough to redraw.
                     fragment.calendarItems.addAll(fragment.calendarParser.getItems());
                     // 当日列表为空显示错误信息,不为空且搜索面板已经显示，则隐藏搜索面板
                     if (fragment.calendarItems.isEmpty())
                     {
                         DialogUtils.showMessage(fragment.activity.getResources().getString(
                                 R.string.network_error_msg),
                                 fragment.activity, fragment.panel);
                     }
                     else if (fragment.panel.isOpen())
                     {
                         // Only a non-empty result closes an open panel, so after an empty search
                         // the dates stay in reach for correction.
                         fragment.panel.close();
                     }
                     fragment.calendarAdapter.notifyDataSetChanged();
                 }
			 } else {
				 DialogUtils.showMessage(fragment.activity.getResources().getString(
	                     R.string.network_error_msg),
	                     fragment.activity, fragment.panel);
			 }
		 }
	}
	
	@Override
	public void onFailure(Throwable e, String message) {
		if (!fragment.destroyed) {
			DialogUtils.showMessage(fragment.activity.getResources().getString(
                    R.string.network_error_msg),
                    fragment.activity, fragment.panel);
		}
	}
	
	@Override
	public void onFinish() {
		// Runs after every reply, success or failure, without checking the destroyed flag.
		fragment.activity.onBindViews();
	}
}
