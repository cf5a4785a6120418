/*
 * Reads errCode, rspMsg and content from a response JSON object; a missing key ends parsing at
 * that key, is only logged, and leaves the later fields unset.
 */
package com.neusoft.dcemobile.api.banner;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 内容响应
 */
public final class ContentResponse extends BaseResponse {

	public final String getContent() {
		return content;
	}

	private String content;

	@Override
	public final void parseJson(JSONObject object) {
		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			content = object.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
