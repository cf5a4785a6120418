/*
 * Response model for contract information. parseJson copies the error code and message into the
 * base response, then reads eight contract fields from JSON keys whose names differ from the
 * getters. All reads run in order inside one try block, so a missing key stops parsing there,
 * leaves that field and the later ones unset, and only prints the exception.
 */
package com.neusoft.dcemobile.api.market.quota;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合约信息 应答类
 *
 */
public final class ContractInfoModel extends BaseResponse {
	//品种代码
	private String varietyCode;
	//品种名称
	private String varietyName;
	//合约代码
	private String contractCode;
	//交易单位
	private String tradingUnit;
	//最小变动价位
	private String minPriceChange;
	//开始交易日
	private String startTradeDate;
	//最后交易日
	private String endTradeDate;
	//最后交割日
	private String lastDeliveryDate;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			varietyCode = json.getString("varietyId");
			varietyName = json.getString("vName");
			contractCode = json.getString("contractId");
			tradingUnit = json.getString("tradingUnit");
			// tickSize is stored as the minimum price change, and firstTradingDay, lastTradingDay
			// and lastDeliveryDay fill the start, end and last delivery dates.
			minPriceChange = json.getString("tickSize");
			startTradeDate = json.getString("firstTradingDay");
			endTradeDate = json.getString("lastTradingDay");
			lastDeliveryDate = json.getString("lastDeliveryDay");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getVarietyCode() {
		return varietyCode;
	}

	public final String getVarietyName() {
		return varietyName;
	}

	public final String getContractCode() {
		return contractCode;
	}

	public final String getTradingUnit() {
		return tradingUnit;
	}

	public final String getMinPriceChange() {
		return minPriceChange;
	}

	public final String getStartTradeDate() {
		return startTradeDate;
	}

	public final String getEndTradeDate() {
		return endTradeDate;
	}

	public final String getLastDeliveryDate() {
		return lastDeliveryDate;
	}
}
