// Stands in for the Pangle SDK's second logger (com.bytedance.sdk.component.utils), not in the project.
// It hands each line to Logger2, which stays silent unless logging is switched on.
package com.bytedance.sdk.component.utils;

public class Logger {

    public static boolean isDebug() {
        return Logger2.isDebug();
    }

    public static void d(String msg) {
        Logger2.d(msg);
    }

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void debug(String msg) {
        Logger2.d(msg);
    }

    public static void debug(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void debug(String tag, String msg, Object... parts) {
        Logger2.debug(tag, msg, parts);
    }

    public static void log(String msg) {
        Logger2.log(msg);
    }

    public static void info(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void info(String tag, String msg, Throwable t) {
        Logger2.info(tag, msg, t);
    }

    public static void w(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Logger2.error(tag, msg, t);
    }
}
