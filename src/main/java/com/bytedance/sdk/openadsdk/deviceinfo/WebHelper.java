/*
 * Provides two WebView helpers. handleUri passes a URI to a ClientHandle only when that handle
 * reports it can handle it, and logs any exception at debug level. getUserAgent extends the
 * WebView's user agent with two suffixes from StringDecoder and an SDK version number.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.ClientHandle;

import stringtable.StringDecoder;

public class WebHelper {

    public static void handleUri(Uri uri, ClientHandle videoController) {
        if (videoController != null && videoController.canHandle(uri)) {
            try {
                videoController.handle(uri);
            } catch (Exception e) {
                Logger2.logDebug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + e);
            }
        }
    }

    public static String getUserAgent(WebView webView, int sdkVersion) {
        // A null WebView or an empty user agent yields an empty string rather than null, so
        // callers can append to the result directly.
        if (webView == null) {
            return "";
        }
        String userAgent = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent)) {
            return "";
        }
        return new StringBuilder(userAgent)
                .append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", ""))
                .append(sdkVersion)
                .toString();
    }

}
