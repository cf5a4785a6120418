package com.neusoft.dcemobile.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端替身：启动时的接口（版本更新、配置、品种列表、首页滚动条）
 */
final class StartEndpoints {

	private StartEndpoints() {
	}

	static void register(DceServer server) {
		// 版本更新信息：version "-" 表示没有新版本
		server.endpoints.put("getUpdateInfo.do", params -> {
			JSONObject update = server.data("config").getJSONObject("update");
			return DceServer.ok().put("version", update.getString("version"))
					.put("downloadUrl", update.getString("downloadUrl"))
					.put("forceUpdate", update.getString("forceUpdate"));
		});
		// 行情刷新间隔（秒）和会话超时（分钟）
		server.endpoints.put("getCheckInfo.do", params -> {
			JSONObject check = server.data("config").getJSONObject("check");
			return DceServer.ok().put("refershTime", check.getString("refershTime"))
					.put("role", check.getString("role")).put("timeOut", check.getString("timeOut"));
		});
		// 品种分组：按 type "0"～"3" 全部返回
		server.endpoints.put("getVarietyList.do", params -> {
			JSONObject groups = server.data("varieties").getJSONObject("groups");
			JSONArray list = new JSONArray();
			for (String type : new String[] { "0", "1", "2", "3" }) {
				JSONArray vList = new JSONArray();
				JSONArray ids = groups.getJSONArray(type);
				for (int i = 0; i < ids.length(); i++) {
					JSONObject variety = server.data("varieties").getJSONObject("varieties").getJSONObject(ids.getString(i));
					vList.put(new JSONObject().put("varietyId", ids.getString(i)).put("name", variety.getString("name")));
				}
				list.put(new JSONObject().put("type", type).put("vList", vList));
			}
			return DceServer.ok().put("list", list);
		});
		// 首页滚动条：标记为滚动显示的资讯和行业大会
		server.endpoints.put("getScrollList.do", params -> {
			JSONArray list = new JSONArray();
			JSONArray news = server.data("news").getJSONArray("items");
			for (int i = 0; i < news.length(); i++) {
				JSONObject item = news.getJSONObject(i);
				if (item.optBoolean("scroll")) {
					list.put(new JSONObject().put("id", item.getString("id")).put("name", item.getString("title"))
							.put("type", item.getString("type")));
				}
			}
			JSONObject conference = server.data("conference");
			list.put(new JSONObject().put("id", conference.getString("id")).put("name", conference.getString("name"))
					.put("type", "con"));
			return DceServer.ok().put("list", list);
		});
	}
}
