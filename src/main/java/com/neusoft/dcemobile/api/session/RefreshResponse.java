/*
 * Reads refreshTime from the refershTime key, then role and timeOut, after the inherited error
 * code and message; the first missing key ends parsing with only a logged trace, leaving the rest
 * unset.
 */
package com.neusoft.dcemobile.api.session;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class RefreshResponse extends BaseResponse {

	private String refreshTime;

	private String role;

	private String timeOut;
	
	public final String getRefreshTime() {
		return refreshTime;
	}
	
	public final String getTimeOut() {
		return timeOut;
	}

	@Override
	public final void parseJson(JSONObject object) {

		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			refreshTime = object.getString("refershTime");
			role = object.getString("role");
			timeOut = object.getString("timeOut");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
