package com.neusoft.dcemobile.server;

/**
 * 服务端替身：模拟交易：市场状态、下单、撤单、委托、成交、持仓、资金、套利
 */
final class TradingEndpoints {

	private TradingEndpoints() {
	}

	static void register(DceServer server) {
	}
}
