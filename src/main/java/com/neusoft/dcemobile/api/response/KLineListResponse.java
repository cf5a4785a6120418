/*
 * Converts the list array of a bar reply into QuoteBar objects, one per element in order, with
 * prices, volume and open interest turned into floats.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.QuoteBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLineListResponse extends BaseResponse {
	private ArrayList klines;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			
			for (int i = 0; i < arr.length() ; i ++  ) {
				QuoteBar quoteBar = new QuoteBar();
				JSONObject o = arr.getJSONObject(i);				
				String date = o.getString("date");
				quoteBar.setDate(date);				
				// The short date drops the first four characters, so an eight-character value
				// keeps its last four; a value under four characters throws
				// StringIndexOutOfBoundsException.
				quoteBar.setShortDate(date.substring(4));
                // Float.valueOf throws NumberFormatException on a non-numeric string, which the
                // JSONException catch does not handle, so it passes out of parseJson to the
                // caller.
                quoteBar.setInventory(Float.valueOf(o.getString("openInterest")));
                quoteBar.setVolume(Float.valueOf(o.getString("matchTotQty")));
				quoteBar.setOpen(Float.valueOf(o.getString("openPrice")));
				quoteBar.setClose(Float.valueOf(o.getString("closePrice")));
				quoteBar.setHigh(Float.valueOf(o.getString("highPrice")));
				quoteBar.setLow(Float.valueOf(o.getString("lowPrice")));
				result.add(quoteBar);
			}
			klines = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getKLines() {
		return klines;
	}

}
