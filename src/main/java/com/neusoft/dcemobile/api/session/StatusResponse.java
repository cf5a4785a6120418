/*
 * Reads status and desc after the inherited error code and message; keys are read in that order
 * and the first missing one stops parsing, leaving later fields unset.
 */
package com.neusoft.dcemobile.api.session;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse extends BaseResponse {

	private String status;

	private String desc;

	public final String getDesc() {
		return desc;
	}

	public final String getStatus() {
		return status;
	}

	@Override
	public final void parseJson(JSONObject object) {
		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			status = object.getString("status");
			desc = object.getString("desc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
