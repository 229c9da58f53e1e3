// Stands in for the Pangle SDK's end card web view client (com.bytedance.sdk.openadsdk.core.widget.webview), part of
// the ad web view, not in the project: it loads nothing of its own and hands the page's start and end to the page's
// tracker when one is given.
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.ClientHandle;
import com.bytedance.sdk.openadsdk.report.WebViewTracker;

public class EndCardWebViewClient extends WebViewClient {

    protected final Context mContext;
    protected final ClientHandle jsBridge;
    protected final String adId;
    protected final WebViewTracker tracker;
    protected final boolean endCard;

    public EndCardWebViewClient(Context context, ClientHandle jsBridge, String adId, WebViewTracker tracker, boolean endCard) {
        this.mContext = context;
        this.jsBridge = jsBridge;
        this.adId = adId;
        this.tracker = tracker;
        this.endCard = endCard;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (tracker != null) {
            tracker.onPageStart();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (tracker != null) {
            tracker.onPageFinished(view, url, false);
        }
    }
}
