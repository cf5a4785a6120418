/*
 * Parses ranking data into ReportSection objects, one per entry of list, each holding BidAskPair
 * rows built from that entry's rkList. A section's title, subtitle and date come from subTitle,
 * title1 and title2; a row's bid code comes from name, and bid name, ask code and ask name from
 * score, yield and sharp.
 */
package com.neusoft.dcemobile.api.ranking;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.BidAskPair;
import com.neusoft.dcemobile.model.ReportSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankListResponse extends BaseResponse {

	private ArrayList rankList;
	
	private String nowDate;

	public final String getNowDate() {
		return nowDate;
	}

	public final ArrayList getRankList() {
		return rankList;
	}

	@Override
	public final void parseJson(JSONObject object) {

		try {

			// rankList is replaced only when every section and row parses, though nowDate may
			// already be set when a later key turns out missing.
			ArrayList jsonList = new ArrayList();

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			// nowDate, title3, score, yield and sharp are optional: each is read only when
			// present, so an absent one leaves its field unset instead of ending the parse.
			if (object.has("nowDate")) {
				nowDate = object.getString("nowDate");
			}

			JSONArray rankArray = object.getJSONArray("list");

			for (int i = 0; i < rankArray.length(); i++) {

				ReportSection report = new ReportSection();
				JSONObject node = rankArray.getJSONObject(i);
				report.setTitle(node.getString("subTitle"));
				report.setSubtitle(node.getString("title1"));
				report.setDate(node.getString("title2"));
				if (node.has("title3")) {
					report.setSummary(node.getString("title3"));
				}
				JSONArray dataArray = node.getJSONArray("rkList");
				ArrayList<BidAskPair> elements = new ArrayList<BidAskPair>();
				for (int j = 0; j < dataArray.length(); j++) {
					BidAskPair bidAskPair = new BidAskPair();
					JSONObject item = dataArray.getJSONObject(j);
					bidAskPair.setBidCode(item.getString("name"));
					if (item.has("score")) {
						bidAskPair.setBidName(item.getString("score"));
					}
					if (item.has("yield")) {
						bidAskPair.setAskCode(item.getString("yield"));
					}
					if (item.has("sharp")) {
						bidAskPair.setAskName(item.getString("sharp"));
					}
					elements.add(bidAskPair);
				}

				report.setItems(elements);
				jsonList.add(report);
			}

			rankList = jsonList;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
