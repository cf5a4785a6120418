package com.neusoft.dcemobile.server;

/**
 * 服务端替身：投资者教育：视频、学堂资料、法规、联系方式、文章详情
 */
final class EducationEndpoints {

	private EducationEndpoints() {
	}

	static void register(DceServer server) {
	}
}
