package com.neusoft.dcemobile.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大商所移动应用服务端（DCEMobile HTTP server）的替身，用于测试和 RunApp。
 * 在 127.0.0.1 上监听 8080（接口 /DCEMobile/NAME.do）和 8081（图片，任意路径返回空白占位图），
 * 数据来自 stubs/server/data 下的数据集，写操作的状态保存在内存中。
 */
public final class DceServer {

	/** 数据集目录 */
	static final String DATA_DIR = "stubs/server/data/";

	/** 任何图片路径都回的代替图（112x80 的单色 PNG） */
	static final byte[] PICTURE_PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAHAAAABQCAIAAABOLmYqAAAAgElEQVR42u3QQQkAAAgEsOvfwR5WsY0ZBJ+DJViqh0dRIFSoUIQKFYpQoUIRKlSoUIQKFYpQoUIRKlQoQoUKFYpQoUIRKlQoQoUKRahQoUIRKlQoQoUKRahQoQgVKlQoQoUKRahQoQgVKlQoQoUKRahQoQgVKhShQoUKRahQoVwtMxROddSF8eoAAAAASUVORK5CYII=");

	/** 接口名 → 处理 */
	final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();

	/** 已登录的交易账户：账户类型（"1"～"3"）→ 用户记录 */
	public final Map<String, JSONObject> logins = new HashMap<String, JSONObject>();

	/** 不回 JSON 的接口（如验证码图片）：接口名 → 处理，自己写应答 */
	final Map<String, HttpHandler> rawEndpoints = new HashMap<String, HttpHandler>();

	/** 已读入的数据集文件（名称不含 .json），测试可以修改 */
	final Map<String, JSONObject> data = new HashMap<String, JSONObject>();

	/** 一个接口：按请求参数读数据集并返回应答 */
	interface Endpoint {
		JSONObject answer(Map<String, String> params) throws JSONException;
	}

	/**
	 * 在 127.0.0.1 的 8080 和 8081 端口上启动替身服务端
	 */
	public static DceServer start() throws IOException {
		DceServer server = new DceServer();
		StartEndpoints.register(server);
		AccountEndpoints.register(server);
		InfoEndpoints.register(server);
		EducationEndpoints.register(server);
		CongressEndpoints.register(server);
		MarketEndpoints.register(server);
		StatisticsEndpoints.register(server);
		TradingEndpoints.register(server);
		OptionEndpoints.register(server);
		HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		api.createContext("/DCEMobile/", server::serveApi);
		api.start();
		HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 8081), 0);
		// Every path on port 8081 gets the same fixed placeholder PNG, so all of the app's picture
		// URLs load one image rather than the pictures a live server would hold.
		images.createContext("/", exchange -> reply(exchange, 200, "image/png", PICTURE_PNG));
		images.start();
		return server;
	}

	/**
	 * 数据集中的一个文件（stubs/server/data/NAME.json），第一次用到时读入
	 */
	public synchronized JSONObject data(String name) {
		JSONObject set = data.get(name);
		if (set == null) {
			try {
				set = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_DIR + name + ".json")), StandardCharsets.UTF_8));
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("data set " + name, e);
			}
			data.put(name, set);
		}
		return set;
	}

	private void serveApi(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (rawEndpoints.containsKey(name)) {
			synchronized (this) {
				rawEndpoints.get(name).handle(exchange);
			}
			return;
		}
		Endpoint endpoint = endpoints.get(name);
		if (endpoint == null) {
			reply(exchange, 404, "text/plain;charset=UTF-8", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
		// 会话 Cookie（验证码按会话保存）
		if (exchange.getRequestHeaders().containsKey("Cookie")) {
			params.put("Cookie", exchange.getRequestHeaders().getFirst("Cookie"));
		}
		JSONObject answer;
		try {
			synchronized (this) {
				answer = endpoint.answer(params);
			}
		} catch (JSONException | RuntimeException e) {
			e.printStackTrace();
			reply(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		reply(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** 成功应答：errCode "0" */
	static JSONObject ok() throws JSONException {
		return new JSONObject().put("errCode", "0").put("rspMsg", "成功");
	}

	/** 失败应答 */
	static JSONObject error(String errCode, String rspMsg) throws JSONException {
		return new JSONObject().put("errCode", errCode).put("rspMsg", rspMsg);
	}

	/** 数组中 key 等于 value 的项 */
	static JSONArray filter(JSONArray items, String key, String value) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			if (value == null || value.equals(items.getJSONObject(i).optString(key))) {
				result.put(items.getJSONObject(i));
			}
		}
		return result;
	}

	/** 按请求的 page（从 1 起）和 size（默认 20）取出的一页 */
	static JSONArray page(JSONArray items, Map<String, String> params) throws JSONException {
		int size = Integer.parseInt(params.getOrDefault("size", "20"));
		int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
		JSONArray result = new JSONArray();
		for (int i = from; i < items.length() && i < from + size; i++) {
			result.put(items.getJSONObject(i));
		}
		return result;
	}

	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
