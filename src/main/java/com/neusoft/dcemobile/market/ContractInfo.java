/*
 * Turns one JSON response into an ordered list of label/value pairs describing a product's
 * contract terms, along with its error code, message and variety id. The caller supplies the
 * labels in fields, and parseJsonWithFields pairs fields[i] with the i-th of sixteen fixed JSON
 * keys, from vName through stockExchange, so the labels must be given in that same order. A
 * JSONException is printed rather than thrown, so callers read the outcome through the two
 * getters.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.KeyValuePair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContractInfo extends BaseResponse {

	/**
	 * Holds KeyValuePair entries, and stays null until a parse reads every one of the sixteen
	 * keys.
	 */
	private ArrayList contracts;
	
	private String varietyId;
	

	@Override
	public final void parseJsonWithFields(JSONObject resp, String[] fields) {
		try {
			// The pairs are built in a local list and handed to contracts only after all sixteen
			// reads succeed, so a missing key leaves contracts at its earlier value instead of a
			// partial list.
			ArrayList infos = new ArrayList();
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			varietyId = resp.getString("varietyId");
			KeyValuePair pair = new KeyValuePair();
			// fields needs at least sixteen entries; a shorter array throws
			// ArrayIndexOutOfBoundsException, which the JSONException handler does not catch.
			pair.setKey(fields[0]);
			pair.setValue(resp.getString("vName"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[1]);
			pair.setValue(resp.getString("tradingUnit"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[2]);
			pair.setValue(resp.getString("priceQut"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[3]);
			pair.setValue(resp.getString("tickSize"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[4]);
			pair.setValue(resp.getString("dailyPriceLimit"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[5]);
			pair.setValue(resp.getString("contractMonths"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[6]);
			pair.setValue(resp.getString("tradingHours"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[7]);
			pair.setValue(resp.getString("lastTradingDay"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[8]);
			pair.setValue(resp.getString("lastDeliveryDay"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[9]);
			pair.setValue(resp.getString("deliverableGrades"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[10]);
			pair.setValue(resp.getString("deliveryLocation"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[11]);
			pair.setValue(resp.getString("tradingMargin"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[12]);
			pair.setValue(resp.getString("tradingFee"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[13]);
			pair.setValue(resp.getString("deliveryForm"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[14]);
			pair.setValue(resp.getString("tickerSymbol"));
			infos.add(pair);
			pair = new KeyValuePair();
			pair.setKey(fields[15]);
			pair.setValue(resp.getString("stockExchange"));
			infos.add(pair);
			contracts = infos;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final String getVarietyId() {
		return varietyId;
	}

	
	public final ArrayList getContracts() {
		return contracts;
	}
}
