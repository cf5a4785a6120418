/*
 * Parses historical statistics replies where the type argument selects which fields each row
 * carries: 1 volume, 2 turnover, 3 open interest, 4 price. Every row gets contractId, and the
 * chosen type then fills six or seven more fields of a QuoteMultiItem. parseByType is a separate
 * entry point rather than parseJson, so callers must pass the type that matches the reply they
 * requested.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.QuoteMultiItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史统计数据 应答类
 * 包含成交量、成交额、持仓量、价格历史统计数据
 *
 */
public final class StatisticsResponse extends BaseResponse {

	//品种ID
	private String varietyId;
	
	//列表
	private ArrayList items;
	
	/**
	 * 按统计类型解析：1成交量 2成交额 3持仓量 4价格
	 */
	public final void parseByType(JSONObject jsonObject, String type){
		// Reset on each call, so items reflect only the latest reply and type.
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				QuoteMultiItem multi = new QuoteMultiItem();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				multi.setContractId(subJsonObj.getString("contractId"));
				
				// type is parsed once per row. A non-numeric type throws NumberFormatException,
				// which the JSONException handler does not catch, while an empty list never parses
				// it. A type such as "5" falls to the default case and yields rows holding only
				// contractId.
				switch (Integer.parseInt(type)) {
				case 1:
					multi.setSumAmount(subJsonObj.getString("sumAmount"));
					multi.setMaxAmount(subJsonObj.getString("maxAmount"));
					multi.setMaxAmountDate(subJsonObj.getString("maxAmountDate"));
					multi.setMinAmount(subJsonObj.getString("minAmount"));
					multi.setMinAmountDate(subJsonObj.getString("minAmountDate"));
					multi.setAvgAmount(subJsonObj.getString("avgAmount"));
					break;
				case 2:
					multi.setSumTurnover(subJsonObj.getString("sumTurnover"));
					multi.setMaxTurnover(subJsonObj.getString("maxTurnover"));
					multi.setMaxTurnoverDate(subJsonObj.getString("maxTurnoverDate"));
					multi.setMinTurnover(subJsonObj.getString("minTurnover"));
					multi.setMinTurnoverDate(subJsonObj.getString("minTurnoverDate"));
					multi.setAvgTurnover(subJsonObj.getString("avgTurnover"));
					break;
				case 3:
					multi.setSumOpeni(subJsonObj.getString("sumOpeni"));
					multi.setMaxOpeni(subJsonObj.getString("maxOpeni"));
					multi.setMaxOpeniDate(subJsonObj.getString("maxOpeniDate"));
					multi.setMinOpeni(subJsonObj.getString("minOpeni"));
					multi.setMinOpeniDate(subJsonObj.getString("minOpeniDate"));
					multi.setAvgOpeni(subJsonObj.getString("avgOpeni"));
					break;
				// Price rows fill seven fields, including clearPrice, where the other types fill
				// six.
				case 4:
					multi.setOpen(subJsonObj.getString("open"));
					multi.setClose(subJsonObj.getString("close"));
					multi.setHigh(subJsonObj.getString("high"));
					multi.setHighDate(subJsonObj.getString("highDate"));
					multi.setLow(subJsonObj.getString("low"));
					multi.setLowDate(subJsonObj.getString("lowDate"));
					multi.setClearPrice(subJsonObj.getString("clearPrice"));
					break;
					default:
						break;
				}
				items.add(multi);
			}	
			
		}catch (JSONException e) {
			// Rows added before a missing key remain; the error is printed and the method returns
			// normally.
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
