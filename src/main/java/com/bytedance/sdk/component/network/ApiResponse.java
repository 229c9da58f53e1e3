package com.bytedance.sdk.component.network;

import java.io.File;
import java.util.Map;

/**
 * The outcome of a request: status, headers, body (or the file it was saved to) and its timing.
 */
public class ApiResponse {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;
    private final long requestTime;
    private final long responseTime;
    private File file;

    public ApiResponse(boolean success, int code, String message, Map<String, String> headers, String body,
                       long requestTime, long responseTime) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /** The body is read in full when the response is made, so no connection or stream stays open to free. */
    public void release() {
    }
}
