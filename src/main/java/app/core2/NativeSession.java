package app.core2;

import android.webkit.WebView;

/** The session driver of an HTML or JavaScript ad: it talks to the ad's own web view. */
public class NativeSession extends WebViewBridge3 {
    public NativeSession(WebView webView) {
        this.webViewRef = new WebViewReference(webView);
    }
}
