package com.neusoft.dcemobile.activities.quotations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.views.Panel;

import java.time.Duration;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** A statistics tab of the quotations screen (or a contract menu tab), driven as a user does. */
final class StatsScreen {

	final Activity activity;

	/**
	 * Wraps an activity that is already started. The helpers act on its views through the paused
	 * main looper.
	 */
	StatsScreen(Activity activity) {
		this.activity = activity;
	}

	/** QuotationsActivity started as the home menu starts it, then tab (3..16) chosen in the right menu. */
	static StatsScreen quotationsTab(int tab, String shown) {
		// Quotes.open starts the server and loads the varieties.
		StatsScreen screen = new StatsScreen(Quotes.open());
		screen.click(R.id.titleNavMenuBtn);
		((ListView) screen.activity.findViewById(R.id.right_list)).performItemClick(null, tab - 3, tab - 3);
		// Runs the UI work that was posted with a delay after the item click, before waiting for
		// data.
		screen.idle(250);
		screen.waitFor(shown);
		return screen;
	}

	/** ContractActivity of a1501 (opened as its real-time quote row opens it), then its right-menu item (0..6) chosen. */
	static StatsScreen contractTab(int item, String shown) {
		StatsScreen screen = new StatsScreen(Quotes.openContract("a1501", "a", "豆一"));
		screen.click(R.id.titleNavMenuBtn);
		ListView menu = (ListView) screen.activity.findViewById(R.id.right_list);
		menu.performItemClick(null, item, item);
		screen.idle(250);
		screen.waitFor(shown);
		return screen;
	}

	void idle(long millis) {
		// Moves the paused main looper's clock forward, so posts delayed up to millis run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	List<String> texts() {
		return Screens.texts(activity);
	}

	void waitFor(String text) {
		// Repeats until the text is on screen. TestServer.idleUntil handles the timeout.
		TestServer.idleUntil(() -> texts().contains(text));
	}

	void waitGone(String text) {
		TestServer.idleUntil(() -> !texts().contains(text));
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Runs what the click posted without moving the clock.
		idle(0);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the field, turns the bottom wheels to the values (option wheels: 0-based index) and taps 完成. */
	void pick(int field, int... values) {
		// Opens the bottom wheels. Wheel i takes values[i], and wheels beyond values keep their
		// current values.
		click(field);
		LinearLayout wheels = activity.findViewById(R.id.timePicker1);
		for (int i = 0; i < values.length; i++) {
			((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
		}
		click(R.id.search_wheel_check_complete_btn);
	}

	/** Types on the month keyboard (R.xml.symbols): digits, then the given key codes (e.g. -5 delete, -3 done). */
	void type(String digits, int... codes) {
		KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
		int[] all = new int[digits.length() + codes.length];
		for (int i = 0; i < all.length; i++) {
			// Digits are sent as their character codes, so '1' becomes 49. The extra codes come
			// after them.
			all[i] = i < digits.length() ? digits.charAt(i) : codes[i - digits.length()];
		}
		for (int code : all) {
			for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
				// Every key whose first code matches is tapped at its centre. A code with no
				// matching key is skipped.
				if (key.codes[0] == code) {
					long now = SystemClock.uptimeMillis();
					int x = key.x + key.width / 2, y = key.y + key.height / 2;
					keyboard.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
					keyboard.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
				}
			}
		}
		idle(0);
	}

	/** The texts of the latest dialog. */
	static String dialog() {
		// This throws NullPointerException if no dialog has been shown.
		return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
	}

	/** The tab's search panel (attached under the title). */
	Panel panel() {
		// The panel is the first child of panel_relyout.
		return (Panel) ((ViewGroup) activity.findViewById(R.id.panel_relyout)).getChildAt(0);
	}

	boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
