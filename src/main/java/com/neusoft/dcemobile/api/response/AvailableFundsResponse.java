/*
 * Reads a funds reply into the inherited error code and message, plus two raw strings, avail and
 * remain, which stay null until parseJson succeeds.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class AvailableFundsResponse extends BaseResponse {
	private String remain;
	private String avail;

	@Override
	public final void parseJson(JSONObject json) {
		try {

			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			// avail is read before remain, so if only remain is missing, avail is still set.
			avail = json.getString("avail");
			remain = json.getString("remain");

	    } catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getRemain() {
		return remain;
	}

	public final String getAvail() {
		return avail;
	}

}
