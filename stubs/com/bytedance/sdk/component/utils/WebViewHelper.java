// Stands in for the Pangle SDK's web view helper (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewHelper {

    /** Loads a url (or a javascript: line) into the view, if both are there. */
    public static void load(WebView webView, String url) {
        if (webView == null || url == null || url.isEmpty()) {
            return;
        }
        webView.loadUrl(url);
    }
}
