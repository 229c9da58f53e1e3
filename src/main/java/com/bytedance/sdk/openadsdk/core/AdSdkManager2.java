package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.cache.LimitedDiskCache;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.net.AdInfoProvider;
import com.bytedance.sdk.openadsdk.report.AdRequestInfo;

/**
 * Holds the application context of the ad SDK once it is started; nothing in the app starts it, so it stays null
 * and the callers take the SDK as absent (not enabled, no app id, no uploads).
 */
public class AdSdkManager2 {

    private static final String STORE = "ad_sdk_store";
    private static final String TIME_SUFFIX = "_time";

    private static volatile Context context;
    private static final AdSettings settings = new AdSettings();
    private static final AdSdkManager2 instance = new AdSdkManager2();

    private volatile long lastActiveTime;
    private final LimitedDiskCache cacheManager = new LimitedDiskCache(15, 3);

    public static Context getContext() {
        return context;
    }

    public static AdSettings getSettings() {
        return settings;
    }

    public static AdSdkManager2 getInstance() {
        return instance;
    }

    /** Keeps the folders of unpacked ad files within their count once one is added. */
    public LimitedDiskCache getCacheManager() {
        return cacheManager;
    }

    /** The hidden-string helper under this name: returns its argument as it is, no decoding. */
    public static String decodeKey(String key) {
        return key;
    }

    /** Keeps a value with the time it was stored. */
    public static void storeValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).apply();
        }
    }

    /** A stored value not older than maxAgeMillis; null when none is. */
    public static String getStoredValue(String key, long maxAgeMillis) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        long storedAt = prefs.getLong(key + TIME_SUFFIX, 0);
        if (System.currentTimeMillis() - storedAt > maxAgeMillis) {
            return null;
        }
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        storeValue(key, value);
    }

    public static String getString(String key, long maxAgeMillis) {
        return getStoredValue(key, maxAgeMillis);
    }

    private static SharedPreferences prefs() {
        Context ctx = context;
        return ctx == null ? null : ctx.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Marks the SDK as just used by an ad page. */
    public void refresh() {
        lastActiveTime = System.currentTimeMillis();
    }

    /** The SDK is enabled once it is started with an app id; never, here. */
    public boolean isEnabled() {
        return context != null && getAppId() != null;
    }

    public String getAppId() {
        return null;
    }

    /** The device id the ad network assigned; none while it is absent. */
    public String getDeviceId() {
        return ComponentProvider.getDeviceId(context);
    }

    /** The SDK's version code, as the config fetcher reports it. */
    public int getVersionCode() {
        return new AdInfoProvider(context).getVersionCode();
    }

    /** Whether videos draw on a TextureView: a switch of the network's settings, off while none came. */
    public boolean isTextureViewEnabled() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }

    /** The ad network's report API; the network is absent, so there is none. */
    public static ReportApi<AdRequestInfo> getReportApi() {
        return null;
    }

    /** Events are uploaded by the ad network's collector, which is absent. */
    public boolean isUploadEnabled() {
        return false;
    }

    /** The page a playable ad's end card loads, named by the network's settings; none came. */
    public String getPlayableUrl() {
        return null;
    }

    /** How long (s) a slot's playable ad may play, from the network's settings; none came, so no time is set. */
    public int getMaxPlayTime(String slotId, boolean dynamicAd) {
        return 0;
    }
}
