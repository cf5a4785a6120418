/*
 * Reads one variety's monthly figures from a JSON response into a MonthlyStats object. These are
 * volume, turnover and open interest, each given as this month's value, the prior month's value
 * and a balance, all copied as strings with no arithmetic.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.MonthlyStats;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeStats extends BaseResponse {

	private MonthlyStats volume;
	
	private String varietyId;
	

	@Override
	public final void parseJson(JSONObject resp) {
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			varietyId = resp.getString("varietyId");
			// The new MonthlyStats is assigned before its fields are filled, so a missing key
			// leaves a partly filled object rather than the earlier one, while a missing varietyId
			// leaves volume untouched.
			volume = new MonthlyStats();
			volume.setThisMonthVolume(resp.getString("thismonthVolumn"));
			volume.setPriorVolume(resp.getString("monthLyVolumn"));
			volume.setVolumeBalance(resp.getString("volumnbalance"));
			volume.setThisMonthTurnover(resp.getString("thismonthTurnover"));
			volume.setPriorTurnover(resp.getString("monthLyTurnover"));
			volume.setTurnoverBalance(resp.getString("turnoverbalance"));
			volume.setThisMonthOpenInterest(resp.getString("thismonthOpeni"));
			volume.setPriorOpenInterest(resp.getString("monthLyOpeni"));
			volume.setOpenInterestBalance(resp.getString("openibalance"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final String getVarietyId() {
		return varietyId;
	}

	
	public final MonthlyStats getVolume() {
		return volume;
	}
}
