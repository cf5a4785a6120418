package com.neusoft.dcemobile.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：交易所信息：资讯列表和详情、月报、地图（会员单位、交割库）
 * 数据：news.json 的 items（cid 为栏目号（AppConfig）或品种号；缺少的键回 "null"，图片路径回 ""），
 * maps.json 的 groups（"0" 会员单位，"1" 交割仓库；网址、电话为 "-" 表示无）
 */
final class InfoEndpoints {

	private InfoEndpoints() {
	}

	static void register(DceServer server) {
		// 资讯列表：按 cid 和 type（若有）筛选，按 page、size 分页
		server.endpoints.put("getInfoList.do", params -> {
			JSONArray items = DceServer.page(DceServer.filter(DceServer.filter(server.data("news").getJSONArray("items"),
					"cid", params.get("cid")), "type", params.get("type")), params);
			JSONArray list = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				list.put(new JSONObject().put("iid", item.getString("id")).put("title", item.getString("title"))
						.put("picPath", item.optString("picPath")).put("content", item.optString("content", "null"))
						.put("createDateTime", item.optString("date", "null"))
						.put("extAbstract", item.optString("abstract", "null"))
						.put("pdfUrl", item.optString("pdfUrl", "null")).put("pdfCount", item.optString("pdfCount", "null")));
			}
			return DceServer.ok().put("list", list);
		});
		// 资讯详情
		server.endpoints.put("getInfoDetail.do", params -> {
			JSONArray items = DceServer.filter(server.data("news").getJSONArray("items"), "id", params.get("iid"));
			if (params.get("iid") == null || items.length() == 0) {
				return DceServer.error("1", "没有该信息");
			}
			JSONObject item = items.getJSONObject(0);
			return DceServer.ok().put("title", item.getString("title")).put("subTitle", item.optString("subTitle", "null"))
					.put("from", item.optString("from", "null")).put("createDateTime", item.optString("date", "null"))
					.put("url", item.optString("url", "null")).put("content", item.optString("content", "null"));
		});
		// 会员单位或交割仓库的分组列表
		server.endpoints.put("getMapInfoList.do", params -> {
			JSONArray groups = server.data("maps").getJSONObject("groups").getJSONArray(params.getOrDefault("type", "0"));
			JSONArray list = new JSONArray();
			for (int i = 0; i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				JSONArray whList = new JSONArray();
				JSONArray entries = group.getJSONArray("entries");
				for (int j = 0; j < entries.length(); j++) {
					whList.put(point(entries.getJSONObject(j)));
				}
				list.put(new JSONObject().put("titleId", group.getString("titleId"))
						.put("titleName", group.getString("titleName")).put("whList", whList));
			}
			return DceServer.ok().put("list", list);
		});
		// 按名称搜索会员单位或交割仓库
		server.endpoints.put("getMapSearchList.do", params -> {
			JSONArray groups = server.data("maps").getJSONObject("groups").getJSONArray(params.getOrDefault("type", "0"));
			String name = params.getOrDefault("name", "");
			JSONArray list = new JSONArray();
			for (int i = 0; i < groups.length(); i++) {
				JSONArray entries = groups.getJSONObject(i).getJSONArray("entries");
				for (int j = 0; j < entries.length(); j++) {
					if (entries.getJSONObject(j).getString("name").contains(name)) {
						list.put(point(entries.getJSONObject(j)).put("varietyId", groups.getJSONObject(i).getString("titleId")));
					}
				}
			}
			return DceServer.ok().put("list", list);
		});
		// 会员单位（type 0）或交割仓库（type 1）的详情
		server.endpoints.put("getMapInfoDetail.do", params -> {
			String type = params.getOrDefault("type", "0");
			JSONArray groups = DceServer.filter(server.data("maps").getJSONObject("groups").getJSONArray(type),
					"titleId", params.get("titleId"));
			JSONArray entries = groups.length() == 0 ? new JSONArray()
					: DceServer.filter(groups.getJSONObject(0).getJSONArray("entries"), "id", params.get("id"));
			if (entries.length() == 0) {
				return DceServer.error("1", "没有该信息");
			}
			JSONObject entry = entries.getJSONObject(0);
			String url = entry.getString("url");
			return DceServer.ok().put("memberId", entry.getString("id")).put("name", entry.getString("name"))
					.put("linkman", entry.optString("linkman", "-")).put("address", entry.optString("address", "-"))
					.put("telephone", entry.getString("telephone")).put("warehouseUrl", "1".equals(type) ? url : "-")
					.put("memberUrl", "0".equals(type) ? url : "-").put("list", entry.optJSONArray("rows") == null
							? new JSONArray() : entry.getJSONArray("rows"));
		});
	}

	/** 地图上的一个点 */
	private static JSONObject point(JSONObject entry) throws JSONException {
		return new JSONObject().put("id", entry.getString("id")).put("name", entry.getString("name"))
				.put("longitude", entry.getString("longitude")).put("latitude", entry.getString("latitude"));
	}
}
