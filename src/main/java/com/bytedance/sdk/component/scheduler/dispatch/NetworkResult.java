package com.bytedance.sdk.component.scheduler.dispatch;

/** How an upload went: whether it was taken, the HTTP code and message, whether the events are to be dropped, and the request's id. */
public class NetworkResult {

    public final boolean success;
    public final int code;
    public final String message;
    public final boolean aborted;
    public final String requestId;

    public NetworkResult(boolean success, int code, String message, boolean aborted, String requestId) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.aborted = aborted;
        this.requestId = requestId;
    }
}
