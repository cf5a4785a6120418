/*
 * Reads the error code, message and two totals from a JSON response: matchTotQtySum becomes the
 * total volume and turnoverSum the total turnover, both kept as strings.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class TotalTurnover extends BaseResponse {

	private String totalVolume;
	
	private String totalTurnover;
	

	@Override
	public final void parseJson(JSONObject resp) {
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			// If matchTotQtySum is missing, neither total is set and both keep their earlier
			// values.
			totalVolume = resp.getString("matchTotQtySum");
			totalTurnover = resp.getString("turnoverSum");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final String getTotalVolume() {
		return totalVolume;
	}
	
	
	public final String getTotalTurnover() {
		return totalTurnover;
	}
}
