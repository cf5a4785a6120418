/*
 * Replaces the default uncaught-exception handler so that a crash writes a log file before the app
 * dies. When an exception arrives it gathers the app version and every static field of Build,
 * renders the stack trace and its cause chain, and writes all of it to a timestamped file under
 * /log/ on external storage. It then waits three seconds, closes activities via ActivityCollector
 * and kills the process. init must run first, since the handler reads the stored Context.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Properties;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created lazily by the first getInstance call; later calls return the same object.
	 */
	private static CrashHandler instance;
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private final Properties deviceInfo = new Properties();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}

		return instance;
	}

	/**
	 * 初始化
	 */
	public final void init(Context context) {
		// The context is kept for the package lookup done at crash time; the previous default
		// handler is saved before this instance replaces it.
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public final void uncaughtException(Thread thread, Throwable throwable) {
		// A null throwable skips the report but still leads to the sleep and exit below.
		if (throwable != null) {
			// Collect device attribute information.
			Context context2 = context;
			try {
				// The app's own package is queried; versionName falls back to "not set" when
				// absent.
				PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), PackageManager.GET_ACTIVITIES);
				if (packageInfo != null) {
					String versionName = packageInfo.versionName == null ? "not set" : packageInfo.versionName;
					deviceInfo.put("versionName", versionName);
					deviceInfo.put("versionCode", packageInfo.versionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				CrashReporter.reportException(e,"CrashHandler","collectCrashDeviceInfo");
			}
			// All Build fields are static, so get(null) reads them; a failure on one field is
			// reported and the loop moves on to the next.
			Field[] devices = Build.class.getDeclaredFields();
			for (Field field : devices) {
				try {
					field.setAccessible(true);
					deviceInfo.put(field.getName(), field.get(null));
				} catch (Exception e) {
					CrashReporter.reportException(e,"CrashHandler","collectCrashDeviceInfo");
				}
			}

			StringWriter Writer = null;
			PrintWriter printWriter = null;
			Writer = new StringWriter();
			printWriter = new PrintWriter(Writer);

			// result holds the full printed trace of the throwable, including any "Caused by"
			// sections.
			throwable.printStackTrace(printWriter);
			Throwable cauase = throwable.getCause();
			String result = Writer.toString();

			throwable.getStackTrace();
			StringBuffer buffer = new StringBuffer();

			// Walks the whole cause chain, appending every frame as a tab-indented line, so deeper
			// causes follow their wrappers.
			while (cauase != null) {
				cauase.printStackTrace();
				StackTraceElement[] trace = cauase.getStackTrace();
				for (StackTraceElement traceElement : trace) {
					buffer.append("\t" + traceElement.toString() + "\n");
				}
				cauase = cauase.getCause();
			}
			printWriter.close();
			String string = result;
			// The CAUSE= section is added only when the throwable has a cause.
			if (throwable.getCause() != null) {
				string = result + "\n";
				string = string + "CAUSE=";
				string = string + buffer.toString();
			}
			deviceInfo.put("STACK_TRACE", string);
			try {
				// mkdirs creates /log/ and any missing parents before the first write.
				File file = new File(Environment.getExternalStorageDirectory() + "/log/");
				if (!file.exists()) {
					file.mkdirs();
				}

				// Files are named crash-<millis>.log, so each crash gets its own file.
				String time = "crash-";
				time += System.currentTimeMillis();
				time += ".log";
				throwable.printStackTrace();
				FileOutputStream trace = new FileOutputStream(new File(file, time));
				// Empty className and methodName headers keep the same layout as files written by
				// CrashLogWriter.
				trace.write(("className: " + "").getBytes());
				trace.write("\n".getBytes());
				trace.write(("methodName: " + "").getBytes());
				trace.write("\n".getBytes());
				// Properties is hash-ordered, so key=value lines appear in no fixed order.
				for (java.util.Map.Entry<Object, Object> entry : deviceInfo.entrySet()) {
					trace.write((entry.getKey().toString() + "=" + entry.getValue().toString()).getBytes());
					trace.write("\n".getBytes());
				}
				trace.flush();
				trace.close();
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured while writing report file...", e);
			}
		}

		// The three-second pause comes before exit whether or not the report was written.
		try {
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
			CrashReporter.reportException(e,"CrashHandler","uncaughtException");
		}
		ActivityCollector.getInstance(); 
		ActivityCollector.exitApp();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
