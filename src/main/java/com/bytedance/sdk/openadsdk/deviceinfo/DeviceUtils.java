package com.bytedance.sdk.openadsdk.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.TimeZone;

/**
 * The device and app facts the ad SDK puts in its requests and reports, and the names it gives slot and
 * network types.
 */
public class DeviceUtils {

    private static final String STORE = "ad_sdk_device";
    private static final String KEY_MEMORY = "total_memory_kb";
    private static final String SLOT_PREFIX = "slot_";

    private static final String[] NETWORK_NAMES = {"", "mobile", "2g", "3g", "wifi", "4g", "5g"};

    /** The name of a slot type, as events tag it. */
    public static String getStatusName(int slotType) {
        return SLOT_PREFIX + slotType;
    }

    /** The slot type a tag names; 0 when it names none. */
    public static int getCodeFromName(String tag) {
        if (tag == null || !tag.startsWith(SLOT_PREFIX)) {
            return 0;
        }
        try {
            return Integer.parseInt(tag.substring(SLOT_PREFIX.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The tag an ad's events go under: the name of its slot type. */
    public static String getAdUrl(AdModel model) {
        return model == null ? null : getStatusName(model.getAdType());
    }

    /** The name of a network type (NetworkUtils' codes); empty when there is no network. */
    public static String getConnectionTypeName(int networkType) {
        return networkType > 0 && networkType < NETWORK_NAMES.length ? NETWORK_NAMES[networkType] : "";
    }

    public static boolean isCodeFour(int networkType) {
        return networkType == 4;
    }

    public static boolean isCodeFive(int networkType) {
        return networkType == 5;
    }

    public static boolean isCodeSix(int networkType) {
        return networkType == 6;
    }

    /** Opens the app of the given package; false when it is not installed. */
    public static boolean launchUri(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getPackageName() {
        Context context = AdSdkManager2.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getVersionName() {
        Context context = AdSdkManager2.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** The SDK is on once it was started with an app id. */
    public static boolean isSdkEnabled() {
        return AdSdkManager2.getInstance().isEnabled();
    }

    /** The URL of an API path on the host the network's settings name; none came, so the path stays as it is. */
    public static String buildUrl(String path) {
        String host = AdSdkManager2.getSettings().getHost();
        return TextUtils.isEmpty(host) ? path : "https://" + host + path;
    }

    /** The data region the network's settings assign; 0 (none) while no settings came. */
    public static int getRegionCode() {
        return 0;
    }

    public static String getDeviceLabel(Context context) {
        return Build.MODEL;
    }

    /** The time zone's offset from GMT, in hours, as text. */
    public static String getGmtOffsetText() {
        return String.valueOf(TimeZone.getDefault().getRawOffset() / 3_600_000f);
    }

    public static int getCpuStat(Context context) {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Free memory in MB. */
    public static long getMemoryStat(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? 0 : info.availMem / (1024 * 1024);
    }

    /** Free internal storage in MB. */
    public static long getStorageStat(Context context) {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes() / (1024 * 1024);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getSystemStat(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** Total memory in KB, as text, read fresh. */
    public static String getStoredString(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return String.valueOf(info == null ? 0 : info.totalMem / 1024);
    }

    /** Total memory in KB, as text: the value kept from the last read, else read now and kept. */
    public static String getStoredOrDefault(Context context) {
        if (context == null) {
            return "0";
        }
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_MEMORY, null);
        if (stored == null) {
            stored = getStoredString(context);
            prefs.edit().putString(KEY_MEMORY, stored).apply();
        }
        return stored;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /** The build's id. */
    public static String getStoredId() {
        return Build.ID;
    }

    /** When the device last booted (ms since the epoch). */
    public static long getTimestamp() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** Total internal storage in bytes. */
    public static long getSize() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (Throwable e) {
            return 0;
        }
    }

    /** Whether the device runs an emulator build. */
    public static boolean isFlagSet() {
        return Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic");
    }

    /** The hidden-string helper under this name: returns its argument as it is, no decoding. */
    public static String replaceHostPlaceholder(String text) {
        return text;
    }

    /** The device model and OS release, for url macros. */
    public static String getDeviceInfo() {
        return Build.MODEL + ";" + Build.VERSION.RELEASE;
    }
}
