// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import java.util.Map;

/** A finished load: the result (a Bitmap or the bytes), the response headers and whether it may be cached. */
public class ImageResponse<T> {

    private final String url;
    private final T result;
    private final Map<String, String> headers;
    private final boolean cacheable;
    private final boolean fromCache;

    public ImageResponse(String url, T result, Map<String, String> headers, boolean cacheable, boolean fromCache) {
        this.url = url;
        this.result = result;
        this.headers = headers;
        this.cacheable = cacheable;
        this.fromCache = fromCache;
    }

    public String getUrl() {
        return url;
    }

    public T getResult() {
        return result;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
