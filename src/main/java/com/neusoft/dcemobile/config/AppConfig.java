package com.neusoft.dcemobile.config;

/**
 * 资讯栏目编号（请求参数 cid）
 *
 */
public final class AppConfig {
	//最新动态
	public static final String positionServiceId = "101";
	//业务通知
	public static final String quoteServiceId = "102";
	//活动通知
	public static final String orderServiceId = "103";
	//市场报告
	public static final String accountServiceId = "104";
	//衍生品市场
	public static final String fundServiceId = "105";
	//数据月报
	public static final String loginServiceId = "106";
	//投资者教育视频
	public static final String movieCid = "201";
	//投资者教育资料、法规
	public static final String defaultCid = "202";
}
