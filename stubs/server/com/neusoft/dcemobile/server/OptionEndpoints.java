package com.neusoft.dcemobile.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：期权仿真：T型报价、期权参数、行权（期权合约的行情、分时和日K线由 MarketEndpoints 回答）
 * 数据在 options.json，标的期货的行情在 market.json；期权的委托、成交、持仓和资金在 TradingEndpoints（账户类型 3），
 * 行权申请占用持仓的可用量，撤销后释放。
 */
final class OptionEndpoints {

	/** 账户的行权申请（新的在后） */
	static final Map<TradingEndpoints.Account, List<JSONObject>> exercises = new HashMap<TradingEndpoints.Account, List<JSONObject>>();

	private OptionEndpoints() {
	}

	static void register(DceServer server) {
		// 期权标的合约（type 3）：品种的标的期货合约及到期日
		server.endpoints.put("getContractIdList.do", params -> {
			JSONArray list = new JSONArray();
			JSONArray underlyings = DceServer.filter(server.data("options").getJSONArray("underlyings"), "varietyId",
					params.get("varietyId"));
			for (int i = 0; i < underlyings.length(); i++) {
				JSONObject item = underlyings.getJSONObject(i);
				list.put(new JSONObject().put("contractId", item.getString("contractId"))
						.put("expirationDate", item.getString("expirationDate")));
			}
			return DceServer.ok().put("list", list);
		});
		// T型报价：标的合约的最新价，认购和认沽期权按行权价（或所点的表头）排序
		server.endpoints.put("getOptContractList.do", params -> {
			String contractId = params.get("contractId");
			String orderbyName = params.getOrDefault("orderbyName", "strikePrice");
			boolean descending = "1".equals(params.get("orderType"));
			JSONArray quotes = server.data("market").getJSONArray("quotes");
			String price = "-";
			for (int i = 0; i < quotes.length(); i++) {
				if (quotes.getJSONObject(i).getString("contractId").equals(contractId)) {
					price = quotes.getJSONObject(i).getString("lastPrice");
				}
			}
			return DceServer.ok().put("contractId", contractId).put("price", price)
					.put("call", chain(server, contractId, "C", orderbyName, descending))
					.put("put", chain(server, contractId, "P", orderbyName, descending));
		});
		// 期权交易参数：contractId 为行权价（下单界面按行权价查找涨跌停和手数）
		server.endpoints.put("getOptParamsList.do", params -> {
			JSONObject spec = server.data("options").getJSONObject("params");
			JSONObject answer = DceServer.ok();
			for (String cp : new String[] { "C", "P" }) {
				JSONArray list = new JSONArray();
				for (JSONObject option : options(server, params.get("contractId"), cp)) {
					list.put(new JSONObject().put("contractId", option.getString("strikePrice"))
							.put("strikePrice", option.getString("strikePrice")).put("unit", spec.getString("unit"))
							.put("tick", spec.getString("tick")).put("maxHand", spec.getString("maxHand"))
							.put("minHand", spec.getString("minHand")).put("riseLimit", option.getString("riseLimit"))
							.put("fallLimit", option.getString("fallLimit"))
							.put("refPrice", option.getString("lastClearPrice")));
				}
				answer.put("C".equals(cp) ? "call" : "put", list);
			}
			return answer;
		});
		// 行权：多头持仓的可用量中申请行权的手数
		server.endpoints.put("optExec.do", params -> {
			TradingEndpoints.Account account = TradingEndpoints.account(server, optionAccount(params));
			if (account == null) {
				return TradingEndpoints.notLoggedIn();
			}
			TradingEndpoints.Position position = TradingEndpoints.position(account, String.valueOf(params.get("optContractId")), "1", "1", false);
			int qty;
			try {
				qty = Integer.parseInt(String.valueOf(params.get("qty")));
			} catch (NumberFormatException e) {
				return DceServer.error("1", "行权数量不正确");
			}
			if (position == null || qty < 1 || qty > position.qty - position.closing) {
				return DceServer.error("1", "行权数量超过可用持仓");
			}
			position.closing += qty;
			List<JSONObject> list = exercises.computeIfAbsent(account, a -> new ArrayList<JSONObject>());
			String no = String.format("%06d", list.size() + 1);
			list.add(new JSONObject().put("localOrderNo", no).put("sysOrderNo", "X" + no).put("contractId", position.contractId)
					.put("cancelTime", new SimpleDateFormat("HH:mm:ss").format(new Date())).put("orderStatus", "已申请")
					.put("qtyTotOrginal", String.valueOf(qty)).put("orderStatusId", "o"));
			return DceServer.ok().put("rspMsg", "行权申请成功");
		});
		// 行权申请，新的在前
		server.endpoints.put("getOptExec.do", params -> {
			TradingEndpoints.Account account = TradingEndpoints.account(server, optionAccount(params));
			if (account == null) {
				return TradingEndpoints.notLoggedIn();
			}
			JSONArray list = new JSONArray();
			List<JSONObject> own = exercises.getOrDefault(account, new ArrayList<JSONObject>());
			for (int i = own.size() - 1; i >= 0; i--) {
				list.put(own.get(i));
			}
			return DceServer.ok().put("list", list);
		});
		// 撤销行权申请：释放占用的持仓可用量
		server.endpoints.put("cancelOptExec.do", params -> {
			TradingEndpoints.Account account = TradingEndpoints.account(server, optionAccount(params));
			if (account == null) {
				return TradingEndpoints.notLoggedIn();
			}
			for (JSONObject exercise : exercises.getOrDefault(account, new ArrayList<JSONObject>())) {
				if (exercise.getString("localOrderNo").equals(params.get("localOrderNo"))) {
					if (!"o".equals(exercise.getString("orderStatusId"))) {
						return DceServer.error("1", "该行权申请已撤销");
					}
					exercise.put("orderStatus", "已撤销").put("orderStatusId", "d");
					TradingEndpoints.Position position = TradingEndpoints.position(account, exercise.getString("contractId"), "1", "1", false);
					if (position != null) {
						position.closing -= Integer.parseInt(exercise.getString("qtyTotOrginal"));
					}
					return DceServer.ok().put("rspMsg", "撤销成功");
				}
			}
			return DceServer.error("1", "没有该行权申请");
		});
	}

