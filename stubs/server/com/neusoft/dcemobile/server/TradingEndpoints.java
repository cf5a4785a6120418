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
 * 服务端替身：模拟交易：市场状态、下单、撤单、委托、成交、持仓、资金、套利
 * 数据在 trading.json（市场状态、委托状态、下单规格、套利策略），初始资金在账户的用户记录（accounts.json）里，合约和行情在 market.json；
 * 每个登录账户（账户类型 + 交易编号）的委托、成交、持仓和平仓盈亏保存在内存中，资金由它们算出。
 * 期权（合约号带 -）的买方付权利金（成交价 × 交易单位 × 手数）、不交保证金，卖方收权利金，买单挂着时冻结权利金。
 * 限价单的价格达到或越过对手价（买不低于卖价、卖不高于买价）即按对手价全部成交，市价单按对手价成交，
 * 其余的挂着直到撤单；FOK/FAK 不能成交的即撤。
 */
final class TradingEndpoints {

	/** 一笔委托 */
	static final class Order {
		String localOrderNo, contractId, bsFlag, eoFlag, shFlag, orderType, price, stopPrice, time, status;
		int qty, left;
		/** 冻结的保证金 */
		double frozen;
		/** 冻结的权利金（期权买单） */
		double premium;
	}

	/** 一个持仓：合约 + 买卖 + 投保 */
	static final class Position {
		String contractId, bsFlag, shFlag;
		int qty, closing;
		double avgPrice;
	}

	/** 一个账户的交易状态 */
	static final class Account {
		final List<Order> orders = new ArrayList<Order>();
		final List<JSONObject> fills = new ArrayList<JSONObject>();
		final List<Position> positions = new ArrayList<Position>();
		double closeProfit;
		/** 账户类型 */
		String type;
		/** 初始资金 */
		double initial;
	}

	/** 账户类型:交易编号 → 交易状态 */
	static final Map<String, Account> accounts = new HashMap<String, Account>();

	private TradingEndpoints() {
	}

