package com.neusoft.dcemobile.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：统计和参考数据：交易日历、会员排名、月度统计、品种统计、仓单、交割、期转现、合约信息和交易参数。
 * 数据在 data/statistics.json（按品种分表），交易日和合约行情在 data/market.json。
 * 品种级查询带 varietyId，合约级查询带 contractId（品种 = 合约号去掉末 4 位）；应答都回送 varietyId。
 */
final class StatisticsEndpoints {

	private StatisticsEndpoints() {
	}

	static void register(DceServer server) {
		server.endpoints.put("getTradeDateList.do", params -> {
			JSONArray dates = server.data("market").getJSONArray("tradeDates");
			JSONArray list = new JSONArray();
			for (int i = 0; i < dates.length(); i++) {
				list.put(new JSONObject().put("tradeDate", dates.getString(i)));
			}
			return DceServer.ok().put("list", list);
		});
		server.endpoints.put("getTradeCalendarList.do", params -> {
			JSONArray list = new JSONArray();
			for (JSONObject row : rows(server, "calendar", params)) {
				if (params.get("contractId") == null || params.get("contractId").equals(row.getString("contractId"))) {
					if (between(row.getString("calendarDate"), params.get("sDate"), params.get("eDate"))) {
						list.put(row);
					}
				}
			}
			return reply(params, list);
		});
		// 会员持仓排名：content 1 成交量、2 持买单量、3 持卖单量，按该项排序编名次
		server.endpoints.put("getMemberDealPosiList.do", params -> {
			String scope = params.get("contractId") != null ? params.get("contractId") : params.get("varietyId");
			String key = new String[] { "qty", "buyQty", "sellQty" }[Integer.parseInt(params.get("content")) - 1];
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject row : rows(server, "positionRanking", params)) {
				if (row.getString("scope").equals(scope) && row.getString("date").equals(params.get("date"))) {
					found.add(row);
				}
			}
			found.sort(Comparator.comparingLong(row -> -Long.parseLong(row.optString(key))));
			JSONArray list = new JSONArray();
			for (JSONObject row : found) {
				list.put(copy(row, "abbr", "qty", "qtySub", "buyQty", "buySub", "sellQty", "sellSub").put("num", String.valueOf(list.length() + 1)));
			}
			return reply(params, list);
		});
		// 会员成交排名：月份范围内按会员合计，content 1 成交量、2 成交额排序，比重为占合计的百分比
		server.endpoints.put("getMemberDealList.do", params -> {
			Map<String, long[]> members = new LinkedHashMap<String, long[]>();
			Map<String, String> names = new LinkedHashMap<String, String>();
			long[] total = new long[2];
			for (JSONObject row : rows(server, "memberDeals", params)) {
				if (between(row.getString("month"), params.get("sMon"), params.get("eMon"))) {
					long[] sums = members.computeIfAbsent(row.getString("memberId"), id -> new long[2]);
					names.put(row.getString("memberId"), row.getString("memberName"));
					sums[0] += row.getLong("qty");
					sums[1] += row.getLong("amt");
					total[0] += row.getLong("qty");
					total[1] += row.getLong("amt");
				}
			}
			int by = "2".equals(params.get("content")) ? 1 : 0;
			List<String> ids = new ArrayList<String>(members.keySet());
			ids.sort(Comparator.comparingLong(id -> -members.get(id)[by]));
			JSONArray list = new JSONArray();
			for (String id : ids) {
				long[] sums = members.get(id);
				list.put(new JSONObject().put("num", String.valueOf(list.length() + 1)).put("memberId", id)
						.put("memberName", names.get(id)).put("qty", String.valueOf(sums[0]))
						.put("qtyRatio", percent(sums[0], total[0])).put("amt", String.valueOf(sums[1]))
						.put("amtRatio", percent(sums[1], total[1])));
			}
			return reply(params, list);
		});
		server.endpoints.put("getContractMostQuotList.do", params -> rowsBetween(server, "monthlyStats", "month", "sMon", "eMon", params));
		// 品种统计：月份范围内的合计、去年同期的合计和同比增减；缺少数据时为空串
		server.endpoints.put("getVarietyStat.do", params -> {
			long[] now = new long[3], before = new long[3];
			String[] keys = { "volume", "turnover", "openi" };
			for (JSONObject row : rows(server, "varietyMonthly", params)) {
				String month = row.getString("month");
				String lastYear = (Integer.parseInt(month.substring(0, 4)) + 1) + month.substring(4);
				for (int i = 0; i < keys.length; i++) {
					if (between(month, params.get("sMon"), params.get("eMon"))) {
						now[i] += row.getLong(keys[i]);
					} else if (between(lastYear, params.get("sMon"), params.get("eMon"))) {
						before[i] += row.getLong(keys[i]);
					}
				}
			}
			JSONObject answer = DceServer.ok().put("varietyId", variety(params));
			String[][] names = { { "thismonthVolumn", "monthLyVolumn", "volumnbalance" },
					{ "thismonthTurnover", "monthLyTurnover", "turnoverbalance" }, { "thismonthOpeni", "monthLyOpeni", "openibalance" } };
			for (int i = 0; i < keys.length; i++) {
				boolean known = now[i] > 0 && before[i] > 0;
				answer.put(names[i][0], known ? String.valueOf(now[i]) : "").put(names[i][1], known ? String.valueOf(before[i]) : "")
						.put(names[i][2], known ? percent(now[i] - before[i], before[i]) + "%" : "");
			}
			return answer;
		});
		server.endpoints.put("getWhAbbrDailyList.do", params -> {
			return reply(params, DceServer.filter(table(server, "warehouseReceipts", params), "genDate", params.get("date")));
		});
		server.endpoints.put("getDeliveryMatchList.do", params -> {
			JSONArray list = new JSONArray();
			for (JSONObject row : rows(server, "deliveryMatches", params)) {
				if (ofContract(row.getString("contractId"), params)) {
					list.put(row);
				}
			}
			return reply(params, list);
		});
		server.endpoints.put("getDeliveryBreachList.do", params -> rowsBetween(server, "deliveries", "deliveryDate", "sMon", "eMon", params));
		server.endpoints.put("getFtsDealList.do", params -> {
			JSONArray list = new JSONArray();
			for (JSONObject row : rows(server, "ftsDeals", params)) {
				if (ofContract(row.getString("contractId"), params)
						&& between(row.getString("tradeDate"), params.get("sMon"), params.get("eMon"))) {
					list.put(row);
				}
			}
			return reply(params, list);
		});
		// 期转现意向：按品种或合约、交割月份和买卖方向（bsFlag 1 买、3 卖）
		server.endpoints.put("getMemberFtsReqList.do", params -> {
			JSONArray list = new JSONArray();
			for (JSONObject row : rows(server, "ftsRequests", params)) {
				if (ofContract(variety(params) + row.getString("delivMonth"), params)
						&& (params.get("bsFlag") == null || ("1".equals(params.get("bsFlag")) ? "买" : "卖").equals(row.getString("bsFlag")))) {
					list.put(row);
				}
			}
			return reply(params, list);
		});
		server.endpoints.put("getRiseFallEventList.do", params -> rowsBetween(server, "riseFallEvents", "tradeDate", "sDate", "eDate", params));
		server.endpoints.put("getFtrContract.do", params -> {
			JSONObject contract = contract(server, params);
			if (contract == null) {
				return DceServer.error("1", "合约不存在");
			}
			String vName = server.data("varieties").getJSONObject("varieties").getJSONObject(variety(params)).getString("name");
			return DceServer.ok().put("varietyId", variety(params)).put("vName", vName).put("contractId", params.get("contractId"))
					.put("tradingUnit", contract.getString("tradingUnit")).put("tickSize", contract.getString("tickSize"))
					.put("firstTradingDay", contract.getString("firstTradingDay"))
					.put("lastTradingDay", contract.getString("lastTradingDay"))
					.put("lastDeliveryDay", contract.getString("lastDeliveryDay"));
		});
		server.endpoints.put("getContractPara.do", params -> {
			JSONObject contract = contract(server, params);
			JSONArray quotes = DceServer.filter(server.data("market").getJSONArray("quotes"), "contractId", params.get("contractId"));
			if (contract == null || quotes.length() == 0) {
				return DceServer.error("1", "合约不存在");
			}
			JSONObject answer = copy(contract, "specBuyRate", "specBuy", "riseLimitRate", "agentTotBuyPosiQuota",
					"selfTotBuyPosiQuota", "clientBuyPosiQuota", "firstDate", "firstRate", "sixthDate", "sixthRate", "eleventhDate",
					"eleventhRate", "sixteenthDate", "sixteenthRate", "deliveryRiseLimit", "firstAgentQuota", "firstSelfQuota",
					"firstClientQuota", "tenthDate", "tenthAgentQuota", "tenthSelfQuota", "tenthClientQuota");
			return answer.put("errCode", "0").put("rspMsg", "成功").put("riseLimit", quotes.getJSONObject(0).getString("riseLimit"))
					.put("fallLimit", quotes.getJSONObject(0).getString("fallLimit"));
		});
	}

	/** 请求的品种：varietyId，或合约号去掉末 4 位 */
	static String variety(Map<String, String> params) {
		String contractId = params.get("contractId");
		return contractId != null ? contractId.substring(0, contractId.length() - 4) : params.get("varietyId");
	}

	/** statistics.json 中表 name 的该品种部分 */
	static JSONArray table(DceServer server, String name, Map<String, String> params) throws JSONException {
		JSONArray rows = server.data("statistics").getJSONObject(name).optJSONArray(String.valueOf(variety(params)));
		return rows == null ? new JSONArray() : rows;
	}

	static List<JSONObject> rows(DceServer server, String name, Map<String, String> params) throws JSONException {
		JSONArray table = table(server, name, params);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < table.length(); i++) {
			rows.add(table.getJSONObject(i));
		}
		return rows;
	}

	/** 合约是否符合请求：contractId 相同，或交割月份 delivMonth（YYMM）为合约号的末 4 位；都没有时符合 */
	static boolean ofContract(String contractId, Map<String, String> params) {
		String delivMonth = params.get("delivMonth");
		return (params.get("contractId") == null || params.get("contractId").equals(contractId))
				&& (delivMonth == null || delivMonth.isEmpty() || contractId.endsWith(delivMonth));
	}

	/** from ≤ value ≤ to（同长度的日期或月份字符串）；缺少的一端不限 */
	static boolean between(String value, String from, String to) {
		return (from == null || value.compareTo(from) >= 0)
				&& (to == null || value.substring(0, Math.min(value.length(), to.length())).compareTo(to) <= 0);
	}

	/** 表 name 中 key 的值（日期或月份）在 from、to 两个参数之间的行 */
	static JSONObject rowsBetween(DceServer server, String name, String key, String from, String to,
			Map<String, String> params) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject row : rows(server, name, params)) {
			if (between(row.getString(key), params.get(from), params.get(to))) {
				list.put(row);
			}
		}
		return reply(params, list);
	}

	static JSONObject contract(DceServer server, Map<String, String> params) throws JSONException {
		for (JSONObject row : rows(server, "contracts", params)) {
			if (row.getString("contractId").equals(params.get("contractId"))) {
				return row;
			}
		}
		return null;
	}

	static JSONObject copy(JSONObject row, String... keys) throws JSONException {
		JSONObject copy = new JSONObject();
		for (String key : keys) {
			copy.put(key, row.getString(key));
		}
		return copy;
	}

	static String percent(long part, long whole) {
		return whole == 0 ? "0.00" : String.format("%.2f", part * 100.0 / whole);
	}

	static JSONObject reply(Map<String, String> params, JSONArray list) throws JSONException {
		return DceServer.ok().put("varietyId", variety(params)).put("list", list);
	}
}
