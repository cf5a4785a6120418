package com.neusoft.dcemobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives screens as a user does: touches, follows the activity a screen starts, reads the texts shown. */
public final class Screens {

	/** The screens started by next/start, for pause(). */
	private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	private Screens() {
	}

	/** A finger on the view and off again (the home menu buttons are OnTouchListeners). */
	public static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up at (1,1), 50 ms apart, so OnTouchListeners see a complete tap.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
	}

	/** Starts (create, start, resume, visible) the activity that the given screen started last. */
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test if the screen started nothing.
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		return start(intent);
	}

	/** Starts (create, start, resume, visible) the activity of the intent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			opened.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Pauses the screens the test started, as leaving them does, so that their refresh timers stop. */
	public static void pause() {
		for (ActivityController<?> controller : opened) {
			// Only screens belonging to the current test application are paused.
			if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) {
				controller.pause();
			}
		}
		// Cleared so that later calls act only on screens started since.
		opened.clear();
	}

	/** Taps the visible text as a user does: the first view from it upwards with a click listener, or its list row. */
	public static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no text " + text);
		}
		// Walks up to the first view with a click listener, or to a row whose parent is a list.
		while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (view.hasOnClickListeners()) {
			view.performClick();
		} else {
			// No listener was found, so the row is clicked as a list item at its position.
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		}
	}

	private static View find(View view, String text) {
		// Hidden subtrees are skipped, so only visible text can be tapped. The search is
		// depth-first and the first match wins.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the view of the given id in row `position` of a list (the rows carry their own click listeners). */
	public static void tapRow(ListView list, int position, int id) {
		// Builds a fresh row with getView and no convertView, then clicks that row's view of the
		// given id.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
		// Runs the work the click posted before the test reads the result.
		shadowOf(list.getContext().getMainLooper()).idle();
	}

	/** The text of the latest toast (plain or with its own view), null if none came. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		CharSequence text = ShadowToast.getTextOfLatestToast();
		// No toast gives null. A toast with its own view returns that view's visible texts joined
		// by spaces.
		return toast == null ? null : text != null ? text.toString() : String.join(" ", texts(toast.getView()));
	}

	/** The message of the latest dialog (DialogUtils' dialogs). */
	public static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	/** The texts of the visible TextViews of the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts of the visible TextViews (buttons included) under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are left out of the list.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
