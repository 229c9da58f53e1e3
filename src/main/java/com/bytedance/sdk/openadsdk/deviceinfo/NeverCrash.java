package com.bytedance.sdk.openadsdk.deviceinfo;

/**
 * The ad on screen when the app last went down: when it was kept, its JSON and its tag, so the next start can report
 * the return. Empty until an ad is kept.
 */
public final class NeverCrash {

    private static volatile long cachedTime;
    private static volatile String cachedAdJson;
    private static volatile String cachedTag;

    private NeverCrash() {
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
