/*
 * Loads a URL into an SSWebView with one extra request header, whose name and value come from
 * StringDecoder; a fresh header map is built on each call.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import com.bytedance.sdk.component.widget.SSWebView;

import java.util.HashMap;

import stringtable.StringDecoder;

public class WebLoader {

    public static void loadUrl(final SSWebView webView, final String url) {
        final String headerValue =
                StringDecoder.decode(
                        "",
                        "");
        final HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("", ""), headerValue);
        webView.loadUrlWithHeaders(url, headers);
    }

}
