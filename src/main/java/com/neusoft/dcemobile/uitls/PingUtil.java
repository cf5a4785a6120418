/*
 * Runs the system ping binary with two echo requests against a host and returns the average
 * round-trip text parsed from its summary; the raw output of the latest run stays in the static
 * pingOutput.
 */
package com.neusoft.dcemobile.uitls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ping 帮助类
 */
public final class PingUtil {

    // ping 的号码
    public static String primaryHost = "203.0.113.10";
    public static String secondaryHost = "203.0.113.20";

    private static int pingCount = 2;
    static StringBuffer pingOutput;

    // ping 的具体实现
    public static String pingHost(String host) {
        pingOutput = new StringBuffer();
        Process process = null;
        String string = "0";

        try {
            process = Runtime.getRuntime().exec(
                    new String[] {"/system/bin/ping", "-c", String.valueOf(pingCount), host});
        } catch (final IOException e) {
            e.printStackTrace();
        }
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while ((string = reader.readLine()) != null) {
                string += "\r\n";
                pingOutput.append(string);
            }
            // A summary such as "rtt min/avg/max/mdev = 1.0/2.0/3.0/0.5 ms" splits so that index 4
            // is "2.0", the average; with fewer than five pieces "10000" is returned.
            final String result[] = pingOutput.toString().split("/");
            if (result != null && result.length > 4) {
                return result[4];
            }
            return "10000";
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return string;
    }
}
