/*
 * Parses a latest-trades reply into varietyId and a list of AccountInfo objects, one per element
 * of "list", using that class to hold four strings.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.AccountInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最新成交 应答类
 *
 */
public final class TradeDetailResponse extends BaseResponse {

	//品种ID
	private String varietyId;
	//report列表
	private ArrayList trades;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		
		trades = new ArrayList();

		try {
			
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			
			//交易信息
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				AccountInfo accountInfo = new AccountInfo();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Mapping: tradeDate goes to accountNo, contractId to accountName, direction to
				// bankName, and times to branch. Readers of getTrades must call the matching
				// getters by this mapping.
				accountInfo.setAccountNo(subJsonObj.getString("tradeDate"));
				accountInfo.setAccountName(subJsonObj.getString("contractId"));
				accountInfo.setBankName(subJsonObj.getString("direction"));
				accountInfo.setBranch(subJsonObj.getString("times"));
				
				trades.add(accountInfo);
			}	
			
		}catch (JSONException e) {
			// Trades parsed before the failing element stay in the list.
			e.printStackTrace();
		}
	}
	public final String getVarietyId(){
		return varietyId;
	}
	public final ArrayList getTrades(){
		return trades;
	}
}
