/*
 * Reads a single notice's title, creation time and content, plus the inherited error code and
 * message, from a response JSON object.
 */
package com.neusoft.dcemobile.api.notice;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 通知详细
 */
public final class NoticeDetailResponse extends BaseResponse {

	public final String getTitle() {
		return title;
	}

	public final String getCreateDateTime() {
		return createDateTime;
	}

	public final String getContent() {
		return content;
	}

	private String title;
	private String createDateTime;
	private String content;

	@Override
	public final void parseJson(JSONObject object) {
		// The first missing key ends parsing with only a logged trace; a missing title, for
		// example, leaves all three notice fields unset.
		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			title = object.getString("title");
			createDateTime = object.getString("createDateTime");
			content = object.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
