/*
 * Reads a single order status reply into two strings, status and statusId, alongside the inherited
 * error code and message.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderStatusResponse extends BaseResponse {
	private String statusId;
	private String status;

	@Override
	public final void parseJson(JSONObject json) {
		try {

			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			// status is read before statusId, so a reply missing only statusId still sets status.
			status = json.getString("status");
			statusId = json.getString("statusId");

        } catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getStatusId() {
		return statusId;
	}

	public final String getStatus() {
		return status;
	}

}
