/*
 * Chrome client that treats page console messages as possible deep links and relays page load
 * progress. Each console message is parsed as a URI; if its lowercased scheme equals one fixed
 * scheme, WebHelper handles it with the ClientHandle given at construction. Progress changes go to
 * the optional WebViewTracker after the default handling.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.report.WebViewTracker;
import com.bytedance.sdk.openadsdk.core.ClientHandle;
import com.bytedance.sdk.openadsdk.deviceinfo.WebHelper;

public class BrowserChromeClient extends WebChromeClient {
    private final static String tag = WebChromeClient.class.getSimpleName();

    private final ClientHandle adContext;
    private WebViewTracker progressListener;

    public BrowserChromeClient(ClientHandle adContext, WebViewTracker progressListener) {
        this.adContext = adContext;
        this.progressListener = progressListener;
    }

    /**
     * Returns true only when the scheme matched and the URI was handed on; any exception is caught
     * and gives false. A URI without a scheme makes toLowerCase throw, so such messages also give
     * false.
     */
    private boolean handleDeepLink(String messageUrl) {
        try {
            Uri url = Uri.parse(messageUrl);
            String scheme = url.getScheme().toLowerCase();
            if (ic.a_2.a("", "").equals(scheme)) {
                WebHelper.handleUri(url, adContext);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This overload ignores whether a link was handled and always passes the message on to the
        // default handler.
        if (!TextUtils.isEmpty(message)) {
            handleDeepLink(message);
        }

        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            progressListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
            // Returning true when handled consumes the message, so it skips the default handling.
            if (handleDeepLink(consoleMessage.message())) {
                return true;
            }
        }

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
