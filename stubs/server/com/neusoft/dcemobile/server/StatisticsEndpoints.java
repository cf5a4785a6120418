package com.neusoft.dcemobile.server;

/**
 * 服务端替身：统计和参考数据：交易日历、会员排名、月度统计、品种统计、仓单、交割、期转现、合约信息和交易参数
 */
final class StatisticsEndpoints {

	private StatisticsEndpoints() {
	}

	static void register(DceServer server) {
	}
}