	static void register(DceServer server) {
		// 市场状态：statusId "15" 为交易中
		server.endpoints.put("getMrkStatus.do", params -> {
			JSONObject status = server.data("trading").getJSONObject("marketStatus").optJSONObject(String.valueOf(params.get("type")));
			if (status == null) {
				return DceServer.error("1", "没有该账户类型");
			}
			return DceServer.ok().put("statusId", status.getString("statusId")).put("status", status.getString("status"));
		});
		// 套利策略
		server.endpoints.put("getArbiCodeList.do", params -> DceServer.ok().put("list", server.data("trading").getJSONArray("arbiStrategies")));
		// 组合合约所属的策略：组合代码空格前的部分
		server.endpoints.put("getArbiCode.do", params -> {
			JSONObject combination = find(server.data("market").getJSONArray("combinations"), params.get("arbiContractId"));
			if (combination == null) {
				return DceServer.error("1", "没有该组合合约");
			}
			String arbiType = combination.getString("contractId").split(" ")[0];
			return DceServer.ok().put("arbiType", arbiType).put("name", arbiType);
		});
		// 可下单的合约：orderSort 0 为品种的期货合约，1 为策略的组合合约
		server.endpoints.put("getContractNamesForOrder.do", params -> {
			JSONArray list = new JSONArray();
			boolean combination = "1".equals(params.get("orderSort"));
			JSONArray contracts = server.data("market").getJSONArray(combination ? "combinations" : "contracts");
			for (int i = 0; i < contracts.length(); i++) {
				String id = contracts.getJSONObject(i).getString("contractId");
				if (combination ? id.startsWith(params.get("arbiType") + " ")
						: id.equals(params.get("varietyId") + id.substring(id.length() - 4))) {
					list.put(orderContract(server, id));
				}
			}
			return DceServer.ok().put("list", list);
		});
		server.endpoints.put("getMemberCap.do", params -> {
			Account account = account(server, params);
			return account == null ? notLoggedIn() : funds(server, account);
		});
		server.endpoints.put("InsertOrder.do", params -> {
			Account account = account(server, params);
			return account == null ? notLoggedIn() : insertOrder(server, params, account);
		});
		server.endpoints.put("cancelOrder.do", params -> {
			Account account = account(server, params);
			if (account == null) {
				return notLoggedIn();
			}
			for (Order order : account.orders) {
				if (order.localOrderNo.equals(params.get("localOrderNo"))) {
					if (!"o".equals(order.status) && !"p".equals(order.status)) {
						return DceServer.error("1", "委托已" + statusText(server, order.status) + "，不能撤单");
					}
					cancel(account, order);
					return DceServer.ok().put("rspMsg", "撤单成功");
				}
			}
			return DceServer.error("1", "没有该委托");
		});
		// 当日委托，新的在前
		server.endpoints.put("getOrdersInfo.do", params -> {
			Account account = account(server, params);
			if (account == null) {
				return notLoggedIn();
			}
			JSONArray list = new JSONArray();
			JSONArray types = server.data("trading").getJSONArray("orderTypes");
			for (int i = account.orders.size() - 1; i >= 0; i--) {
				Order order = account.orders.get(i);
				if ("d".equals(order.status)) {
					continue;
				}
				list.put(new JSONObject().put("orderBatchNo", "1").put("localOrderNo", order.localOrderNo)
						.put("sysOrderNo", "S" + order.localOrderNo).put("contractId", order.contractId)
						.put("time", order.time).put("orderStatus", statusText(server, order.status))
						.put("bsFlag", "1".equals(order.bsFlag) ? "买" : "卖").put("eoFlag", "1".equals(order.eoFlag) ? "开仓" : "平仓")
						.put("orderType", types.getString(Integer.parseInt(order.orderType))).put("price", order.price)
						.put("stopPrice", order.stopPrice).put("qty", String.valueOf(order.left))
						.put("shFlag", "1".equals(order.shFlag) ? "投机" : "套保").put("qtyTotOrginal", String.valueOf(order.qty))
						.put("orderStatusId", order.status));
			}
			return DceServer.ok().put("list", list);
		});
		// 当日成交，新的在前
		server.endpoints.put("getMatchInfo.do", params -> {
			Account account = account(server, params);
			if (account == null) {
				return notLoggedIn();
			}
			JSONArray list = new JSONArray();
			for (int i = account.fills.size() - 1; i >= 0; i--) {
				list.put(account.fills.get(i));
			}
			return DceServer.ok().put("list", list);
		});
		// 持仓，浮动盈亏按最新价
		server.endpoints.put("getOpenInterestInfo.do", params -> {
			Account account = account(server, params);
			if (account == null) {
				return notLoggedIn();
			}
			JSONArray list = new JSONArray();
			for (Position position : account.positions) {
				list.put(new JSONObject().put("contractId", position.contractId).put("bsFlag", "1".equals(position.bsFlag) ? "多" : "空")
						.put("qty", String.valueOf(position.qty)).put("availQty", String.valueOf(position.qty - position.closing))
						.put("avgPrice", money(position.avgPrice)).put("offsetProfit", money(floatProfit(server, position)))
						.put("shFlag", "1".equals(position.shFlag) ? "投机" : "套保"));
			}
			return DceServer.ok().put("list", list);
		});
	}

	/**
	 * 合约的下单规格：品种的交易单位、最小变动价位、每手保证金、最大/最小下单手数
	 * （期权合约为标的品种的，期权卖方按它的每手保证金交保证金）
	 */
	static JSONObject spec(DceServer server, String contractId) throws JSONException {
		String future = contractId.contains(" ") ? contractId.substring(contractId.indexOf(' ') + 1) : contractId;
		String varietyId = future.replaceAll("[0-9].*", "");
		return server.data("trading").getJSONObject("orderSpecs").optJSONObject(varietyId);
	}

