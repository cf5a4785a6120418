/*
 * Builds a list of ContractInfo objects from the reply's list array, one per element, copying
 * thirteen string fields of each into the matching setters. The list is a raw type, so callers
 * must cast each element to ContractInfo.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContractListResponse extends BaseResponse {
	private ArrayList contracts;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// Elements collect in a local list and are published to contracts only after the loop
			// ends. A missing key in any element therefore leaves contracts null, or as it was,
			// rather than half filled; an empty array yields an empty list.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				ContractInfo contract = new ContractInfo();
				JSONObject o = arr.getJSONObject(i);
				contract.setContractId(o.getString("contractId"));
				contract.setClearPrice(o.getString("clearPrice"));
				contract.setTick(o.getString("tick"));
				contract.setRefPrice(o.getString("refPrice"));
				contract.setSpecNewBuy(o.getString("specNewBuy"));
				contract.setSpecNewSell(o.getString("specNewSell"));
				contract.setHedgeNewBuy(o.getString("hedgeNewBuy"));
				contract.setHedgeNewSell(o.getString("hedgeNewSell"));
				contract.setUnit(o.getString("unit"));
				contract.setRiseLimit(o.getString("riseLimit"));
				contract.setFallLimit(o.getString("fallLimit"));
				contract.setMaxHand(o.getString("maxHand"));
				contract.setMinHand(o.getString("minHand"));
				result.add(contract);
			}
			contracts = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getContracts() {
		return contracts;
	}

}
