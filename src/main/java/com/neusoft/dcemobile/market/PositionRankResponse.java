/*
 * Parses a position ranking reply into varietyId and a list of FuturesRow objects, one per element
 * of "list". Each row copies num, abbr, and the total, buy and sell quantities together with their
 * qtySub, buySub and sellSub companions, all as strings.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.FuturesRow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询持仓排名 应答类
 *
 */
public final class PositionRankResponse extends BaseResponse {

	//品种ID
	private String varietyId;
	//持仓排名列表
	private ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		// Reset first, so a call that fails early still leaves an empty list rather than the
		// previous one.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			
			//交易信息
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				FuturesRow row = new FuturesRow();
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Rows are added only after all eight fields are read, so a partially read row
				// never enters the list.
				row.setNum(subJsonObj.getString("num"));
				row.setAbbr(subJsonObj.getString("abbr"));
				row.setQty(subJsonObj.getString("qty"));
				row.setQtySub(subJsonObj.getString("qtySub"));
				row.setBuyQty(subJsonObj.getString("buyQty"));
				row.setBuySub(subJsonObj.getString("buySub"));
				row.setSellQty(subJsonObj.getString("sellQty"));
				row.setSellSub(subJsonObj.getString("sellSub"));
				items.add(row);
			}	
			
		}catch (JSONException e) {
			// Printed only; parsing stops at the failing row.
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
