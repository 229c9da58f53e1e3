package com.bytedance.sdk.component.adexpress.web;

/**
 * The script object put into a pooled web view; it hands the page's calls to its current delegate.
 */
public class BridgeClient {
    private BaseCookieHelper delegate;

    public BridgeClient(BaseCookieHelper delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(BaseCookieHelper delegate) {
        this.delegate = delegate;
    }
}
