/*
 * Parses a margin rule reply, whose fields all sit at the top level with no list, into a single
 * ContractDetail. Each JSON key is stored through a ContractDetail setter with a different name.
 * Values read back through getRule must therefore be matched by this mapping, not by the getter
 * names.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询保证金规则 应答类 
 *
 */
public final class MarginRuleResponse extends BaseResponse {
	
	//品种ID
	private String varietyId;

	//保证金规则
	private ContractDetail rule;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		
		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg")); 
			varietyId = jsonObject.getString("varietyId");
			// rule is created only after errCode, rspMsg and varietyId have parsed. If one of
			// those keys is missing, rule keeps its earlier value, which is null on the first
			// call.
			rule = new ContractDetail();
			// Keys map in order, for example "name" to contractId, "dailyMargin" to contractName,
			// "fee" to lowerLimit and "maxhand" to multiplier. A missing key leaves every later
			// setter in this block uncalled.
			rule.setContractId(jsonObject.getString("name"));
			rule.setContractName(jsonObject.getString("dailyMargin"));
			rule.setUnderlying(jsonObject.getString("onMarRFRange"));
			rule.setDeliveryMonth(jsonObject.getString("newInMarRFRange"));
			rule.setOpenPrice(jsonObject.getString("deliveryRFRange"));
			rule.setClosePrice(jsonObject.getString("tradeMarginN"));
			rule.setHighPrice(jsonObject.getString("clearMarginN"));
			rule.setLowPrice(jsonObject.getString("rFRangeN"));
			rule.setSettlePrice(jsonObject.getString("tradeMarginN1"));
			rule.setPreSettlePrice(jsonObject.getString("clearMarginN1"));
			rule.setVolume(jsonObject.getString("rFRangeN1"));
			rule.setOpenInterest(jsonObject.getString("tradeMarginN2"));
			rule.setUpperLimit(jsonObject.getString("rFRangeN2"));
			rule.setLowerLimit(jsonObject.getString("fee"));
			rule.setMarginRate(jsonObject.getString("openOffsetFee"));
			rule.setTickSize(jsonObject.getString("deliveryFee"));
			rule.setMultiplier(jsonObject.getString("maxhand"));
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final String getVarietyId(){
		return varietyId;
	}
	public final ContractDetail getRule(){
		return rule;
	}
}
