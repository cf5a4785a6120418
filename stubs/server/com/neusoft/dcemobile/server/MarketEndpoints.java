package com.neusoft.dcemobile.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：行情：合约列表、实时行情、分时、K线、总成交、自选合约名称、品种合约规格和参数、套利合约、价格预警
 * （数据集 market.json，期权合约（代码含 "-"）的行情在 options.json；分时点和日K线由每个合约的行情按固定规则算出）
 */
final class MarketEndpoints {

	/** 日K线的历史根数（第一页 100 根，再往前一页不满 100 根表示没有更多） */
	static final int BAR_HISTORY = 150;

	private MarketEndpoints() {
	}

	static void register(DceServer server) {
		// 品种的期货合约（type "0"）或套利组合合约（type "1"）行情，按 orderbyName/orderType 排序
		server.endpoints.put("getContractList.do", params -> {
			JSONObject market = server.data("market");
			String varietyId = params.get("varietyId");
			JSONArray contracts = DceServer.filter(market.getJSONArray("1".equals(params.get("type")) ? "combinations" : "contracts"),
					"varietyId", varietyId);
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (int i = 0; i < contracts.length(); i++) {
				list.add(quote(server, contracts.getJSONObject(i).getString("contractId")));
			}
			return DceServer.ok().put("varietyId", varietyId).put("list", sorted(list, params));
		});
		// 按合约号（逗号分隔）取行情，按请求的顺序（或要求的排序）；不认识的合约号略过
		server.endpoints.put("getSelectedContractList.do", params -> {
			JSONObject market = server.data("market");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (String id : ids(params.get("contractIds"))) {
				JSONObject quote = quote(server, id);
				if (quote != null) {
					list.add(quote);
				}
			}
			return DceServer.ok().put("list", params.containsKey("orderbyName") ? sorted(list, params) : new JSONArray(list));
		});
		// 合约名称：不认识（已到期）的合约号名称为 "-"
		server.endpoints.put("getSelectedContractNames.do", params -> {
			JSONObject market = server.data("market");
			JSONArray list = new JSONArray();
			for (String id : ids(params.get("contractIds"))) {
				JSONObject contract = id.contains("-") ? quote(server, id) : contract(market, id);
				list.put(new JSONObject().put("contractId", id).put("contractName", contract == null ? "-" : contract.getString("contractName")));
			}
			return DceServer.ok().put("list", list);
		});
		// 全市场期货合约的总成交量（手）和总成交额（万元，按每手 10 吨、结算价计）
		server.endpoints.put("getTotalValue.do", params -> {
			JSONObject market = server.data("market");
			JSONArray contracts = market.getJSONArray("contracts");
			long qty = 0;
			double turnover = 0;
			for (int i = 0; i < contracts.length(); i++) {
				JSONObject quote = quote(server, contracts.getJSONObject(i).getString("contractId"));
				qty += Long.parseLong(quote.getString("matchTotQty"));
				turnover += Long.parseLong(quote.getString("matchTotQty")) * Double.parseDouble(quote.getString("clearPrice")) * 10 / 10000;
			}
			return DceServer.ok().put("matchTotQtySum", String.valueOf(qty)).put("turnoverSum", String.valueOf(Math.round(turnover)));
		});
		// 分时：交易日从 sTime 起的每分钟点（0900–1129、1330–1459，共 240 个），最后一点是最新价
		server.endpoints.put("getQuotesList.do", params -> {
			JSONObject quote = quote(server, params.get("contractId"));
			if (quote == null) {
				return DceServer.error("1", "合约不存在");
			}
			String sTime = params.get("sTime") == null ? "0900" : params.get("sTime");
			JSONArray list = new JSONArray();
			for (JSONObject point : minutes(quote)) {
				if (point.getString("time").compareTo(sTime) >= 0) {
					list.put(point);
				}
			}
			return DceServer.ok().put("list", list);
		});
		// 日K线：早于 eDate 的最多 count 根，从旧到新
		server.endpoints.put("getConsolidationList.do", params -> {
			JSONObject market = server.data("market");
			JSONObject quote = quote(server, params.get("contractId"));
			if (quote == null) {
				return DceServer.error("1", "合约不存在");
			}
			int count = params.get("count") == null ? 100 : Integer.parseInt(params.get("count"));
			List<JSONObject> bars = bars(quote, market.getJSONArray("tradeDates").getString(0));
			int end = bars.size();
			String eDate = params.get("eDate");
			while (eDate != null && end > 0 && bars.get(end - 1).getString("date").compareTo(eDate) >= 0) {
				end--;
			}
			return DceServer.ok().put("list", new JSONArray(bars.subList(Math.max(0, end - count), end)));
		});
		// 品种下的套利合约，或含某合约的套利合约
		server.endpoints.put("getFtrArbiContractList.do", params -> {
			JSONArray combinations = server.data("market").getJSONArray("combinations");
			String contractId = params.get("contractId");
			String varietyId = contractId == null ? params.get("varietyId") : varietyOf(contractId);
			JSONArray list = new JSONArray();
			for (int i = 0; i < combinations.length(); i++) {
				JSONObject combination = combinations.getJSONObject(i);
				String id = combination.getString("contractId");
				if (contractId == null ? combination.getString("varietyId").equals(varietyId) : ids(id.substring(id.indexOf(' ') + 1).replace('&', ',')).contains(contractId)) {
					list.put(new JSONObject().put("arbiContractId", id).put("maxHand", combination.getString("maxHand"))
							.put("minHand", combination.getString("minHand")).put("tick", combination.getString("tick")));
				}
			}
			return DceServer.ok().put("varietyId", varietyId).put("list", list);
		});
		// 品种的期货合约规格（平铺的 17 个值）
		server.endpoints.put("getFtrVariety.do", params -> varietyRecord(server, "varietySpecs", params.get("varietyId")));
		// 品种的保证金和手续费参数（平铺）
		server.endpoints.put("getVarietyPara.do", params -> varietyRecord(server, "varietyParas", params.get("varietyId")));
		// 设置价格预警：每个设备、合约、方向（mwFlag "0" 低于、"1" 高于）一条
		server.endpoints.put("insertAlarm.do", params -> {
			if (params.get("deviceToken") == null || contract(server.data("market"), params.get("contractId")) == null
					&& OptionEndpoints.option(server, params.get("contractId")) == null) {
				return DceServer.error("1", "预警设置失败");
			}
			JSONArray alarms = alarms(server, params.get("deviceToken"));
			String[][] sides = { { "0", params.get("low") }, { "1", params.get("high") } };
			for (String[] side : sides) {
				if (side[1] != null && side[1].length() > 0) {
					removeAlarm(alarms, params.get("contractId"), side[0]);
					alarms.put(new JSONObject().put("contractId", params.get("contractId")).put("mwFlag", side[0]).put("mwValue", side[1]));
				}
			}
			return DceServer.ok().put("rspMsg", "预警设置成功");
		});
		// 设备的价格预警
		server.endpoints.put("getAlarmList.do", params -> DceServer.ok().put("list", alarms(server, params.get("deviceToken"))));
		// 删除一条价格预警
		server.endpoints.put("cancelAlarm.do", params -> {
			if (!removeAlarm(alarms(server, params.get("deviceToken")), params.get("contractId"), params.get("mwFlag"))) {
				return DceServer.error("1", "预警不存在");
			}
			return DceServer.ok();
		});
	}

