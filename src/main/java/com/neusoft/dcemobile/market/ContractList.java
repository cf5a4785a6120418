/*
 * Parses a JSON list of contracts into OptionQuote objects that hold only an id and a name, then
 * splits them by name. Entries named exactly "-" go to dashContracts and all others go to
 * contracts, each list keeping response order.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OptionQuote;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContractList extends BaseResponse {

	private ArrayList contracts;
	
	private ArrayList dashContracts;
	

	@Override
	public final void parseJson(JSONObject resp) {
		// Both lists are replaced before parsing, so after a JSONException they hold the entries
		// read before the failing one rather than null.
		contracts = new ArrayList();
		dashContracts = new ArrayList();
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			JSONArray array = resp.getJSONArray("list");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				OptionQuote c = new OptionQuote();
				JSONObject object = array.getJSONObject(i);
				c.setContractId(object.getString("contractId"));
				c.setContractName(object.getString("contractName"));
				// For example, names "-", "m2405", "-" put two entries in dashContracts and one in
				// contracts.
				if ("-".equals(object.getString("contractName"))) {
					dashContracts.add(c);
				} else {
					contracts.add(c);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final ArrayList getDashContracts() {
		return dashContracts;
	}
	
	
	public final ArrayList getContracts() {
		return contracts;
	}
}
