package com.bytedance.sdk.component.bridge;

/**
 * What a bridge method is told of the call it serves: the url of the page that made it.
 */
public final class CallContext {

    public final String url;

    public CallContext(String url) {
        this.url = url;
    }
}
