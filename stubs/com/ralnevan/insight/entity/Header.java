// Stand-in for the crash reporter's entity package (not in the first commit): the device and app header of a record.
package com.ralnevan.insight.entity;

import android.content.Context;
import android.os.Build;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.crash.LaunchWindow;
import com.ralnevan.insight.runtime.SessionIdUtils;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.util2.AppProcessUtils;

import java.io.File;

import org.json.JSONObject;

public class Header {
    private static final String[] REQUIRED = {"aid", "os_version", "device_model", "app_version", "process_name"};

    private final JSONObject json = new JSONObject();

    public static Header create(Context context, long time) {
        Header header = new Header();
        try {
            header.json.put("aid", InsightCore.getConfig().getAppId());
            header.json.put("os", "Android");
            header.json.put("os_version", Build.VERSION.RELEASE);
            header.json.put("os_api", Build.VERSION.SDK_INT);
            header.json.put("device_model", Build.MODEL);
            header.json.put("device_brand", Build.BRAND);
            header.json.put("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            header.json.put("app_version", InsightCore.getAppVersion());
            header.json.put("update_version_code", InsightCore.getBuildId());
            header.json.put("package", context == null ? "" : context.getPackageName());
            header.json.put("process_name", AppProcessUtils.getProcessName(context));
            header.json.put("session_id", SessionIdUtils.getSessionId(context));
            header.json.put("crash_time", time);
        } catch (Throwable ignored) {
        }
        return header;
    }

    public JSONObject toJson() {
        return json;
    }

    public static boolean isIncomplete(JSONObject header) {
        for (String key : REQUIRED) {
            if (header == null || header.optString(key, "").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean getLaunchFlag() {
        return LaunchWindow.isInLaunchWindow(System.currentTimeMillis());
    }

    public static boolean getBackgroundFlag() {
        return !RuntimeMonitor.getInstance().isForeground();
    }
}
