package com.neusoft.dcemobile.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端替身：账户：交易平台介绍、十大期货研发团队排名、交易登录/退出、验证码、注册、隐私政策和服务条款。
 * 交易用户、栏目和排名取自 data/accounts.json；验证码按会话 Cookie 保存，登录时核对账号、密码和验证码；
 * 登录成功的用户记录放在 server.logins（账户类型 → 用户），退出时移除；注册的用户加入用户表。
 */
final class AccountEndpoints {

	/** 会话 Cookie 名 */
	static final String SESSION = "DCESESSION";

	/** 验证码数字的 3x5 点阵，每行 3 位 */
	private static final String[] DIGITS = { "111101101101111", "010110010010111", "111001111100111",
			"111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
			"111101111101111", "111101111001111" };

	private AccountEndpoints() {
	}

	static void register(DceServer server) {
		// 会话 → 最近一次发出的验证码
		Map<String, String> captchas = new HashMap<String, String>();
		Random random = new Random();
		int[] sessions = { 0 };

		// 交易平台栏目：按 type（"1" 交易入口页，"2" 期权仿真登录提示）
		server.endpoints.put("getTerrace.do", params -> DceServer.ok().put("list",
				server.data("accounts").getJSONObject("terrace").optJSONArray(String.valueOf(params.get("type")))));
		// 十大期货研发团队：排名分类
		server.endpoints.put("getRanKingList.do", params -> DceServer.ok().put("list",
				server.data("accounts").getJSONArray("rankingCategories")));
		// 十大期货研发团队：一个分类的排名表
		server.endpoints.put("getRanKingDetailList.do", params -> {
			JSONObject detail = server.data("accounts").getJSONObject("rankingDetails").optJSONObject(params.get("id"));
			if (detail == null) {
				return DceServer.error("1", "没有该排名");
			}
			return DceServer.ok().put("nowDate", detail.getString("nowDate")).put("list", detail.getJSONArray("list"));
		});
		// 登录前的市场状态：status "0" 暂停登录
		server.endpoints.put("getInitMrkStatus.do", params -> {
			JSONObject status = server.data("accounts").getJSONObject("marketStatus").getJSONObject(params.get("type"));
			return DceServer.ok().put("status", status.getString("status")).put("desc", status.getString("desc"));
		});
		// 验证码图片（GET）：新的四位数字，记在本会话下
		server.rawEndpoints.put("showImage.do", exchange -> {
			String session = session(exchange.getRequestHeaders().getFirst("Cookie"));
			if (session == null) {
				session = String.valueOf(++sessions[0]);
				exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/");
			}
			String code;
			do {
				code = String.format("%04d", random.nextInt(10000));
			} while (code.equals(captchas.get(session)));
			captchas.put(session, code);
			// 最近发出的验证码，测试和 RunApp 从数据集里读它
			try {
				server.data("accounts").put("captcha", code);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			DceServer.reply(exchange, 200, "image/png", image(code));
		});
		// 交易登录：loginType "1" 登录，"2" 强制登录（踢掉已登录的），"3" 退出
		server.endpoints.put("LoginTrade.do", params -> {
			String type = params.get("type");
			String session = String.valueOf(session(params.get("Cookie")));
			boolean logout = "3".equals(params.get("loginType"));
			if (!logout && (!captchas.containsKey(session) || !captchas.get(session).equals(params.get("authCode")))) {
				return DceServer.error("2", "验证码错误");
			}
			JSONObject user = user(server, type, params.get("tradeNo"));
			if (user == null || !user.getString("password").equals(params.get("password"))) {
				return DceServer.error("1", "账号或密码错误");
			}
			JSONObject login = server.logins.get(type);
			boolean same = login != null && login.getString("tradeNo").equals(user.getString("tradeNo"));
			if (logout) {
				if (same) {
					server.logins.remove(type);
				}
				return DceServer.ok().put("rspMsg", "已退出");
			}
			if (same && "1".equals(params.get("loginType"))) {
				return DceServer.error("15", "该账号已经登录");
			}
			captchas.remove(session);
			server.logins.put(type, new JSONObject(user.toString()).put("type", type));
			return DceServer.ok().put("rspMsg", "登录成功");
		});
		// 注册模拟交易用户：账号取下一个号，初始密码为手机号后六位
		server.endpoints.put("createTradeUser.do", params -> {
			JSONObject accounts = server.data("accounts");
			String type = params.get("type");
			JSONArray users = accounts.getJSONObject("users").getJSONArray(type);
			for (int i = 0; i < users.length(); i++) {
				if (params.get("phone").equals(users.getJSONObject(i).optString("phone"))) {
					return DceServer.error("3", "该手机号已注册");
				}
			}
			String tradeNo = accounts.getJSONObject("nextTradeNo").getString(type);
			String password = params.get("phone").substring(params.get("phone").length() - 6);
			users.put(new JSONObject().put("tradeNo", tradeNo).put("password", password).put("name", params.get("name"))
					.put("funds", accounts.getJSONObject("initialFunds").getString(type)).put("phone", params.get("phone"))
					.put("email", params.get("email")));
			accounts.getJSONObject("nextTradeNo").put(type, String.format("%08d", Long.parseLong(tradeNo) + 1));
			return DceServer.ok().put("rspMsg", "注册成功，您的账号为" + tradeNo + "，初始密码为" + password);
		});
		// 隐私政策和服务条款：两个接口都带两个键
		DceServer.Endpoint terms = params -> DceServer.ok()
				.put("privacyContext", server.data("accounts").getString("privacyPolicy"))
				.put("termsContext", server.data("accounts").getString("termsOfService"));
		server.endpoints.put("getPrivacyPolicy.do", terms);
		server.endpoints.put("getTermsOfService.do", terms);
	}

	/** 账户类型下账号为 tradeNo 的用户 */
	private static JSONObject user(DceServer server, String type, String tradeNo) throws JSONException {
		JSONArray users = server.data("accounts").getJSONObject("users").optJSONArray(type);
		for (int i = 0; users != null && i < users.length(); i++) {
			if (users.getJSONObject(i).getString("tradeNo").equals(tradeNo)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** Cookie 头中的会话号 */
	private static String session(String cookie) {
		if (cookie != null) {
			for (String part : cookie.split(";")) {
				if (part.trim().startsWith(SESSION + "=")) {
					return part.trim().substring(SESSION.length() + 1);
				}
			}
		}
		return null;
	}

	/** 画出验证码的 PNG：白底黑字，每个点放大 4 倍 */
	private static byte[] image(String code) throws IOException {
		BufferedImage image = new BufferedImage(code.length() * 16 + 4, 28, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, 0xFFFFFF);
			}
		}
		for (int c = 0; c < code.length(); c++) {
			String dots = DIGITS[code.charAt(c) - '0'];
			for (int i = 0; i < dots.length(); i++) {
				if (dots.charAt(i) == '1') {
					for (int dx = 0; dx < 4; dx++) {
						for (int dy = 0; dy < 4; dy++) {
							image.setRGB(4 + c * 16 + (i % 3) * 4 + dx, 4 + (i / 3) * 4 + dy, 0x202020);
						}
					}
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
