/*
 * Message handler that loads HTML from the message parameters into a web view Config. It first
 * sets a DeferredAction, built from the host and the same params, as the callback on the view
 * client. It then uses loadDataWithBaseURL when a base URL parameter is present and plain loadData
 * otherwise.
 */
package app.core2;

import android.text.TextUtils;

import java.util.Map;

import app.strings.MessageBuilder;

public final class WebViewLoader2 implements MessageHandler {

    public final AdViewFactory host;

    public WebViewLoader2(AdViewFactory ad) {
        this.host = ad;
    }

    @Override
    public final void handle(Object webView, Map params) {
        AdViewFactory adViewFactory = this.host;
        Config view = (Config) webView;
        ListenableSource source = view.getViewClient();
        DeferredAction action = new DeferredAction(adViewFactory, params, 2);
        ((PlaybackListener) source).callback = action;
        String htmlContent = (String) params.get(MessageBuilder.build("", ""));
        String baseUrl = (String) params.get(MessageBuilder.build("", ""));
        // An empty or missing base URL falls back to loadData with no base URL.
        if (TextUtils.isEmpty(baseUrl)) {
            view.loadData(htmlContent, MessageBuilder.build("", ""), MessageBuilder.build("", ""));
        } else {
            view.loadDataWithBaseURL(baseUrl, htmlContent, MessageBuilder.build("", ""), MessageBuilder.build("", ""), null);
        }
    }
}
