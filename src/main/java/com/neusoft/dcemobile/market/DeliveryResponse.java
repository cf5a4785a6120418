/*
 * Parses a delivery summary reply into varietyId and a list of OrderInfo objects, one per element
 * of "list". Each element's keys are stored through OrderInfo setters with other names, so readers
 * of the list must go by the mapping in the loop.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交割情况 应答类
 *
 */
public final class DeliveryResponse extends BaseResponse {
	
	//品种ID
	private String varietyId;
	//交割列表
	private ArrayList items;
	@Override
	public final void parseJson(JSONObject jsonObject){
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			
			for (int i = 0; i < count; i ++) {
				OrderInfo order = new OrderInfo();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Mapping: contractId goes to orderId, deliveryAmt to orderPrice, deliveryDate to
				// orderStatus, and deliveryQty to orderTime.
				order.setOrderId(subJsonObj.getString("contractId"));
				order.setOrderPrice(subJsonObj.getString("deliveryAmt"));
				order.setOrderStatus(subJsonObj.getString("deliveryDate"));
				order.setOrderTime(subJsonObj.getString("deliveryQty"));
				items.add(order);
			}	
		}catch (JSONException e) {
			// Elements parsed before a missing key stay in items; the rest are skipped.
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
