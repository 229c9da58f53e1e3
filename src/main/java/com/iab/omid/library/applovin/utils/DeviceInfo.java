/*
 * Collects device facts into a JSONObject. The name is the manufacturer joined to the model, the
 * OS version is the SDK level as text, and the OS name is fixed. Each value is stored through
 * putSafe, so a failed put is logged rather than thrown.
 */
package com.iab.omid.library.applovin.utils;

import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfo {
    public static String getDeviceName() {
        StringBuilder builder = new StringBuilder();
        androidx.activity.result.a_2.c(builder, Build.MANUFACTURER, "", "");
        return builder.append(Build.MODEL).toString();
    }

    public static String getOsName() {
        return ic.a_2.a("", "");
    }

    public static String getOsVersion() {
        // The API level is written as a decimal string, so level 33 becomes "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject getDeviceJson() {
        JSONObject object = new JSONObject();
        String deviceName = getDeviceName();
        JsonHelper.putSafe(object, ic.a_2.a("", ""), deviceName);
        String osVersion = getOsVersion();
        JsonHelper.putSafe(object, ic.a_2.a("", ""), osVersion);
        String osName = getOsName();
        JsonHelper.putSafe(object, ic.a_2.a("", ""), osName);
        return object;
    }
}