	/** 合约号所属品种：期货合约去掉末 4 位，组合合约取第一腿 */
	static String varietyOf(String contractId) {
		String leg = contractId.substring(contractId.indexOf(' ') + 1).split("&")[0];
		return leg.substring(0, Math.max(0, leg.length() - 4));
	}

	/** 期货合约或组合合约的记录，没有时为 null */
	static JSONObject contract(JSONObject market, String contractId) throws JSONException {
		for (String key : new String[] { "contracts", "combinations" }) {
			JSONArray found = DceServer.filter(market.getJSONArray(key), "contractId", contractId);
			if (contractId != null && found.length() > 0) {
				return found.getJSONObject(0);
			}
		}
		return null;
	}

	/** 合约的行情记录（期货和组合合约在 market.json，期权合约（代码含 "-"）在 options.json），没有时为 null */
	static JSONObject quote(DceServer server, String contractId) throws JSONException {
		JSONArray quotes = contractId != null && contractId.contains("-") ? server.data("options").getJSONArray("options")
				: server.data("market").getJSONArray("quotes");
		JSONArray found = DceServer.filter(quotes, "contractId", contractId);
		return contractId == null || found.length() == 0 ? null : found.getJSONObject(0);
	}

	/** market.json 中 table 的该品种记录，平铺在应答里 */
	private static JSONObject varietyRecord(DceServer server, String table, String varietyId) throws JSONException {
		JSONObject record = server.data("market").getJSONObject(table).optJSONObject(String.valueOf(varietyId));
		if (record == null) {
			return DceServer.error("1", "品种不存在").put("varietyId", varietyId);
		}
		JSONObject reply = DceServer.ok().put("varietyId", varietyId);
		for (Iterator<String> keys = record.keys(); keys.hasNext();) {
			String key = keys.next();
			reply.put(key, record.get(key));
		}
		return reply;
	}

