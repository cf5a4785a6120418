/*
 * Tests contract management, price-alert management and the straddle time-share chart, all reached
 * from the quotations screen. setUp resets static state, namely the menu flag, TimeView.touchMode
 * and the device number. It then opens QuotationsActivity through Quotes.open, whose decor view is
 * root. popupItem and deleteRow drive the title pull-down popup and a row's delete confirmation,
 * which both management screens share.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;
import com.neusoft.dcemobile.activities.quotations.Quotes;
import com.neusoft.dcemobile.uitls.MacAddressHasher;
import com.neusoft.dcemobile.uitls.PreferencesHelper;
import com.neusoft.dcemobile.views.TimeView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertManageTest {

	QuotationsActivity quotations;
	View root;

	@Before
	public void setUp() {
		DceMobileApplication.isMenuOpen = false;
		// touchMode is static and the straddle test expects it to end at 3, so each test starts
		// from 0.
		TimeView.touchMode = 0;
		// Sets the static device number to a fixed value before the screen starts.
		DceMobileApplication.deviceNumber = MacAddressHasher.hashMacAddress("02:00:00:00:00:00");
		quotations = Quotes.open();
		root = quotations.getWindow().getDecorView();
	}

	/** Taps an item of the title pull-down popup (R.id.add_optional_lyout 合约管理, R.id.addToYourself 价格预警). */
	void popupItem(int id) {
		quotations.findViewById(R.id.titlePullDownBtn).performClick();
		// The popup is found as the application's latest popup window, then the item is tapped
		// inside its content view.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	/** Taps a row's delete button, then 确定 in the confirmation. */
	static void deleteRow(View row) {
		row.findViewById(R.id.delete_btn).performClick();
		// Confirms the deletion in the dialog that the delete button opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
	}

	@Test
	public void contractManagementDropsUnknownIdsAndDeletes() {
		PreferencesHelper.addValue(quotations, "contract_no", "a1501");
		// zz1501 names no known contract; the management screen is expected to drop it from the
		// saved value.
		PreferencesHelper.addValue(quotations, "contract_no", "zz1501");
		PreferencesHelper.addValue(quotations, "contract_no", "SP m1501&m1505");
		popupItem(R.id.add_optional_lyout);
		ContarctManageActivity manage = Screens.next(quotations);
		View list = manage.getListView();
		TestServer.idleUntil(() -> Screens.texts(list).contains("豆粕跨期1501&1505"));
		assertTrue(Screens.texts(manage).containsAll(List.of("合约管理", "豆一1501")));
		// The saved value is a comma-joined list in insertion order; once the screen has loaded,
		// only the two known ids remain.
		TestServer.idleUntil(() -> "a1501,SP m1501&m1505".equals(PreferencesHelper.getValue(manage, "contract_no")));
		deleteRow(manage.getListView().getChildAt(0));
		// Runs the posted list refresh after the delete, before the row is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Screens.texts(list).contains("豆一1501"));
		assertEquals("SP m1501&m1505", PreferencesHelper.getValue(manage, "contract_no"));
	}

	@Test
	public void alarmSetInContractDetailIsListedAndDeleted() {
		TestServer.idleUntil(() -> Screens.texts(root).contains("豆一1505"));
		// Opens the contract screen from its quote row; the alert is set there and then checked
		// from the management list.
		Screens.click(root, "豆一1505");
		View contract = Screens.next(quotations).getWindow().getDecorView();
		contract.findViewById(R.id.titlePullDownBtn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addToYourself).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.highPriceCheck)).setChecked(true);
		((EditText) dialog.findViewById(R.id.highPrice)).setText("4500");
		dialog.findViewById(R.id.priceAlertOK).performClick();
		// The success toast appears only after the server has answered the alert request.
		TestServer.idleUntil(() -> "预警设置成功".equals(ShadowToast.getTextOfLatestToast()));

		popupItem(R.id.addToYourself);
		PriceAlertManageActivity manage = Screens.next(quotations);
		ListView list = manage.getListView();
		TestServer.idleUntil(() -> Screens.texts(list).contains("a1505"));
		// Each row contributes four texts (id, condition, price, 删除), so the position of a1505
		// divided by 4 gives its row; for example, index 4 is row 1.
		int row = Screens.texts(list).indexOf("a1505") / 4;
		assertEquals(List.of("a1505", "高于", "4500", "删除"), Screens.texts(list.getChildAt(row)));
		deleteRow(list.getChildAt(row));
		TestServer.idleUntil(() -> !Screens.texts(list).contains("a1505"));
	}

	@Test
	public void straddleTimeShareFromMyContracts() {
		PreferencesHelper.addValue(quotations, "contract_no", "SP a1501&a1505");
		quotations.findViewById(R.id.titleNavMenuBtn).performClick();
		((ListView) quotations.findViewById(R.id.right_list1)).performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		TestServer.idleUntil(() -> Screens.texts(root).contains("SP a1501&a1505"));
		Screens.click(root, "SP a1501&a1505");
		StraddleTimeActivity straddle = Screens.next(quotations);
		// The chart is ready once 240 time-share points and the contract info have loaded.
		TestServer.idleUntil(() -> straddle.quotes.size() == 240 && !straddle.contracts.isEmpty());
		straddle.timeView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		long t = SystemClock.uptimeMillis();
		View chart = straddle.findViewById(R.id.time);
		// Down, one second of idle time, then up forms a long press, which leaves TimeView in
		// touch mode 3.
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200, 300, 0));
		assertEquals(3, TimeView.touchMode);
		straddle.pullDownButton.performClick();
		// The straddle is saved, so the pull-down item offers 取消自选; tapping its row removes it
		// from contract_no.
		assertEquals("取消自选", straddle.addOptionalText.getText().toString());
		((View) straddle.addOptionalText.getParent()).performClick();
		assertFalse(PreferencesHelper.containsValue(straddle, "contract_no", "SP a1501&a1505"));
	}
}
