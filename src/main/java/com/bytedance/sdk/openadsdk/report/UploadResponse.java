package com.bytedance.sdk.openadsdk.report;

/** How a report upload went: taken or not, the HTTP code and message, and whether its events are to be dropped. */
public class UploadResponse {

    public final boolean success;
    public final int code;
    public final String message;
    public final boolean discard;

    public UploadResponse(boolean success, int code, String message, boolean discard) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.discard = discard;
    }
}
