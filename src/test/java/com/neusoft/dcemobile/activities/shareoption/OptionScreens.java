package com.neusoft.dcemobile.activities.shareoption;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.server.DceServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 期权仿真测试的共用操作：登录到期权报价首页、进入下单界面、点击、读取 */
final class OptionScreens {

	/** 本测试打开的期权画面，测试结束时暂停（停掉它们的刷新定时器） */
	private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	private OptionScreens() {
	}

	/** 打开 from 最后启动的画面（同 Screens.next），记下以便 pauseAll */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			ActivityController<T> controller = Robolectric.buildActivity(
					(Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
			opened.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** 暂停打开过的期权画面，并让替身里的期权账户退出（不带 type 的交易请求不再落到它上面） */
	static void pauseAll() {
		for (ActivityController<?> controller : opened) {
			controller.pause();
		}
		opened.clear();
		TestServer.start().logins.remove("3");
	}

	/** 首页「期权仿真」，以账户类型 3 的用户登录，到期权报价首页（T型报价已显示） */
	static ShareOptionContractActivity login() {
		DceServer server = TestServer.start();
		server.logins.remove("3");
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_qqfz_btn));
		AccountLogin login = Screens.next(home);
		ImageView captcha = login.findViewById(R.id.account_yzm_img);
		TestServer.idleUntil(() -> captcha.getDrawable() != null && !login.findViewById(R.id.progress_bar).isShown());
		((TextView) login.findViewById(R.id.account_name_edt)).setText("00030001");
		((TextView) login.findViewById(R.id.account_password_edt)).setText("444444");
		((TextView) login.findViewById(R.id.account_yzm_edt)).setText(server.data("accounts").optString("captcha"));
		login.findViewById(R.id.account_login_btn).performClick();
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		ShareOptionContractActivity screen = next(login);
		TestServer.idleUntil(() -> texts(screen).contains("3318"));
		return screen;
	}

	static List<String> texts(android.app.Activity activity) {
		return Screens.texts(activity.getWindow().getDecorView());
	}

	/** 点击显示着 text 的控件（或其可点击的上层） */
	static void click(View root, String text) {
		View view = find(root, text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** T型报价点 m1501 看涨 3200 那一行，到期权下单界面（行情和资金已显示） */
	static ShareOptionActivity order() {
		ShareOptionContractActivity quote = login();
		click(quote.findViewById(R.id.table), "3200");
		ShareOptionActivity screen = next(quote);
		TestServer.idleUntil(() -> texts(screen).contains("164"));
		return screen;
	}

	/** 「更多」菜单中的一项 */
	static void more(ShareOptionActivity screen, int item) {
		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopup.getContentView().findViewById(item).performClick();
		shadowOf(screen.getMainLooper()).idle();
	}

	static int size(Field list, Object owner) {
		try {
			return ((List) list.get(owner)).size();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 弹出列表的第 row 行第 column 项（name1/name2） */
	static void pick(ListView list, int row, int column) {
		View item = list.getAdapter().getView(row, null, list);
		item.findViewById(column).performClick();
		shadowOf(list.getContext().getMainLooper()).idle();
	}
}
