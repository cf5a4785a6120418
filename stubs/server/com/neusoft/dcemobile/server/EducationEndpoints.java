package com.neusoft.dcemobile.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：投资者教育：视频、学堂资料、法规、联系方式、文章详情
 * 数据：education.json 的 items，type "1" 视频、"2" 学堂资料、"3" 入市指南、"4" 期货法规、"5" 业务联系
 */
final class EducationEndpoints {

	/** 列表项的键（DocumentListResponse 全部读取） */
	static final String[] DOCUMENT_KEYS = { "iid", "picPath", "title", "createDateTime", "pdfUrl", "pdfCount",
			"videoPath", "extAbstract" };

	private EducationEndpoints() {
	}

	static void register(DceServer server) {
		// 视频（type 1）或资料、法规（type 2、4）：按 type 和 cid（若有）筛选，按 page、size 分页
		server.endpoints.put("getPdfAndVideoList.do", params -> {
			JSONArray items = DceServer.page(DceServer.filter(DceServer.filter(server.data("education")
					.getJSONArray("items"), "type", params.get("type")), "cid", params.get("cid")), params);
			JSONArray list = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				JSONObject entry = new JSONObject();
				for (String key : DOCUMENT_KEYS) {
					entry.put(key, items.getJSONObject(i).getString(key));
				}
				list.put(entry);
			}
			return DceServer.ok().put("list", list);
		});
		// 首页列表：rlist 入市指南，qlist 期货法规，ylist 业务联系
		server.endpoints.put("getInfoForEduList.do", params -> {
			JSONArray items = server.data("education").getJSONArray("items");
			return DceServer.ok().put("rlist", titles(DceServer.filter(items, "type", "3")))
					.put("qlist", titles(DceServer.filter(items, "type", "4")))
					.put("ylist", titles(DceServer.filter(items, "type", "5")));
		});
		// 文章、视频、资料的详情
		server.endpoints.put("getEduInfoDetail.do", params -> {
			JSONArray items = DceServer.filter(server.data("education").getJSONArray("items"), "iid", params.get("iid"));
			if (params.get("iid") == null || items.length() == 0) {
				return DceServer.error("1", "没有该信息");
			}
			JSONObject item = items.getJSONObject(0);
			return DceServer.ok().put("title", item.getString("title"))
					.put("createDateTime", item.getString("createDateTime")).put("content", item.getString("content"));
		});
	}

	private static JSONArray titles(JSONArray items) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			list.put(new JSONObject().put("iid", item.getString("iid")).put("title", item.getString("title"))
					.put("createDateTime", item.getString("createDateTime")));
		}
		return list;
	}
}
