package com.neusoft.dcemobile.activities.shareoption;

import static com.neusoft.dcemobile.activities.shareoption.OptionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionRecordsTest {

	/** 暂停打开的画面（停掉刷新定时器）并退出期权账户，以免影响后面的测试 */
	@After
	public void tearDown() {
		pauseAll();
	}

	@Test
	public void buyPositionExerciseAndCancel() {
		ShareOptionActivity screen = order();
		assertTrue(Screens.texts(screen).containsAll(List.of("豆粕", "m1501", "看涨", "3200", "权益")));
		((EditText) screen.findViewById(R.id.ordersJG)).setText("166");
		((EditText) screen.findViewById(R.id.ordersSS)).setText("2");
		screen.findViewById(R.id.submit).performClick();
		TestServer.idleUntil(() -> "委托成功，已成交".equals(Screens.toast()));
		more(screen, R.id.chiCang);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("m1501-C-3200"));
		Screens.click(screen.findViewById(R.id.table), "m1501-C-3200");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.inputHandCount)).setText("3");
		dialog.findViewById(R.id.toExercise).performClick();
		shadowOf(screen.getMainLooper()).idle();
		assertEquals("输入手数不能大于可用数量", Screens.toast());
		((EditText) dialog.findViewById(R.id.inputHandCount)).setText("1");
		dialog.findViewById(R.id.toExercise).performClick();
		TestServer.idleUntil(() -> "行权申请成功".equals(Screens.toast()));
		more(screen, R.id.exercise);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("已申请"));
		assertTrue(Screens.texts(screen).containsAll(List.of("m1501-C-3200", "1")));
		Screens.click(screen.findViewById(R.id.table), "已申请");
		shadowOf(screen.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestServer.idleUntil(() -> Screens.texts(screen).contains("已撤销"));
		assertEquals("撤销成功", Screens.toast());
		Screens.click(screen.findViewById(R.id.table), "m1501-C-3200");
		shadowOf(screen.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestServer.idleUntil(() -> "该行权申请已撤销".equals(Screens.toast()));
	}

	@Test
	public void recordsAndLogout() {
		ShareOptionActivity screen = order();
		((EditText) screen.findViewById(R.id.ordersJG)).setText("166");
		screen.findViewById(R.id.submit).performClick();
		TestServer.idleUntil(() -> "委托成功，已成交".equals(Screens.toast()));
		more(screen, R.id.guaDan);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("m1501-C-3200"));
		assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("全部成交"));
		more(screen, R.id.chengJiao);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("166.00"));
		more(screen, R.id.fund);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("1000000.00"));
		more(screen, R.id.out);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		TestServer.idleUntil(() -> !TestServer.start().logins.containsKey("3"));
		// 「退出」的确认对话框留在 DialogUtils 里（静态），关掉它以免影响后面的测试
		DialogUtils.dismiss();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
