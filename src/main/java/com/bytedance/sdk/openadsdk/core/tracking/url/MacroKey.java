package com.bytedance.sdk.openadsdk.core.tracking.url;

/**
 * The macros a tracking URL may hold, filled in by {@link TrackingUrls}.
 */
public enum MacroKey {
    CACHE_BUSTER,
    TRACKING_INFO,
    ELAPSED_TIME,
    ENCODED_VALUE
}
