package com.neusoft.dcemobile.server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：行业大会：横幅、介绍页、登录、注册、报名
 * 数据在 conference.json：大会（id、name、横幅 banner、三个栏目 sections），注册用户 users，报名 signUps（都记着大会 id）
 */
final class CongressEndpoints {

	private CongressEndpoints() {
	}

	static void register(DceServer server) {
		// 大会横幅图片路径（8081 上）
		server.endpoints.put("getConferenceBanner.do", params -> {
			JSONObject conference = server.data("conference");
			if (!conference.getString("id").equals(params.get("id"))) {
				return DceServer.error("1", "没有该大会");
			}
			return DceServer.ok().put("imgBannerUrl", conference.getString("banner"));
		});
		// 大会栏目内容（HTML）：sort 1 大会介绍，2 会议日程，3 参会指南
		server.endpoints.put("getConferenceInfo.do", params -> {
			JSONObject conference = server.data("conference");
			JSONObject sections = conference.getJSONObject("sections");
			if (!conference.getString("id").equals(params.get("id")) || !sections.has(String.valueOf(params.get("sort")))) {
				return DceServer.error("1", "没有该栏目");
			}
			return DceServer.ok().put("content", sections.getString(params.get("sort")));
		});
		// 大会登录：该大会已注册的用户名和密码
		server.endpoints.put("loginConference.do", params -> {
			JSONArray users = DceServer.filter(DceServer.filter(server.data("conference").getJSONArray("users"), "id", params.get("id")),
					"loginName", params.get("loginName"));
			if (params.get("loginName") == null || users.length() == 0
					|| !users.getJSONObject(0).getString("password").equals(params.get("password"))) {
				return DceServer.error("1", "用户名或密码错误");
			}
			return DceServer.ok().put("rspMsg", "登录成功");
		});
		// 大会用户注册：同一大会的用户名不能重复
		server.endpoints.put("regConferenceUser.do", params -> add(server.data("conference").getJSONArray("users"), params,
				new String[] { "id", "loginName", "password", "name", "phone", "mail" }, "用户名已存在", "注册成功"));
		// 参会报名：每个用户在每个大会报名一次
		server.endpoints.put("signUpConference.do", params -> add(server.data("conference").getJSONArray("signUps"), params,
				new String[] { "id", "loginName", "name", "phone", "company", "address", "mail", "fax", "tel", "sex", "sort" },
				"您已报名", "报名成功"));
	}

	/** 记下请求中 keys 的值为一条新记录；该大会（id）的该 loginName 已有记录时回 taken */
	private static JSONObject add(JSONArray records, Map<String, String> params, String[] keys, String taken, String done)
			throws JSONException {
		if (params.get("loginName") == null
				|| DceServer.filter(DceServer.filter(records, "id", params.get("id")), "loginName", params.get("loginName")).length() > 0) {
			return DceServer.error("1", taken);
		}
		JSONObject record = new JSONObject();
		for (String key : keys) {
			record.put(key, params.get(key));
		}
		records.put(record);
		return DceServer.ok().put("rspMsg", done);
	}
}
