/*
 * Response model for a news detail. parseJson copies the base error code and message, then six
 * article fields as raw strings, each with one getter. The reads run in order inside a single try
 * block, so a missing key leaves that field and all later ones unset and only prints the
 * exception.
 */
package com.neusoft.dcemobile.api.news;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情 应答类（值为 "null" 表示无）
 *
 */
public final class InfoDetailRequest extends BaseResponse {
	//标题
	private String title;
	//副标题
	private String subTitle;
	//来源
	private String from;
	//发布时间
	private String time;
	//外部链接
	private String url;
	//正文（HTML）
	private String content;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			title = json.getString("title");
			subTitle = json.getString("subTitle");
			from = json.getString("from");
			// The createDateTime key is stored as time.
			time = json.getString("createDateTime");
			url = json.getString("url");
			content = json.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubTitle() {
		return subTitle;
	}

	public final String getFrom() {
		return from;
	}

	public final String getTime() {
		return time;
	}

	public final String getUrl() {
		return url;
	}

	public final String getContent() {
		return content;
	}
}
