package com.neusoft.dcemobile.server;

/**
 * 服务端替身：交易所信息：资讯列表和详情、月报、地图（会员单位、交割库）
 */
final class InfoEndpoints {

	private InfoEndpoints() {
	}

	static void register(DceServer server) {
	}
}
