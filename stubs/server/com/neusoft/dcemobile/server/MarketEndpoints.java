package com.neusoft.dcemobile.server;

/**
 * 服务端替身：行情：合约列表、实时行情、分时、K线、总成交、自选合约名称、价格预警
 */
final class MarketEndpoints {

	private MarketEndpoints() {
	}

	static void register(DceServer server) {
	}
}
