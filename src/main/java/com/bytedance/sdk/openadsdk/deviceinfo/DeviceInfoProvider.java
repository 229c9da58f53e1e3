package com.bytedance.sdk.openadsdk.deviceinfo;

/**
 * Keys that tie cached ad data to this app install.
 */
public final class DeviceInfoProvider {

    private DeviceInfoProvider() {
    }

    /** The app's package and version: a cache written by another version of the app is not read back. */
    public static String getCacheKey() {
        return DeviceUtils.getPackageName() + "_" + DeviceUtils.getVersionName();
    }
}
