/*
 * Holds global configuration and runtime state, mostly as public static fields that any class can
 * read and overwrite directly, so there is one shared copy per process. onCreate loads three
 * arrays of query-content options from string resources into instance fields, and those fields are
 * null until it runs. updateRefreshTime and updateOverTime write the current wall-clock time into
 * refreshTime and overTime.
 */
package com.neusoft.dcemobile;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.neusoft.dcemobile.api.session.RefreshResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * 应用程序：保存全局配置与运行状态
 */
public class DceMobileApplication extends Application {

	/** 应用标识（每个请求的 appId 参数） */
	public static String appId = "dcemobile";
	/** 请求成功的返回码 */
	public static String successCode = "0";
	/** 设备号：加密后的 wifi mac 地址（交易请求的 deviceNumber、推送别名） */
	public static String deviceNumber;
	/** 年份选择的起始年份 */
	public static int startYear = 2010;
	/** 行情刷新周期（毫秒），由检查信息接口下发 */
	public static long refreshInterval = 5000L;
	/** 会话超时时长（毫秒），由检查信息接口下发 */
	public static long minuteIntervalMillis = 30L * 60L * 1000L;
	/** 最后一次刷新、操作的时间 */
	public static long refreshTime, overTime;
	/** 侧滑菜单是否打开 */
	public static boolean isMenuOpen;
	/** 扇形菜单按钮隐藏位置的偏移量 */
	public static float y, z;
	/** 期货模拟（交易系统）、模拟大赛、期权仿真的登录状态文件名 */
	public static String loginPrefName = "loginSys", personalLoginPrefName = "loginMnds",
			qqLoginPrefName = "loginQq";
	/** 三种账户是否已登录 */
	public static boolean isLoggedIn, isPersonalLoggedIn, isQqLoggedIn;
	/** 是否统计其他应用的流量 */
	public static boolean monitorVideoConnectivity;
	/** 上次统计的总流量、本应用接收流量 */
	public static long online, deviceReceiveTraffic;
	/** 走 https 的接口 */
	public static Set<String> httpsUrls = new HashSet<String>();
	/** 检查信息接口的返回结果 */
	public static RefreshResponse appConfig = new RefreshResponse();

	/** 查询内容的选项 */
	public String[] contentNames, dealContentNames, positionContentNames;
	/** 百度地图引擎 */
	public BMapManager mapManager;
	/** 百度地图授权 key */
	public String mapKey = "dcemobile";

	@Override
	public void onCreate() {
		super.onCreate();
		// The resources are looked up only after super.onCreate(), when the application context is
		// ready; each array is looked up by its own resource id.
		contentNames = getResources().getStringArray(R.array.content_names);
		dealContentNames = getResources().getStringArray(R.array.deal_content_names);
		positionContentNames = getResources().getStringArray(R.array.position_content_names);
	}

	/** 记录最后刷新时间 */
	public static void updateRefreshTime() {
		// Milliseconds since the epoch from the system clock, so the user changing the device
		// clock also shifts this value.
		refreshTime = System.currentTimeMillis();
	}

	/** 记录最后操作时间 */
	public static void updateOverTime() {
		// Uses the same clock as refreshTime, so the two stamps can be compared with each other
		// directly.
		overTime = System.currentTimeMillis();
	}
}
