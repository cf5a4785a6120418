package com.neusoft.dcemobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.server.DceServer;
import com.neusoft.dcemobile.uitls.PingUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once for all tests and waits for its replies on the main looper. */
public final class TestServer {

	/**
	 * Kept for the whole test run: once set, start() reuses it and never starts a second one.
	 */
	private static DceServer server;

	private TestServer() {
	}

	/** Starts the stand-in (once) and points the app's ApiClient.hosts at it. */
	public static synchronized DceServer start() {
		ApiClient.hosts = new String[] { "127.0.0.1", "127.0.0.1" };
		ApiClient.initUrls();
		PingUtil.primaryHost = "127.0.0.1";
		PingUtil.secondaryHost = "127.0.0.1";
		forgetStaleDialog();
		if (server == null) {
			try {
				server = DceServer.start();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * A dialog that an earlier test left in DialogUtils (static) belongs to a finished test's looper and can't be
	 * dismissed any more: forget it, as a new process would.
	 */
	private static void forgetStaleDialog() {
		try {
			Field dialog = DialogUtils.class.getDeclaredField("dialog");
			dialog.setAccessible(true);
			dialog.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (replies arrive from background threads). */
	public static void idleUntil(BooleanSupplier condition) {
		// 15-second budget per wait; the 10 ms sleep gives the background threads time to post
		// their replies between passes.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the server stand-in");
			}
			// Runs whatever the replies have posted to the main thread so far.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
