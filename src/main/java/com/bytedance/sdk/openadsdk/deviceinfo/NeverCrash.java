package com.bytedance.sdk.openadsdk.deviceinfo;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * The ad on screen when the app last went down: when it was kept, its JSON and its tag, so the next start can report
 * the return.
 */
public final class NeverCrash {

    private static volatile long cachedTime;
    private static volatile String cachedAdJson;
    private static volatile String cachedTag;

    private NeverCrash() {
    }

    /** Keeps the ad now on screen, with the event it was shown for. */
    public static void save(AdModel adModel, String tag) {
        if (adModel == null) {
            return;
        }
        cachedAdJson = adModel.toJson().toString();
        cachedTag = tag;
        cachedTime = System.currentTimeMillis();
    }

    public static long getCachedTime() {
        return cachedTime;
    }

    public static String getCachedAdJson() {
        return cachedAdJson;
    }

    public static String getCachedTag() {
        return cachedTag;
    }

    public static void clearCache() {
        cachedTime = 0L;
        cachedAdJson = null;
        cachedTag = null;
    }
}
