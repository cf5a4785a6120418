/*
 * Parses a member volume/open-interest ranking reply into varietyId and a list of MemberAmount
 * rows in array order. Each row copies amt, amtRatio, memberId, memberName, num, qty and qtyRatio
 * as the server's strings.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.MemberAmount;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情-会员成交量/持仓排名 应答类
 *
 */
public final class MemberAmountResponse extends BaseResponse {
	
	//品种ID
	private String varietyId;
	//成交量/持仓排名列表
	private ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		// A new list is made on each call. An empty "list" array yields an empty, non-null list.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			
			for (int i = 0; i < count; i ++) {
				MemberAmount memberAmount = new MemberAmount();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// getString throws on an absent key, so a row missing any of these seven keys is
				// dropped along with every row after it.
				memberAmount.setAmt(subJsonObj.getString("amt"));
				memberAmount.setAmtRatio(subJsonObj.getString("amtRatio"));
				memberAmount.setMemberId(subJsonObj.getString("memberId"));
				memberAmount.setMemberName(subJsonObj.getString("memberName"));
				memberAmount.setNum(subJsonObj.getString("num"));
				memberAmount.setQty(subJsonObj.getString("qty"));
				memberAmount.setQtyRatio(subJsonObj.getString("qtyRatio"));
				items.add(memberAmount);
			}	
		}catch (JSONException e) {
			// The exception is printed and not rethrown, so callers see a normal return.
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
