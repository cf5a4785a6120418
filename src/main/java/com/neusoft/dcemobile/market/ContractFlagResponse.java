/*
 * Parses a contract flag reply into errCode, rspMsg and a list of ContractFlag objects. Each
 * object holds contractId, mwFlag and mwValue from one element of "list". Unlike the other replies
 * here, it reads no varietyId.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractFlag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合约标识情况 应答类
 *
 */
public final class ContractFlagResponse extends BaseResponse {
	
	//标识列表
	ArrayList flags;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		// A fresh list is made on each call. If "list" is missing, the list stays empty even
		// though errCode and rspMsg are already set.
		flags = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				ContractFlag cf = new ContractFlag();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				cf.setContractId(subJsonObj.getString("contractId"));
				cf.setMwFlag(subJsonObj.getString("mwFlag"));
				cf.setMwValue(subJsonObj.getString("mwValue"));
				flags.add(cf);
			}	
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public final ArrayList getFlags(){
		return flags;
	}
}
