/*
 * Parses a trading date list reply into errCode, rspMsg and a list of plain date strings, taken
 * from each element's tradeDate key in array order.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询交易日列表 应答类
 *
 */
public final class TradeDateResponse extends BaseResponse {

	//日期列表
	private ArrayList tradeDates;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		tradeDates = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Strings are stored directly rather than in a model object. A missing tradeDate
				// ends the loop, and earlier dates are kept.
				tradeDates.add(subJsonObj.getString("tradeDate"));
			}
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public final ArrayList getTradeDates(){
		return tradeDates;
	}
}
