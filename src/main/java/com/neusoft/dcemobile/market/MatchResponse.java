/*
 * Parses a delivery matching reply into varietyId plus one PositionDetail per element of "list".
 * Each row carries the contract, the match date, the buyer's and seller's member and client ids,
 * the quantity and the price, all as strings. Parsing runs top to bottom and stops at the first
 * JSONException.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.PositionDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询交割配对 应答类
 * 
 *
 */
public final class MatchResponse extends BaseResponse {
	
	//品种ID
	private String varietyId;
	//详情列表
	private ArrayList items;
	@Override
	public final void parseJson(JSONObject jsonObject){
		// The list is replaced before parsing, so repeated calls never mix rows from different
		// replies.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			
			for (int i = 0; i < count; i ++) {
				PositionDetail prows = new PositionDetail();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// All eight keys must exist. A row missing one is not added, and rows after it are
				// never read.
				prows.setContractId(subJsonObj.getString("contractId"));
				prows.setMatchDate(subJsonObj.getString("matchDate"));
				prows.setBuyMemberId(subJsonObj.getString("buyMemberId"));
				prows.setBuyClientId(subJsonObj.getString("buyClientId"));
				prows.setDeliveryQty(subJsonObj.getString("deliveryQty"));
				prows.setSellMemberId(subJsonObj.getString("sellMemberId"));
				prows.setSellClientId(subJsonObj.getString("sellClientId"));
				prows.setDeliveryPrice(subJsonObj.getString("deliveryPrice"));
				items.add(prows);
			}	
			
		}catch (JSONException e) {
			// The failure is only printed, and the rows collected so far remain available.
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