	/** 下单界面的合约：行情的结算价、涨跌停和品种的下单规格 */
	private static JSONObject orderContract(DceServer server, String contractId) throws JSONException {
		JSONObject quote = MarketEndpoints.quote(server, contractId);
		JSONObject spec = spec(server, contractId);
		return new JSONObject().put("contractId", contractId).put("clearPrice", quote.getString("lastClearPrice"))
				.put("tick", spec.getString("tick")).put("refPrice", quote.getString("lastClearPrice"))
				.put("specNewBuy", spec.getString("margin")).put("specNewSell", spec.getString("margin"))
				.put("hedgeNewBuy", spec.getString("hedgeMargin")).put("hedgeNewSell", spec.getString("hedgeMargin"))
				.put("unit", spec.getString("unit")).put("riseLimit", quote.getString("riseLimit"))
				.put("fallLimit", quote.getString("fallLimit")).put("maxHand", spec.getString("maxHand"))
				.put("minHand", spec.getString("minHand"));
	}

	/** 下单：检查委托，冻结保证金，越过对手价的成交 */
	private static JSONObject insertOrder(DceServer server, Map<String, String> params, Account account) throws JSONException {
		String contractId = params.get("contractId");
		JSONObject quote = contractId == null ? null : MarketEndpoints.quote(server, contractId);
		JSONObject spec = contractId == null ? null : spec(server, contractId);
		if (quote == null || spec == null) {
			return DceServer.error("1", "合约不存在");
		}
		Order order = new Order();
		order.contractId = contractId;
		order.bsFlag = "3".equals(params.get("bsFlag")) ? "3" : "1";
		order.eoFlag = "2".equals(params.get("eoFlag")) ? "2" : "1";
		order.shFlag = "3".equals(params.get("shFlag")) ? "3" : "1";
		order.orderType = params.get("orderType") == null ? "0" : params.get("orderType");
		order.price = params.get("price") == null ? "" : params.get("price");
		order.stopPrice = params.get("stopPrice") == null ? "" : params.get("stopPrice");
		try {
			order.qty = Integer.parseInt(String.valueOf(params.get("qty")));
		} catch (NumberFormatException e) {
			return DceServer.error("1", "委托数量不正确");
		}
		if (order.qty < Integer.parseInt(spec.getString("minHand")) || order.qty > Integer.parseInt(spec.getString("maxHand"))) {
			return DceServer.error("1", "委托数量超出范围");
		}
		double price = 0;
		if (!"1".equals(order.orderType) && !"2".equals(order.orderType) && !"3".equals(order.orderType)) {
			try {
				price = Double.parseDouble(order.price);
			} catch (NumberFormatException e) {
				return DceServer.error("1", "委托价格不正确");
			}
			if (price > Double.parseDouble(quote.getString("riseLimit")) || price < Double.parseDouble(quote.getString("fallLimit"))) {
				return DceServer.error("1", "委托价格超出涨跌停板");
			}
		}
		boolean optionBuy = OptionEndpoints.option(server, contractId) != null && "1".equals(order.bsFlag);
		double margin = optionBuy ? 0 : Double.parseDouble(spec.getString("1".equals(order.shFlag) ? "margin" : "hedgeMargin"));
		// 期权买单冻结权利金，没有价格的（市价、止损、止盈）按涨停价
		order.premium = optionBuy ? (price == 0 ? Double.parseDouble(quote.getString("riseLimit")) : price) * optionUnit(server) * order.qty : 0;
		Position closing = null;
		if ("1".equals(order.eoFlag)) {
			order.frozen = margin * order.qty;
			if (order.frozen + order.premium > available(server, account)) {
				return DceServer.error("1", "可用资金不足");
			}
		} else {
			closing = position(account, contractId, "1".equals(order.bsFlag) ? "3" : "1", order.shFlag, false);
			if (closing == null || closing.qty - closing.closing < order.qty) {
				return DceServer.error("1", "可平仓位不足");
			}
			closing.closing += order.qty;
		}
		order.localOrderNo = String.format("%06d", account.orders.size() + 1);
		order.time = new SimpleDateFormat("HH:mm:ss").format(new Date());
		order.left = order.qty;
		order.status = "o";
		account.orders.add(order);
		String against = quote.getString("1".equals(order.bsFlag) ? "askPrice" : "bidPrice");
		boolean crosses = "1".equals(order.orderType) || "0".equals(order.orderType)
				&& ("1".equals(order.bsFlag) ? price >= Double.parseDouble(against) : price <= Double.parseDouble(against));
		if (crosses) {
			fill(server, account, order, Double.parseDouble(against), margin);
			return DceServer.ok().put("rspMsg", "委托成功，已成交");
		}
		if (!"0".equals(params.get("orderAttr")) && params.get("orderAttr") != null) {
			cancel(account, order);
			return DceServer.ok().put("rspMsg", "委托未能立即成交，已撤单");
		}
		return DceServer.ok().put("rspMsg", "委托成功");
	}

