/*
 * Parses an arbitrage contract reply into errCode, rspMsg, varietyId and a list of ArbiContract
 * objects. There is one object per element of the JSON array "list", and each reads four string
 * fields. Call parseJson before the getters, which return null until then.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ArbiContract;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套利合约情况 应答类
 *
 */
public final class ArbiContractResponse extends BaseResponse {
	//品种ID
	private String varietyId;
	//套利列表
	ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		// The list is replaced on each call, so parsing again discards earlier items.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			
			for (int i = 0; i < count; i ++) {
				ArbiContract arbi = new ArbiContract();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				arbi.setArbiContractId(subJsonObj.getString("arbiContractId"));
				arbi.setMaxHand(subJsonObj.getString("maxHand"));
				arbi.setMinHand(subJsonObj.getString("minHand"));
				arbi.setTick(subJsonObj.getString("tick"));
				items.add(arbi);
			}	
		}catch (JSONException e) {
			// Any missing key stops parsing at that point. Fields and items already set are kept,
			// the rest stay at their defaults, and the error is only printed.
			e.printStackTrace();
		}
	}
	
	public final String getVarietyId(){
		return varietyId;
	}
	public final ArrayList getItems(){
		return items;
	}
}
