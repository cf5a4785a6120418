package com.neusoft.dcemobile.server;

/**
 * 服务端替身：行业大会：横幅、介绍页、登录、注册、报名
 */
final class CongressEndpoints {

	private CongressEndpoints() {
	}

	static void register(DceServer server) {
	}
}
