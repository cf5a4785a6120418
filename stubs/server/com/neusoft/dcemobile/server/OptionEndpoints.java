package com.neusoft.dcemobile.server;

/**
 * 服务端替身：期权仿真：T型报价、期权参数、行权
 */
final class OptionEndpoints {

	private OptionEndpoints() {
	}

	static void register(DceServer server) {
	}
}