	/** 全部成交：记成交，开仓增加持仓，平仓减少持仓并计平仓盈亏（期权的盈亏在权利金里） */
	private static void fill(DceServer server, Account account, Order order, double price, double margin) throws JSONException {
		order.status = "a";
		order.left = 0;
		order.frozen = 0;
		order.premium = 0;
		account.fills.add(new JSONObject().put("contractId", order.contractId).put("time", order.time)
				.put("bsFlag", "1".equals(order.bsFlag) ? "买" : "卖").put("eoFlag", "1".equals(order.eoFlag) ? "开仓" : "平仓")
				.put("matchPrice", money(price)).put("matchTotQty", String.valueOf(order.qty))
				.put("shFlag", "1".equals(order.shFlag) ? "投机" : "套保"));
		if ("1".equals(order.eoFlag)) {
			Position position = position(account, order.contractId, order.bsFlag, order.shFlag, true);
			position.avgPrice = (position.avgPrice * position.qty + price * order.qty) / (position.qty + order.qty);
			position.qty += order.qty;
		} else {
			Position position = position(account, order.contractId, "1".equals(order.bsFlag) ? "3" : "1", order.shFlag, false);
			double unit = Double.parseDouble(spec(server, order.contractId).getString("unit"));
			if (OptionEndpoints.option(server, order.contractId) == null) {
				account.closeProfit += (price - position.avgPrice) * order.qty * unit * ("1".equals(position.bsFlag) ? 1 : -1);
			}
			position.qty -= order.qty;
			position.closing -= order.qty;
			if (position.qty == 0) {
				account.positions.remove(position);
			}
		}
	}

	/** 撤单：释放冻结的保证金、权利金或平仓量 */
	private static void cancel(Account account, Order order) {
		order.status = "d";
		order.frozen = 0;
		order.premium = 0;
		if ("2".equals(order.eoFlag)) {
			Position position = position(account, order.contractId, "1".equals(order.bsFlag) ? "3" : "1", order.shFlag, false);
			if (position != null) {
				position.closing -= order.left;
			}
		}
	}

	/**
	 * 资金：权益 = 初始资金 + 平仓盈亏 + 浮动盈亏（期货）+ 权利金收入 - 权利金支出，
	 * 可用 = 权益 - 保证金 - 冻结 - 冻结权利金
	 */
	private static JSONObject funds(DceServer server, Account account) throws JSONException {
		double buyFrozen = 0, sellFrozen = 0, buyMargin = 0, sellMargin = 0, sellPremium = 0, buyPremium = 0, frozenPremium = 0;
		for (Order order : account.orders) {
			if ("1".equals(order.bsFlag)) {
				buyFrozen += order.frozen;
			} else {
				sellFrozen += order.frozen;
			}
			frozenPremium += order.premium;
		}
		// 期权成交的权利金：买方支出，卖方收入
		for (JSONObject fill : account.fills) {
			if (OptionEndpoints.option(server, fill.getString("contractId")) != null) {
				double premium = Double.parseDouble(fill.getString("matchPrice")) * optionUnit(server)
						* Integer.parseInt(fill.getString("matchTotQty"));
				if ("买".equals(fill.getString("bsFlag"))) {
					buyPremium += premium;
				} else {
					sellPremium += premium;
				}
			}
		}
		for (Position position : account.positions) {
			JSONObject spec = spec(server, position.contractId);
			boolean optionBuy = OptionEndpoints.option(server, position.contractId) != null && "1".equals(position.bsFlag);
			double margin = optionBuy ? 0
					: position.qty * Double.parseDouble(spec.getString("1".equals(position.shFlag) ? "margin" : "hedgeMargin"));
			if ("1".equals(position.bsFlag)) {
				buyMargin += margin;
			} else {
				sellMargin += margin;
			}
		}
		double remain = remain(server, account, account.initial) + sellPremium - buyPremium;
		return DceServer.ok().put("lastRemain", money(account.initial)).put("buyFrozen", money(buyFrozen)).put("sellFrozen", money(sellFrozen))
				.put("frozenPrice", money(buyFrozen + sellFrozen)).put("buyMargin", money(buyMargin)).put("sellMargin", money(sellMargin))
				.put("margin", money(buyMargin + sellMargin)).put("offsetProfit", money(account.closeProfit)).put("moneyIn", money(0))
				.put("moneyOut", money(0)).put("initMargin", money(buyMargin + sellMargin))
				.put("avail", money(remain - buyMargin - sellMargin - buyFrozen - sellFrozen - frozenPremium))
				.put("riskRate", money(remain == 0 ? 0 : (buyMargin + sellMargin) * 100 / remain)).put("remain", money(remain))
				.put("sellPremium", money(sellPremium)).put("buyPremium", money(buyPremium)).put("frozenPremium", money(frozenPremium));
	}

