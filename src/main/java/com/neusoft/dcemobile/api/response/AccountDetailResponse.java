/*
 * Turns one account-detail JSON object into seventeen string fields, plus the error code and
 * response message held by the base response. parseJson must run before any getter, since each
 * field stays null until it is filled. Values are kept as the raw strings the server sent, with no
 * numeric conversion.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountDetailResponse extends BaseResponse {
	private String sellPremium;
	private String buyPremium;
	private String frozenPremium;
	private String lastRemain;
	private String buyFrozen;
	private String sellFrozen;
	private String frozenPrice;
	private String buyMargin;
	private String sellMargin;
	private String margin;
	private String offsetProfit;
	private String moneyIn;
	private String moneyOut;
	private String initMargin;
	private String avail;
	private String riskRate;
	private String remain;

	@Override
	public final void parseJson(JSONObject json) {
		try {

			// errCode and rspMsg are read first, so a reply lacking errCode leaves every field
			// unset.
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			lastRemain = json.getString("lastRemain");
			buyFrozen = json.getString("buyFrozen");
			sellFrozen = json.getString("sellFrozen");
			frozenPrice = json.getString("frozenPrice");
			buyMargin = json.getString("buyMargin");
			sellMargin = json.getString("sellMargin");
			margin = json.getString("margin");
			offsetProfit = json.getString("offsetProfit");
			moneyIn = json.getString("moneyIn");
			moneyOut = json.getString("moneyOut");
			initMargin = json.getString("initMargin");
			avail = json.getString("avail");
			riskRate = json.getString("riskRate");
			remain = json.getString("remain");
			sellPremium = json.getString("sellPremium");
			buyPremium = json.getString("buyPremium");
			frozenPremium = json.getString("frozenPremium");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getSellPremium() {
		return sellPremium;
	}

	public final String getBuyPremium() {
		return buyPremium;
	}

	public final String getFrozenPremium() {
		return frozenPremium;
	}

	public final String getRemain() {
		return remain;
	}

	public final String getLastRemain() {
		return lastRemain;
	}

	public final String getBuyFrozen() {
		return buyFrozen;
	}

	public final String getSellFrozen() {
		return sellFrozen;
	}

	public final String getFrozenPrice() {
		return frozenPrice;
	}

	public final String getBuyMargin() {
		return buyMargin;
	}

	public final String getSellMargin() {
		return sellMargin;
	}

	public final String getMargin() {
		return margin;
	}

	public final String getOffsetProfit() {
		return offsetProfit;
	}

	public final String getMoneyIn() {
		return moneyIn;
	}

	public final String getMoneyOut() {
		return moneyOut;
	}

	public final String getAvail() {
		return avail;
	}

	public final String getRiskRate() {
		return riskRate;
	}

}
