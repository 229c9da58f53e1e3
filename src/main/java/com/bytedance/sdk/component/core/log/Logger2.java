/*
 * Writes to the Android log only when the SDK config exists and has logging switched on, checking
 * the config again on every call. The tag is the configured log tag, or an empty string when that
 * is null, followed by a fixed suffix; the tagged variants append the caller's tag after that. An
 * Exception from the config lookup or the log call is printed to standard error and never reaches
 * the caller.
 */
package com.bytedance.sdk.component.core.log;

import android.util.Log;

import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.SdkManager;

public class Logger2 {

    /**
     * Debug level; the message is passed on unchanged.
     */
    public static void debug(String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String tag = componentConfig.getLogTag();
                // Example: with a null log tag, the tag is just the fixed suffix.
                Log.d((tag == null ? "" : tag) + StringTable.StringDecoder.decode("", ""), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same config check and tag as debug, at info level.
     */
    public static void info(String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String tag = componentConfig.getLogTag();
                Log.i((tag == null ? "" : tag) + StringTable.StringDecoder.decode("", ""), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same config check and tag as debug, at warning level.
     */
    public static void warn(String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String tag = componentConfig.getLogTag();
                Log.w((tag == null ? "" : tag) + StringTable.StringDecoder.decode("", ""), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same config check and tag as debug, at error level.
     */
    public static void error(String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String tag = componentConfig.getLogTag();
                Log.e((tag == null ? "" : tag) + StringTable.StringDecoder.decode("", ""), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the prefix as debug does and appends the caller's tag, so every tag starts with the
     * same SDK prefix.
     */
    public static void debugTagged(String tag, String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String prefix = componentConfig.getLogTag();
                // A null caller tag is appended as the text null by string concatenation.
                String p2 = (prefix == null ? "" : prefix) + StringTable.StringDecoder.decode("", "");
                Log.d(p2 + tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Info-level counterpart of debugTagged, with the same prefix.
     */
    public static void infoTagged(String tag, String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String prefix = componentConfig.getLogTag();
                String p2 = (prefix == null ? "" : prefix) + StringTable.StringDecoder.decode("", "");
                Log.i(p2 + tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Warning-level counterpart of debugTagged, with the same prefix.
     */
    public static void warnTagged(String tag, String msg) {
        try {
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null && componentConfig.isLogEnabled()) {
                String prefix = componentConfig.getLogTag();
                String p2 = (prefix == null ? "" : prefix) + StringTable.StringDecoder.decode("", "");
                Log.w(p2 + tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