	private static List<String> ids(String contractIds) {
		List<String> ids = new ArrayList<String>();
		if (contractIds != null) {
			for (String id : contractIds.split(",")) {
				if (id.trim().length() > 0) {
					ids.add(id.trim());
				}
			}
		}
		return ids;
	}

	/** 按 orderbyName 排序（数值能比就按数值），orderType "1" 为降序 */
	private static JSONArray sorted(List<JSONObject> list, Map<String, String> params) {
		String key = params.get("orderbyName") == null ? "contractId" : params.get("orderbyName");
		boolean desc = "1".equals(params.get("orderType"));
		list.sort((a, b) -> {
			String x = a.optString(key), y = b.optString(key);
			int order;
			try {
				order = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
			} catch (NumberFormatException e) {
				order = x.compareTo(y);
			}
			return desc ? -order : order;
		});
		return new JSONArray(list);
	}

	/** 由行情算出的 240 个分时点：从开盘价走到最新价，限在最高、最低价之间 */
	static List<JSONObject> minutes(JSONObject quote) throws JSONException {
		float open = Float.parseFloat(quote.getString("openPrice"));
		float last = Float.parseFloat(quote.getString("lastPrice"));
		float high = Float.parseFloat(quote.getString("highPrice"));
		float low = Float.parseFloat(quote.getString("lowPrice"));
		long volume = Long.parseLong(quote.getString("matchTotQty"));
		long interest = Long.parseLong(quote.getString("openInterest"));
		long change = Long.parseLong(quote.getString("interestChg"));
		List<JSONObject> points = new ArrayList<JSONObject>();
		double sum = 0;
		for (int i = 0; i < 240; i++) {
			int minute = i < 150 ? 9 * 60 + i : 13 * 60 + 30 + i - 150;
			// Prices here are synthetic rather than recorded trades: a line from open to last plus
			// a sine swing of a third of the high–low range, rounded and clamped into [low, high].
			// With open 3000, last 3020, high 3040 and low 2980, point 0 is 3000 and point 239 is
			// exactly 3020.
			float price = i == 239 ? last : Math.round(open + (last - open) * i / 239f + (high - low) / 3 * (float) Math.sin(i / 15.0));
			price = Math.max(low, Math.min(high, price));
			sum += price;
			points.add(new JSONObject().put("time", String.format(Locale.ROOT, "%02d%02d", minute / 60, minute % 60))
					.put("lastPrice", num(price)).put("avgPrice", String.format(Locale.ROOT, "%.1f", sum / (i + 1)))
					.put("matchQty", String.valueOf(volume / 240 * (2 + (i * 7) % 5) / 4))
					.put("openInterest", String.valueOf(interest - change + change * i / 239)));
		}
		return points;
	}

