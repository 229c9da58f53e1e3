// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.fetch.TimingInfo;

import java.util.Map;

/** A finished load: the result (a Bitmap or the bytes), the response headers, its timing and whether it may be cached. */
public class ImageResponse<T> {

    private final String url;
    private final T result;
    private final Object rawResult;
    private final Map<String, String> headers;
    private final Map<?, ?> extras;
    private final TimingInfo timing;
    private final boolean cacheable;
    private final boolean fromCache;

    public ImageResponse(String url, T result, Object rawResult, Map<String, String> headers, Map<?, ?> extras,
                         TimingInfo timing, boolean cacheable, boolean fromCache) {
        this.url = url;
        this.result = result;
        this.rawResult = rawResult;
        this.headers = headers;
        this.extras = extras;
        this.timing = timing;
        this.cacheable = cacheable;
        this.fromCache = fromCache;
    }

    public String getUrl() {
        return url;
    }

    public T getResult() {
        return result;
    }

    /** The result as loaded, before the request's transformer. */
    public Object getRawResult() {
        return rawResult;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** What the fetch reported beside the body (its status code ...); null when it was not fetched. */
    public Map<?, ?> getExtras() {
        return extras;
    }

    public TimingInfo getTiming() {
        return timing;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
