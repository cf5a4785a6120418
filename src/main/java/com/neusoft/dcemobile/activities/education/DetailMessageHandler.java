/*
 * Fills EducationDetailActivity's title, date and web view from detailResponse when DetailCallback
 * posts its message. The HTML body is cleaned and its server-relative paths are made absolute. It
 * is then appended to styleBuffer and loaded.
 */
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
	public final void handleMessage(Message msg) {
		// 设置标题
		activity.infoTitleTxt.setText(activity.detailResponse.getTitle());
		// 获取详情日期 去除Null字符串
	    activity.timeAndFromTxt.setText(!"null".equals(activity.detailResponse.getCreateDateTime()) ? activity.detailResponse.getCreateDateTime() : "");
	    // 获取详情内容
	    activity.content = activity.detailResponse.getContent();
	    // 去除NOWRAP和WIDTH属性
	    activity.content = activity.content.replace("NOWRAP", "");
	    // The replacement is plain and case-sensitive, so lowercase nowrap or width are kept, and
	    // the words are removed anywhere in the text, not only in attributes.
	    activity.content = activity.content.replace("WIDTH", "");
	    // 把相对路径替换为完整地址
	    if (activity.content.contains("/cms")) {
	      // Only one prefix is rewritten: a body that contains /cms gets no /bmmobile rewrite.
	      // Both paths point at the current ApiClient host on port 8081.
	      activity.content = activity.content.replaceAll("/cms", "http://"+ ApiClient.hosts[ApiClient.hostIndex] +":8081/cms");
	    } else if (activity.content.contains("/bmmobile")) {
	      activity.content = activity.content.replaceAll("/bmmobile", "http://"+ ApiClient.hosts[ApiClient.hostIndex] +":8081/bmmobile");
	    }
	    // 把详情内容添加到缓冲区
	    activity.styleBuffer.append(activity.content);
	    // 显示正文详情
	    activity.webView.loadDataWithBaseURL(null, activity.styleBuffer.toString(), "text/html", "utf-8", null);
	}
}
