package com.neusoft.dcemobile.server;

/**
 * 服务端替身：账户：交易平台介绍、十大期货研发团队排名、交易登录/退出、验证码、注册、隐私政策和服务条款
 */
final class AccountEndpoints {

	private AccountEndpoints() {
	}

	static void register(DceServer server) {
	}
}
