package com.bytedance.sdk.openadsdk.net;

/** An image to load: its URL and the key it is cached under. */
public class ImageRequest {

    public final String url;
    public final String cacheKey;

    public ImageRequest(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }
}
