package com.neusoft.dcemobile.activities.education;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.api.ApiClient;

/**
 * 详情信息处理消息处理类
 *
 */
final class DetailMessageHandler extends Handler {
	EducationDetailActivity activity;
	
	DetailMessageHandler(EducationDetailActivity educationDetailActivity) {
		activity = educationDetailActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		// 设置标题
		activity.infoTitleView.setText(activity.detailRequest.getTitle());
		// 获取详情日期 去除Null字符串
	    activity.timeFromView.setText(!"null".equals(activity.detailRequest.getDate()) ? activity.detailRequest.getDate() : "");
	    // 获取详情内容
	    activity.detailUrl = activity.detailRequest.getContent();
	    // 去除NOWRAP和WIDTH属性
	    activity.detailUrl = activity.detailUrl.replace("NOWRAP", "");
	    activity.detailUrl = activity.detailUrl.replace("WIDTH", "");
	    // 把相对路径替换为完整地址
	    if (activity.detailUrl.contains("/cms")) {
	      activity.detailUrl = activity.detailUrl.replaceAll("/cms", "http://"+ ApiClient.hosts[ApiClient.hostIndex] +":8081/cms");
	    } else if (activity.detailUrl.contains("/bmmobile")) {
	      activity.detailUrl = activity.detailUrl.replaceAll("/bmmobile", "http://"+ ApiClient.hosts[ApiClient.hostIndex] +":8081/bmmobile");
	    }
	    // 把详情内容添加到缓冲区
	    activity.htmlBuffer.append(activity.detailUrl);
	    // 显示正文详情
	    activity.contentWebView.loadDataWithBaseURL(null, activity.htmlBuffer.toString(), "text/html", "utf-8", null);
	}
}
