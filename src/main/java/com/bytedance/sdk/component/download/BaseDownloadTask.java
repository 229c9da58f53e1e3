/*
 * Base for a request sent through the shared HttpClient. It keeps a URL, an opaque tag and a
 * header map, and subclasses decide how execute() runs the request now and how enqueue() delivers
 * the result to an HttpCallback.
 */
package com.bytedance.sdk.component.download;

import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * A request made through the SDK's client: its address, headers and tag, run at once or in the background.
 */
public abstract class BaseDownloadTask {
    public final HttpClient client;
    public String url;
    private Object tag;
    /**
     * Headers are keyed by name, so adding a name again replaces its earlier value. A HashMap
     * keeps no insertion order.
     */
    private final Map<String, String> headers = new HashMap<>();

    public BaseDownloadTask(HttpClient client) {
        this.client = client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Copies each stored header onto the given request builder. Later changes to this task's
     * headers do not reach a builder that has already been filled.
     */
    public void addHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
    }

    public abstract void enqueue(HttpCallback callback);

    public abstract ApiResponse execute();
}
