/*
 * Reads only errCode and rspMsg; if errCode is missing, neither field is set and the exception is
 * only logged.
 */
package com.neusoft.dcemobile.api.session;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单响应实现类，解析只有错误编码和消息的响应信息
 *
 */
public final class SimpleResponse extends BaseResponse {

	@Override
	public final void parseJson(JSONObject object) {

		try {

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
