/*
 * Turns messages that carry a TimeRange into detail screens on EducationActivityGroup. what 0
 * opens an education detail titled business_connection, and what 1 opens a GIF detail titled
 * market_guide. Each title ends with the item's start time, and other values are ignored.
 */
package com.neusoft.dcemobile.activities.education;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.TimeRange;

/**
 * 画面消息处理类
 *
 */
final class GroupMessageHandler extends Handler {
	EducationActivityGroup group;
	
	GroupMessageHandler(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 商业联接的详情获取成功
		case 0:
			// msg.obj must be a TimeRange or the cast throws; its type is passed on as the detail
			// key.
			TimeRange connTime = (TimeRange) msg.obj;
			EducationActivityGroup.openEducationDetail(group, connTime.getType(), group.resources.getString(R.string.business_connection)+connTime.getStartTime());
			break;
		// 市场导读的详情获取成功
		case 1:
			TimeRange timeRange = (TimeRange) msg.obj;
			EducationActivityGroup.openGifDetail(group, timeRange.getType(), group.resources
					.getString(R.string.market_guide)+timeRange.getStartTime());
			break;
		default:
			break;
		}
	}
}
