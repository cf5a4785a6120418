/*
 * Tests the contract screen opened directly with m1505's extras. setUp starts the server, loads
 * varieties, resets static chart and device settings, then idles the main looper so posted
 * start-up work has run. The tests toggle the favourite through the title popup, check the
 * price-alert dialog's validation order, and go back from a menu tab to the chart and then out of
 * the screen.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.quotations.Quotes;
import com.neusoft.dcemobile.uitls.MacAddressHasher;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contract screen's frame: favourite and price alert in the pull-down popup, back. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

	ContractActivity contract;

	/** Starts the contract screen with the extras a quotes row puts. */
	@Before
	public void setUp() {
		TestServer.start();
		Quotes.loadVarieties();
		// viewMode is static, so it is reset for the screen to open on the 分时 chart that
		// backBeforeFromAMenuTab's title check expects.
		ContractQuotesFragment.viewMode = 0;
		DceMobileApplication.deviceNumber = MacAddressHasher.hashMacAddress("02:00:00:00:00:00");
		contract = Quotes.openContract("m1505", "m", "豆粕");
		// Runs work posted during start-up before any test taps.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the title pull-down popup. */
	PopupWindow openPopup() {
		contract.findViewById(R.id.titlePullDownBtn).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void favouriteTogglesTheSavedContract() {
		PopupWindow popup = openPopup();
		// The item is fetched once and read again after the popup reopens, so the same view shows
		// the updated label.
		TextView item = popup.getContentView().findViewById(R.id.add_optional_txt);
		assertEquals("添加自选", item.getText().toString());
		popup.getContentView().findViewById(R.id.add_optional_lyout).performClick();
		// Tapping the item dismisses the popup and saves m1505 under contract_no.
		assertFalse(popup.isShowing());
		assertTrue(PreferencesHelper.containsValue(contract, "contract_no", "m1505"));
		popup = openPopup();
		assertEquals("取消自选", item.getText().toString());
		popup.getContentView().findViewById(R.id.add_optional_lyout).performClick();
		assertFalse(PreferencesHelper.containsValue(contract, "contract_no", "m1505"));
	}

	@Test
	public void priceAlertDialogChecksThenSendsTheAlarm() {
		openPopup().getContentView().findViewById(R.id.addToYourself).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.priceAlertOK).performClick();
		// Checks run in order: first at least one condition must be ticked, then the price must be
		// filled.
		assertEquals("请至少选择一项预警条件", ShadowToast.getTextOfLatestToast());
		((CheckBox) dialog.findViewById(R.id.lowPriceCheck)).setChecked(true);
		dialog.findViewById(R.id.priceAlertOK).performClick();
		assertEquals("请输入预警价格", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.lowPrice)).setText("3300");
		dialog.findViewById(R.id.priceAlertOK).performClick();
		// A valid entry closes the dialog at once; the success toast follows the server's reply.
		assertFalse(dialog.isShowing());
		TestServer.idleUntil(() -> "预警设置成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void backFromAMenuTabReturnsToTheChartThenCloses() {
		contract.findViewById(R.id.titleNavMenuBtn).performClick();
		((ListView) contract.findViewById(R.id.right_list)).performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("交易参数", contract.titleTxt.getText().toString());
		// The first back returns to the ContractQuotesFragment chart and restores the 分时 title;
		// the second back finishes the activity.
		contract.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertTrue(contract.quotationsFragment.isAdded() && contract.quotationsFragment instanceof ContractQuotesFragment);
		assertEquals("分时 m1505", contract.titleTxt.getText().toString());
		contract.onBackPressed();
		assertTrue(contract.isFinishing());
	}
}
