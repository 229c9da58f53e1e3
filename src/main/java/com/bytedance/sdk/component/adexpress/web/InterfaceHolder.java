package com.bytedance.sdk.component.adexpress.web;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.bridge.WebViewJsBridge;

/**
 * The script object put into a web view for a bridge; it can be emptied when the bridge goes away.
 */
public class InterfaceHolder {
    private WebViewJsBridge bridge;

    public InterfaceHolder(WebViewJsBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(WebViewJsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String message) {
        WebViewJsBridge current = bridge;
        if (current != null) {
            current.invokeMethod(message);
        }
    }
}
