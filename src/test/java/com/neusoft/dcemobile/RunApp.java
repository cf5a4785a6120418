/*
 * Walks the app end to end in one JUnit test. It waits on the launcher screen until that screen
 * finishes, then follows each activity the current screen started through Screens.next. If the
 * next screen has a ViewFlow guide, it pages through the guide. Finally it watches the home menu's
 * TextSwitcher banner change. Every wait goes through TestServer.idleUntil, so a reply that never
 * comes fails after that method's timeout instead of hanging.
 */
package com.neusoft.dcemobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.neusoft.dcemobile.activities.commons.StartActivity;
import com.neusoft.dcemobile.views.viewflow.ViewFlow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part (`mvn -q test -Dtest=RunApp`): starts the server stand-in, launches the manifest's launcher
 * activity under Robolectric, runs the main looper through the splash, the loads and the guide pages to the home
 * menu, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		TestServer.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.neusoft.dcemobile", StartActivity.class.getName());
		Activity screen = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		print(screen);
		// Copied into an effectively final local because the lambda below cannot capture screen,
		// which is reassigned later.
		Activity splash = screen;
		TestServer.idleUntil(() -> {
			// The splash finishes only after time passes, so each poll moves the main looper's
			// clock forward by 200 ms; the idle() inside idleUntil runs only tasks that are
			// already due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return splash.isFinishing();
		});
		screen = Screens.next(splash);
		print(screen);
		ViewFlow guide = screen.findViewById(R.id.viewflow);
		// Null when the screen after the splash has no guide; then the paging and the extra hop
		// are skipped, and the banner is looked up on that screen directly.
		if (guide != null) {
			System.out.println("  guide page 1 of " + guide.getAdapter().getCount());
			for (int page = 1; page < guide.getAdapter().getCount(); page++) {
				guide.setCurrentItem(page);
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("  guide page " + (page + 1) + " of " + guide.getAdapter().getCount());
			}
			// Clicking the last child of the flow leaves the guide, and the activity it starts
			// becomes the screen read below.
			View last = guide.getChildAt(guide.getChildCount() - 1);
			last.performClick();
			screen = Screens.next(screen);
		}
		TextSwitcher banner = screen.findViewById(R.id.menu_scrollBar);
		// The banner text arrives from the server, so the test polls until either switcher child
		// holds text.
		TestServer.idleUntil(() -> bannerText(banner).length() > 0);
		print(screen);
		String first = bannerText(banner);
		System.out.println("  banner: " + first);
		TestServer.idleUntil(() -> !bannerText(banner).equals(first));
		System.out.println("  banner scrolls on to: " + bannerText(banner));
	}

	/**
	 * Joins both children of the switcher, because after a switch the visible text can sit in
	 * either one; the result is empty until the banner is first filled.
	 */
	private static String bannerText(TextSwitcher banner) {
		return ((TextView) banner.getChildAt(0)).getText() + "" + ((TextView) banner.getChildAt(1)).getText();
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getName());
		System.out.println("  " + String.join(" | ", Screens.texts(screen)));
	}
}
