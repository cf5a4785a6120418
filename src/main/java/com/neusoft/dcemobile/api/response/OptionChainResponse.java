/*
 * Splits an option chain reply into two lists of OptionContract, read from the call and put arrays
 * and stored in a HashMap under the keys "call" and "put". Both loops copy the same nine string
 * fields per contract. Callers get the map from getOptionChain and must cast each list and each
 * element, since the collections are raw types.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OptionContract;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OptionChainResponse extends BaseResponse {
	private HashMap optionChain;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// The map is assigned to optionChain only after both arrays parse, so a reply whose
			// call array is fine but whose put array is missing leaves optionChain null on a fresh
			// object.
			HashMap result = new HashMap();

			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));

			JSONArray arr = json.getJSONArray("call");
			ArrayList temp = new ArrayList();
			for (int i = 0; i < arr.length(); i++) {
				OptionContract optionContract = new OptionContract();
				JSONObject o = arr.getJSONObject(i);
				optionContract.setContractId(o.getString("contractId"));
				optionContract.setStrikePrice(o.getString("strikePrice"));
				optionContract.setUnit(o.getString("unit"));
				optionContract.setTick(o.getString("tick"));
				optionContract.setMaxHand(o.getString("maxHand"));
				optionContract.setMinHand(o.getString("minHand"));
				optionContract.setRiseLimit(o.getString("riseLimit"));
				optionContract.setFallLimit(o.getString("fallLimit"));
				optionContract.setRefPrice(o.getString("refPrice"));
				temp.add(optionContract);
			}
			result.put("call", temp);

			// arr is reused for the put array, while temp1 is a new list, so the two sides never
			// share a list.
			arr = json.getJSONArray("put");
			ArrayList temp1 = new ArrayList();
			for (int i = 0; i < arr.length(); i++) {
				OptionContract optionContract = new OptionContract();
				JSONObject o = arr.getJSONObject(i);
				optionContract.setContractId(o.getString("contractId"));
				optionContract.setStrikePrice(o.getString("strikePrice"));
				optionContract.setUnit(o.getString("unit"));
				optionContract.setTick(o.getString("tick"));
				optionContract.setMaxHand(o.getString("maxHand"));
				optionContract.setMinHand(o.getString("minHand"));
				optionContract.setRiseLimit(o.getString("riseLimit"));
				optionContract.setFallLimit(o.getString("fallLimit"));
				optionContract.setRefPrice(o.getString("refPrice"));
				temp1.add(optionContract);
			}
			result.put("put", temp1);

			optionChain = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final HashMap getOptionChain() {
		return optionChain;
	}

}
