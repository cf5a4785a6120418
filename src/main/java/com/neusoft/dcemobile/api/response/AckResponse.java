/*
 * Parses an acknowledgement reply into the inherited errCode and rspMsg; a missing key is printed
 * as a JSONException and otherwise ignored.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class AckResponse extends BaseResponse {
	
	@Override
	public final void parseJson(JSONObject json) {
		try {

			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
