// Stands in for the Pangle SDK's web view helper (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewHelper {

    /** Loads a url (or a javascript: line) into the view, if both are there. */
    public static void load(WebView webView, String url) {
        if (webView == null || url == null || url.isEmpty()) {
            return;
        }
        webView.loadUrl(url);
    }

    /** Lets go of a page's view: stops it, takes it off its parent and frees it. */
    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