	/** 行权的请求不带账户类型：期权账户（类型 3） */
	private static Map<String, String> optionAccount(Map<String, String> params) {
		Map<String, String> own = new HashMap<String, String>(params);
		own.putIfAbsent("type", "3");
		return own;
	}

	/** 期权合约的行情；不是期权合约号时为 null */
	static JSONObject option(DceServer server, String contractId) throws JSONException {
		return contractId == null || !contractId.contains("-") ? null : MarketEndpoints.quote(server, contractId);
	}

	/** 标的合约的认购（C）或认沽（P）期权，按行权价升序 */
	static List<JSONObject> options(DceServer server, String underlying, String cpFlag) throws JSONException {
		JSONArray all = server.data("options").getJSONArray("options");
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			JSONObject option = all.getJSONObject(i);
			if (option.getString("underlying").equals(underlying) && option.getString("cpFlag").equals(cpFlag)) {
				result.add(option);
			}
		}
		return result;
	}

	/** 期权的行情（T型报价的一边），按 key 的数值排序 */
	private static JSONArray chain(DceServer server, String underlying, String cpFlag, String key, boolean descending)
			throws JSONException {
		List<JSONObject> rows = options(server, underlying, cpFlag);
		rows.sort((a, b) -> Double.compare(number(a, key), number(b, key)) * (descending ? -1 : 1));
		JSONArray list = new JSONArray();
		for (JSONObject row : rows) {
			JSONObject quote = new JSONObject(row.toString());
			quote.remove("contractId");
			quote.remove("underlying");
			quote.remove("cpFlag");
			list.put(quote);
		}
		return list;
	}

	private static double number(JSONObject row, String key) {
		try {
			return Double.parseDouble(row.optString(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
