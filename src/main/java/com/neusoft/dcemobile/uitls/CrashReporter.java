/*
 * Prints a marker trace naming the class and method, then the exception's own trace, then saves it
 * through CrashLogWriter.
 */
package com.neusoft.dcemobile.uitls;

/**
 * 异常处理类
 */
public final class CrashReporter {

    public static void reportException(Throwable e, String clasz, String method) {
        new Exception("==== " + clasz + " ：" + method + " 出异常了 ====").printStackTrace();
        e.printStackTrace();
        CrashLogWriter.getInstance().saveLog(e, true, clasz, method);
    }
}
