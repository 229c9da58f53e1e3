/*
 * Gates Android logging behind process-wide static switches. Every method first checks the master
 * enabled flag, then compares a minimum level against the Log priority constants. enable() and
 * disable() set both switches together, so a level chosen with setLevel is replaced by the next
 * enable or disable call. Every tag passes through buildTag, which adds the global tag as a prefix
 * when one is set.
 */
package com.bykv.vk.openvk.component.video.api.log;

import android.text.TextUtils;
import android.util.Log;

import strings.StringDecoder;

public class VideoLogger {

    private static String tag = "";
    /**
     * Starts at Log.INFO, but nothing prints until enable(), because enabled starts false.
     */
    private static int level = Log.INFO;
    private static boolean enabled = false;

    public static void setTag(String tag) {
        VideoLogger.tag = tag;
    }

    public static void disable() {
        enabled = false;
        // Log.ASSERT is above ERROR, INFO and DEBUG, so every level check in this class fails.
        setLevel(Log.ASSERT);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLevel(int level) {
        VideoLogger.level = level;
    }

    public static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(buildTag(tag), msg);
        }
    }

    public static void enable() {
        enabled = true;
        setLevel(Log.DEBUG);
    }

    public static void info(String msg) {
        if (!enabled) {
            return;
        }
        // Delegates with a fixed tag from StringDecoder; the inner call repeats the enabled check.
        info(StringDecoder.decode("", ""), msg);
    }

    public static void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(buildTag(tag), msg);
        }
    }

    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        // Proceeds when either msg or tr is non-null, unlike the two-argument form, which needs
        // msg.
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(buildTag(tag), msg, tr);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(buildTag(tag), msg, tr);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), msg, tr);
        }
    }

    private static String buildTag(String tag) {
        // With no global tag set, the caller's tag is used unchanged.
        if (TextUtils.isEmpty(VideoLogger.tag)) {
            return tag;
        }


        // Joins decoded pieces around the global and caller tags; passing the result through
        // joinObjects adds one trailing space to the tag.
        return joinObjects(StringDecoder.decode("", "") + VideoLogger.tag + StringDecoder.decode("", "") + tag
                + StringDecoder.decode("", ""));

    }

    public static void verbose(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Gated at DEBUG but written at verbose priority, so it prints only while the level is
        // DEBUG or lower, as it is after enable().
        if (level <= Log.DEBUG) {
            Log.v(buildTag(tag), joinObjects(msg));
        }
    }

    public static void verbose2(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Same as verbose except that it is gated at INFO, so it also prints when the level is
        // INFO.
        if (level <= Log.INFO) {
            Log.v(buildTag(tag), joinObjects(msg));
        }
    }

    private static String joinObjects(Object... objects) {
        if (objects == null || objects.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A null element is written as a StringDecoder placeholder instead of failing. Every
        // element, the last one too, is followed by one space, so ("a", 1) gives "a 1 ".
        for (Object object : objects) {
            if (object != null) {
                sb.append(object.toString());
            } else {
                sb.append(StringDecoder.decode("", ""));
            }
            sb.append(" ");
        }
        return sb.toString();
    }
}
