/*
 * Parses a delivery detail reply. errCode, rspMsg and varietyId come from the top level. Then one
 * DeliveryItem is built per element of "list", with month, quantity, flags, quality, address and
 * contact fields copied as strings without conversion.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.DeliveryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情-交割详情 应答类
 *
 */
public final class DeliveryInfoResponse extends BaseResponse {

	//品种ID
	private String varietyId;
	//交割详情列表
	private ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		// The list is reset before anything is read, so getItems never returns items from an
		// earlier call.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			
			for (int i = 0; i < count; i ++) {
				DeliveryItem item = new DeliveryItem();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Every key is required: getString throws JSONException on an absent key, so one
				// incomplete element ends the loop and neither it nor any later element is added.
				item.setDelivMonth(subJsonObj.getString("delivMonth"));
				item.setQty(subJsonObj.getString("qty"));
				item.setBsFlag(subJsonObj.getString("bsFlag"));
				item.setIfWbill(subJsonObj.getString("ifWbill"));
				item.setQuality(subJsonObj.getString("quality"));
				item.setAddress(subJsonObj.getString("address"));
				item.setContactMan(subJsonObj.getString("contactMan"));
				item.setContactWay(subJsonObj.getString("contactWay"));
				items.add(item);
			}	
		}catch (JSONException e) {
			// The error is printed and swallowed, and parseJson returns normally either way.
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