	private static double available(DceServer server, Account account) throws JSONException {
		return Double.parseDouble(funds(server, account).getString("avail"));
	}

	private static double remain(DceServer server, Account account, double initial) throws JSONException {
		double remain = initial + account.closeProfit;
		for (Position position : account.positions) {
			if (OptionEndpoints.option(server, position.contractId) == null) {
				remain += floatProfit(server, position);
			}
		}
		return remain;
	}

	/** 期权的交易单位（options.json，全部期权相同） */
	private static double optionUnit(DceServer server) throws JSONException {
		return Double.parseDouble(server.data("options").getJSONObject("params").getString("unit"));
	}

	/** 浮动盈亏：按最新价 */
	private static double floatProfit(DceServer server, Position position) throws JSONException {
		double last = Double.parseDouble(MarketEndpoints.quote(server, position.contractId).getString("lastPrice"));
		double unit = Double.parseDouble(spec(server, position.contractId).getString("unit"));
		return (last - position.avgPrice) * position.qty * unit * ("1".equals(position.bsFlag) ? 1 : -1);
	}

	static Position position(Account account, String contractId, String bsFlag, String shFlag, boolean create) {
		for (Position position : account.positions) {
			if (position.contractId.equals(contractId) && position.bsFlag.equals(bsFlag) && position.shFlag.equals(shFlag)) {
				return position;
			}
		}
		if (!create) {
			return null;
		}
		Position position = new Position();
		position.contractId = contractId;
		position.bsFlag = bsFlag;
		position.shFlag = shFlag;
		account.positions.add(position);
		return position;
	}

	/** 请求的账户类型；不带 type 的请求用已登录的第一个账户类型 */
	private static String type(DceServer server, Map<String, String> params) {
		String type = params.get("type");
		if (type == null) {
			for (String t : new String[] { "1", "2", "3" }) {
				if (server.logins.containsKey(t)) {
					return t;
				}
			}
		}
		return type;
	}

	/** 请求的账户类型上登录的账户的交易状态；未登录为 null */
	static Account account(DceServer server, Map<String, String> params) throws JSONException {
		String type = type(server, params);
		JSONObject user = type == null ? null : server.logins.get(type);
		if (user == null) {
			return null;
		}
		String key = type + ":" + user.optString("tradeNo");
		Account account = accounts.get(key);
		if (account == null) {
			account = new Account();
			account.type = type;
			account.initial = Double.parseDouble(user.getString("funds"));
			accounts.put(key, account);
		}
		return account;
	}

	/** 账户未登录或已在其他设备登录的应答（errCode 13） */
	static JSONObject notLoggedIn() throws JSONException {
		return DceServer.error("13", "账户未登录或已在其他设备登录");
	}

	private static String statusText(DceServer server, String status) throws JSONException {
		return server.data("trading").getJSONObject("orderStatus").getString(status);
	}

	private static JSONObject find(JSONArray items, String contractId) throws JSONException {
		JSONArray found = DceServer.filter(items, "contractId", contractId);
		return contractId == null || found.length() == 0 ? null : found.getJSONObject(0);
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}
}
