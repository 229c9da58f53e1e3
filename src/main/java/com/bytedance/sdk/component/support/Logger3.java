/*
 * Gates Android info and verbose logging on a static enabled flag and a minimum level, with tags
 * formatted by Logger2.formatTag. With the defaults shown (enabled false, level INFO), nothing is
 * printed.
 */
package com.bytedance.sdk.component.support;

import android.util.Log;

import com.bytedance.sdk.component.utils.Logger2;

import stringtable.StringDecoder;

/**
 * 提供基本的日志打印功能。
 */
public class Logger3 {
    private static boolean enabled = false;
    private static int level = Log.INFO;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Log priorities rise from VERBOSE to ERROR, so level acts as a floor: with level INFO,
        // info prints but verbose does not.
        if (level <= Log.INFO) {
            Log.i(Logger2.formatTag(tag), msg);
        }
    }

    public static void verbose(String msg) {
        verbose(StringDecoder.decode("", ""), msg);
    }

    public static void verbose(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.VERBOSE) {
            Log.v(Logger2.formatTag(tag), msg);
        }
    }
}
