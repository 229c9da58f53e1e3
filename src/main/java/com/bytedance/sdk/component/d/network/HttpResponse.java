package com.bytedance.sdk.component.d.network;

import com.bytedance.sdk.component.image.FetchResult;
import com.bytedance.sdk.component.image.fetch.TimingInfo;

import java.util.Map;

/**
 * An image fetch's answer: the status code (200 when the bytes came), the body (the bytes, or the error),
 * a message, the response headers and the fetch's timing.
 */
public class HttpResponse<T> implements FetchResult {

    private final int code;
    private final T body;
    private final String message;
    private final Map<String, String> headers;
    private TimingInfo timing;

    public HttpResponse(int code, T body, String message, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }

    public HttpResponse(int code, T body, String message) {
        this(code, body, message, null);
    }

    public void setTiming(TimingInfo timing) {
        this.timing = timing;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Object getBody() {
        return body;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Object getExtraInfo() {
        return timing;
    }
}
