package com.bytedance.sdk.openadsdk.core.bidding.request;

/**
 * The errors a video ad's tracking reports, each with its VAST error code.
 */
public enum EventSink {
    ROOT_ERROR(100),
    WRAPPER_ERROR(300),
    FETCH_FAILED(301),
    PLAY_TIMEOUT(402);

    private final int code;

    EventSink(int code) {
        this.code = code;
    }

    public String getTrackingInfo() {
        return String.valueOf(code);
    }
}