	/** 由行情算出的 BAR_HISTORY 根日K线（工作日，从旧到新），最后一根是交易日 */
	static List<JSONObject> bars(JSONObject quote, String tradeDate) throws JSONException {
		float lastClear = Float.parseFloat(quote.getString("lastClearPrice"));
		long volume = Long.parseLong(quote.getString("matchTotQty"));
		long interest = Long.parseLong(quote.getString("openInterest"));
		Calendar day = Calendar.getInstance(Locale.ROOT);
		day.set(Integer.parseInt(tradeDate.substring(0, 4)), Integer.parseInt(tradeDate.substring(4, 6)) - 1, Integer.parseInt(tradeDate.substring(6, 8)));
		List<JSONObject> bars = new ArrayList<JSONObject>();
		for (int d = 0; d < BAR_HISTORY; d++) {
			JSONObject bar = new JSONObject().put("date", String.format(Locale.ROOT, "%tY%<tm%<td", day));
			if (d == 0) {
				for (String key : new String[] { "openPrice", "closePrice", "highPrice", "lowPrice", "matchTotQty", "openInterest" }) {
					bar.put(key, quote.getString(key));
				}
			} else {
				// Past bars are synthetic: closes follow closeOf's sine and cosine curve around
				// lastClearPrice, the d == 1 bar closes at lastClearPrice itself, and each open is
				// the next older close shifted by d % 3 - 1. Only the newest bar (d == 0) copies
				// the quote.
				float close = d == 1 ? lastClear : closeOf(lastClear, d);
				float open = closeOf(lastClear, d + 1) + d % 3 - 1;
				bar.put("openPrice", num(open)).put("closePrice", num(close))
						.put("highPrice", num(Math.max(open, close) + 5 + d % 7)).put("lowPrice", num(Math.min(open, close) - 4 - d % 5))
						.put("matchTotQty", String.valueOf(volume * (6 + d % 5) / 10))
						.put("openInterest", String.valueOf(interest - (d % 11) * 500));
			}
			bars.add(0, bar);
			// Only Saturdays and Sundays are skipped, so holidays still get bars, which a real
			// trading calendar would leave out.
			do {
				day.add(Calendar.DAY_OF_MONTH, -1);
			} while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		}
		return bars;
	}

	private static float closeOf(float lastClear, int d) {
		return d == 1 ? lastClear : Math.round(lastClear + 40 * Math.sin(d / 7.0) + 15 * Math.cos(d / 3.0));
	}

	private static String num(float value) {
		return String.valueOf(Math.round(value));
	}

	/** 设备的预警列表（设备号去掉 ':' 后保存，增加和查询时的两种写法都能对上） */
	private static JSONArray alarms(DceServer server, String deviceToken) throws JSONException {
		JSONObject market = server.data("market");
		if (!market.has("alarms")) {
			market.put("alarms", new JSONObject());
		}
		String key = String.valueOf(deviceToken).replace(":", "");
		if (!market.getJSONObject("alarms").has(key)) {
			market.getJSONObject("alarms").put(key, new JSONArray());
		}
		return market.getJSONObject("alarms").getJSONArray(key);
	}

	private static boolean removeAlarm(JSONArray alarms, String contractId, String mwFlag) throws JSONException {
		for (int i = 0; i < alarms.length(); i++) {
			JSONObject alarm = alarms.getJSONObject(i);
			if (alarm.getString("contractId").equals(contractId) && alarm.getString("mwFlag").equals(mwFlag)) {
				alarms.remove(i);
				return true;
			}
		}
		return false;
	}
}
