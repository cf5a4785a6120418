/*
 * Shared steps for the option tests. login registers a new type 3 account in TestServer's data and
 * goes from the home menu through AccountLogin to the option quote home. order continues from
 * there to the order ticket, and pauseAll undoes both after each test. more, popup and size help
 * tests click menu items, reach the latest popup and count a private list.
 */
package com.neusoft.dcemobile.activities.shareoption;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.account.LoginScreens;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.server.DceServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 期权仿真测试的共用操作：登录到期权报价首页、进入下单界面、点击、读取 */
final class OptionScreens {

	/** 登录过的新用户数 */
	private static int users;

	private OptionScreens() {
	}

	/** 暂停打开过的画面（停掉它们的刷新定时器），并让替身里的期权账户退出（不带 type 的交易请求不再落到它上面） */
	static void pauseAll() {
		Screens.pause();
		TestServer.start().logins.remove("3");
	}

	/** 首页「期权仿真」，以账户类型 3 的新用户（资金 100 万，没有委托和持仓）登录，到期权报价首页（T型报价已显示） */
	static ShareOptionContractActivity login() {
		DceServer server = TestServer.start();
		// Drops any leftover type 3 login so the new account logs in from scratch.
		server.logins.remove("3");
		// users is incremented first, so the first call gives 9001 and the tradeNo 00039001, and
		// each later login gets a new number.
		String tradeNo = String.format("0003%04d", 9000 + ++users);
		server.data("accounts").optJSONObject("users").optJSONArray("3")
				.put(new JSONObject(Map.of("tradeNo", tradeNo, "password", "444444", "funds", "1000000")));
		DceMobileApplication.deviceNumber = "0a1b2c3d4e5f"; // 启动画面（StartActivity）设置的设备号
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_qqfz_btn));
		AccountLogin login = LoginScreens.ready(Screens.next(home));
		((TextView) login.findViewById(R.id.account_name_edt)).setText(tradeNo);
		ShareOptionContractActivity screen = Screens.start(
				LoginScreens.submit(login, "444444", server.data("accounts").optString("captcha")));
		// Waits for 3318 in the T quote before handing the screen back.
		TestServer.idleUntil(() -> Screens.texts(screen).contains("3318"));
		return screen;
	}

	/** T型报价点 m1501 看涨 3200 那一行，到期权下单界面（行情和资金已显示） */
	static ShareOptionActivity order() {
		ShareOptionContractActivity quote = login();
		Screens.click(quote.findViewById(R.id.table), "3200");
		ShareOptionActivity screen = Screens.next(quote);
		// Waits for 164 so the ticket's quote is shown before the test types.
		TestServer.idleUntil(() -> Screens.texts(screen).contains("164"));
		return screen;
	}

	/** 「更多」菜单中的一项 */
	static void more(ShareOptionActivity screen, int item) {
		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopup.getContentView().findViewById(item).performClick();
		// Idles so the chosen item's page switch is handled before the caller waits on it.
		shadowOf(screen.getMainLooper()).idle();
	}

	static int size(Field list, Object owner) {
		try {
			// The caller must have made the field accessible; IllegalAccessException is rethrown
			// unchecked so this can run inside an idleUntil lambda.
			return ((List) list.get(owner)).size();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static View popup() {
		// Returns the content of the last popup window shown in the application, whichever screen
		// opened it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}
}
