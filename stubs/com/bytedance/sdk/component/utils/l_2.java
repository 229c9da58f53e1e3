// Stands in for the Pangle SDK's logger under its minified name (com.bytedance.sdk.component.utils.l), not in the
// project. Each line goes to Logger2, which stays silent unless logging is switched on.
package com.bytedance.sdk.component.utils;

public final class l_2 {
    private l_2() {
    }

    public static boolean d() {
        return Logger2.isDebug();
    }

    public static void d(String msg) {
        Logger2.d(msg);
    }

    public static void b(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void b(String tag, String msg, Object extra) {
        Logger2.debug(tag, msg, extra);
    }

    public static void c(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Logger2.info(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Logger2.e(tag, msg);
    }
}
