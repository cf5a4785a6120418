/*
 * Writes exception reports to timestamped files under /log/ on external storage and can act as the
 * uncaught-exception handler. saveLog renders the throwable with its cause chain, stores it with
 * any collected device data in one Properties, and writes it out under a className and methodName
 * header. On an uncaught exception it first starts a CrashReportDialogThread, whose buttons decide
 * whether the app exits, then gathers the app version and Build fields and saves a crash file. The
 * dialog and the logging run at the same time.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * 用于捕获异常信息输出LOG文件
 *
 */
public final class CrashLogWriter implements Thread.UncaughtExceptionHandler {

	/**
	 * Created lazily by the first getInstance call; later calls return the same object.
	 */
	private static CrashLogWriter instance;
	/**
	 * Package-visible so CrashReportDialogThread can build its dialog from it; uncaughtException
	 * also reads it for the package lookup.
	 */
	Context context;
	StringBuffer stackTrace;
	/**
	 * Shared across calls, so device fields from one crash stay in later logs; only STACK_TRACE is
	 * replaced on each save.
	 */
	private final Properties deviceInfo = new Properties();
	/**
	 * Every saveLog call appends all entries here and nothing in this class clears it, so it keeps
	 * growing.
	 */
	StringBuffer report = new StringBuffer();

	private CrashLogWriter() {
	}

	/**
	 * 获取异常处理类的实例.<br />
	 * 
	 */
	public static CrashLogWriter getInstance() {
		if (instance == null) {
			instance = new CrashLogWriter();
		}

		return instance;
	}


	/**
	 * 记录日志
	 * 
	 */
	public final void saveLog(Throwable throwable, boolean log,String className,String methodName) {

		// result gets the full printed trace; stackTrace then gathers the frames of each cause in
		// turn, tab-indented, one per line.
		StringWriter Writer = null;
		PrintWriter printWriter = null;
		Writer = new StringWriter();
		printWriter = new PrintWriter(Writer);
		throwable.printStackTrace(printWriter);
		Throwable cauase = throwable.getCause();
		String result = Writer.toString();
		// 获取异常类中导致异常的类|方法|代码行数
		throwable.getStackTrace();
		stackTrace = new StringBuffer();
		while (cauase != null) {
			cauase.printStackTrace();
			StackTraceElement[] trace = cauase.getStackTrace();
			for (StackTraceElement traceElement : trace) {
				stackTrace.append("\t" + traceElement.toString() + "\n");
			}
			cauase = cauase.getCause();
		}
		printWriter.close();
		// The CAUSE= section is appended only when the throwable has a cause.
		if (throwable.getCause() != null) {// 存在 cause 时追加其堆栈
			result += "\n";
			result += "CAUSE=";
			result += stackTrace.toString();
		}
		deviceInfo.put("STACK_TRACE", result);
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/log/");
			if (!file.exists()) {
				file.mkdirs();
			}
			FileOutputStream trace;
			// log false writes crash-<millis>.log and also prints the trace to stderr; log true
			// writes log-<millis>.log.
			if (!log) {
				throwable.printStackTrace();
				String time = "crash-";
				time += System.currentTimeMillis();
				time += ".log";
				trace = new FileOutputStream(new File(file, time));
			} else {
				String time = "log-";
				time += System.currentTimeMillis();
				time += ".log";
				trace = new FileOutputStream(new File(file, time));
			}
			trace.write(("className: " + className).getBytes());
			trace.write("\n".getBytes());// 换行
			trace.write(("methodName: " + methodName).getBytes());
			trace.write("\n".getBytes());// 换行
			// 将deiviceInfo写入输出流
			for (java.util.Map.Entry<Object, Object> entry : deviceInfo
					.entrySet()) {
				// Each entry is written to the file as key=value and also appended to report.
				trace.write((entry.getKey().toString() + "=" + entry.getValue()
						.toString()).getBytes());
				report.append(entry.getKey().toString() + "="
						+ entry.getValue().toString());
				report.append("\n");
				trace.write("\n".getBytes());
			}
			// 将数据冲入输出流
			trace.flush();
			// Any exception from here back to opening the file is swallowed, so a failed write
			// leaves no trace.
			trace.close();
		} catch (Exception e) {
		}
	}

	/**
	 * 当程序中有未被捕获的异常，系统将会自动调用uncaughtException方法.<br />
	 * 参数为程序中未被捕获的异常.<br />
	 * 
	 */
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// The dialog thread starts before any data is gathered, so the user can answer while the
		// log is still being written.
		new CrashReportDialogThread(this, throwable).start();

		if (throwable != null) {
			// Collect device attribute information.
			Context context2 = context;
			try {
				// 获取当前应用的包信息
				PackageInfo packageInfo = context2.getPackageManager()
						.getPackageInfo(
								context2.getPackageName(),
								PackageManager.GET_ACTIVITIES);
				if (packageInfo != null) {
					String versionName = packageInfo.versionName == null ? "not set"
							: packageInfo.versionName;
					deviceInfo.put("versionName", versionName);
					deviceInfo.put("versionCode", packageInfo.versionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				// 找不到包名
				e.printStackTrace();
				CrashReporter.reportException(e,"CrashHandler","collectCrashDeviceInfo");
			}
			Field[] devices = Build.class.getDeclaredFields();
			for (Field field : devices) {
				try {
					field.setAccessible(true);
					deviceInfo.put(field.getName(), field.get(null));
				} catch (Exception e) {
					e.printStackTrace();
					CrashReporter.reportException(e,"CrashHandler","collectCrashDeviceInfo");
				}
			}
			// 表示打印的是错误信息
			saveLog(throwable, false, "", "");
		}
		// After the two-second pause this method returns without ending the process; the dialog
		// buttons do that.
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			// 让线程休眠的时候被打断
			e.printStackTrace();
			CrashReporter.reportException(e,"CrashHandler","uncaughtException");
		}
	}
}
