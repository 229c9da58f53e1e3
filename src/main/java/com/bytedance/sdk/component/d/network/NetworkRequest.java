package com.bytedance.sdk.component.d.network;

import com.bytedance.sdk.component.image.Request;

import java.util.Map;

/**
 * An image fetch: the url, the headers to send and the load's extra data. Headers of the answer are read
 * when headers were given.
 */
public class NetworkRequest implements Request {

    private final String url;
    private final Map<String, String> headers;
    private final Object extras;

    public NetworkRequest(String url, Map<String, String> headers, Object extras) {
        this.url = url;
        this.headers = headers;
        this.extras = extras;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getExtras() {
        return extras;
    }

    @Override
    public boolean isHeaderRequired() {
        return headers != null;
    }

    @Override
    public boolean isTimingRequired() {
        return false;
    }
}
