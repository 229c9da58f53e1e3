/*
 * Names the SDK's counted events, pairing each with the string key it is stored under and a flag
 * saying whether it persists; getPersistentKeys filters the constants on that flag so callers can
 * handle every persistent counter as a group.
 */
package com.applovin.impl.sdk.events;

import java.util.ArrayList;
import java.util.List;

/**
 * A counted SDK event; persistent ones are kept across launches and reset together.
 */
public enum EventKey {
    AD_REQUEST_COUNT("ad_request_count", true),
    AD_REQUEST_FAILURE_COUNT("ad_request_failure_count", true),
    WINDOWED_REQUEST_COUNT("windowed_request_count", true),
    WINDOWED_FAILURE_COUNT("windowed_failure_count", true),
    COUNTER_WINDOW_START("counter_window_start", true),
    WATERFALL_NO_ADS("waterfall_no_ads", false),
    WATERFALL_ALL_FAILED("waterfall_all_failed", false),
    WATERFALL_OTHER_FAILURE("waterfall_other_failure", false),
    AD_REQUESTS("ad_requests", true),
    AD_REQUEST_WINDOW_START("ad_request_window_start", true),
    AD_REQUESTS_IN_WINDOW("ad_requests_in_window", true),
    AD_REQUEST_WAVES_IN_WINDOW("ad_request_waves_in_window", true),
    AD_REQUEST_CONNECTION_ERRORS("ad_request_connection_errors", true);

    private final String name;
    /**
     * True for ten of the thirteen constants; only the three WATERFALL keys are false.
     */
    private final boolean persistent;

    EventKey(final String name, final boolean persistent) {
        this.name = name;
        this.persistent = persistent;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a fresh list on each call, in declaration order, so callers may change it without
     * touching the enum.
     */
    public static List<EventKey> getPersistentKeys() {
        final List<EventKey> keys = new ArrayList<>();
        for (final EventKey key : values()) {
            if (key.persistent) {
                keys.add(key);
            }
        }
        return keys;
    }
}
