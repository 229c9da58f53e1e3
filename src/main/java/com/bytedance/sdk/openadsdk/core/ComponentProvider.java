package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Who the ad SDK is to the network: the app's id, name and version, and the device id the network assigns
 * when the SDK registers. The network is absent, so no device id is ever assigned (null).
 */
public class ComponentProvider {

    private static volatile String deviceId;

    public static String getDeviceId(Context context) {
        return deviceId;
    }

    /** The assigned device id, which gates the tracking the network asks for. */
    public static String getValue(Context context) {
        return deviceId;
    }

    /** The id tracking urls are sent under: the assigned device id. */
    public static String get(Context context) {
        return deviceId;
    }

    /** The id url macros fill in: the assigned device id. */
    public static String getIdentifier(Context context) {
        return deviceId;
    }

    public static String getAppId() {
        return AdSdkManager2.getInstance().getAppId();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
