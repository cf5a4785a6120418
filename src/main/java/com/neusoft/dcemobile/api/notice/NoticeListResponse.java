/*
 * Parses the rlist, qlist and ylist arrays into one OrderBook whose bids, asks and trades lists
 * get a TimeRange per entry. Each entry's iid, title and createDateTime fill the TimeRange's type,
 * start time and end time. The three loops differ only in source array and target list.
 */
package com.neusoft.dcemobile.api.notice;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OrderBook;
import com.neusoft.dcemobile.model.TimeRange;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 通知列表
 */
public final class NoticeListResponse extends BaseResponse {
	
	public final OrderBook getGroup() {
		return group;
	}

	private OrderBook group;

	@Override
	public final void parseJson(JSONObject object) {
		
		try {

			// The OrderBook is built locally and stored in group only after all three arrays
			// parse; a missing array or entry key leaves group unchanged, null on a fresh object.
			OrderBook orderBook = new OrderBook();

			ArrayList<TimeRange> bids = new ArrayList<TimeRange>();
			ArrayList<TimeRange> asks = new ArrayList<TimeRange>();
			ArrayList<TimeRange> trades = new ArrayList<TimeRange>();

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

			// Arrays are read in the order rlist, qlist, ylist, so a missing qlist, for example,
			// stops parsing after bids is filled but before anything is stored.
			JSONArray jsbArray = object.getJSONArray("rlist");
			for (int j = 0; j < jsbArray.length(); j++) {
				TimeRange timeRange = new TimeRange();
				JSONObject item = jsbArray.getJSONObject(j);
				timeRange.setType(item.getString("iid"));
				timeRange.setStartTime(item.getString("title"));
				timeRange.setEndTime(item.getString("createDateTime"));
				bids.add(timeRange);
			}

			JSONArray jsqArray = object.getJSONArray("qlist");
			for (int k = 0; k < jsqArray.length(); k++) {
				TimeRange timeRange = new TimeRange();
				JSONObject item = jsqArray.getJSONObject(k);
				timeRange.setType(item.getString("iid"));
				timeRange.setStartTime(item.getString("title"));
				timeRange.setEndTime(item.getString("createDateTime"));
				asks.add(timeRange);
			}

			JSONArray jsyArray = object.getJSONArray("ylist");
			for (int l = 0; l < jsyArray.length(); l++) {
				TimeRange timeRange = new TimeRange();
				JSONObject item = jsyArray.getJSONObject(l);
				timeRange.setType(item.getString("iid"));
				timeRange.setStartTime(item.getString("title"));
				timeRange.setEndTime(item.getString("createDateTime"));
				trades.add(timeRange);
			}

			orderBook.setBids(bids);
			orderBook.setAsks(asks);
			orderBook.setTrades(trades);

			group = orderBook;

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
