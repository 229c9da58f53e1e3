// Stands in for the Pangle SDK's web view wrapper (com.bytedance.sdk.component.widget), not in the project.
// A FrameLayout that holds one WebView and hands the SDK's calls on to it and to its settings.
package com.bytedance.sdk.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Map;

public class SSWebView extends FrameLayout {

    /** The plain client the SDK's pages start from. */
    public static class BaseWebViewClient extends WebViewClient {
    }

    private final WebView webView;

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    private WebSettings settings() {
        return webView.getSettings();
    }

    /** The settings every SDK page needs: scripts and DOM storage on, no zoom. */
    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings() {
        setJavaScriptEnabled(true);
        setDomStorageEnabled(true);
        setSupportZoom(false);
        setUseWideViewPort(true);
        setLoadWithOverviewMode(true);
    }

    /** Readies a pooled view for its next page. */
    public void prepare() {
        webView.stopLoading();
        webView.clearHistory();
    }

    public void clearContent() {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        removeAllViews();
        webView.destroy();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadPageUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadWebUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void loadHtmlData(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setJavaScriptEnabled(boolean enabled) {
        settings().setJavaScriptEnabled(enabled);
    }

    /** The app cache is gone from current WebViews; nothing to set. */
    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setSupportZoom(boolean support) {
        settings().setSupportZoom(support);
    }

    public void setUseWideViewPort(boolean use) {
        settings().setUseWideViewPort(use);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings().setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings().setDomStorageEnabled(flag);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings().setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings().setDisplayZoomControls(enabled);
    }

    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        settings().setLayoutAlgorithm(algorithm);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings().setLoadWithOverviewMode(overview);
    }

    public void setUserAgentString(String ua) {
        settings().setUserAgentString(ua);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings().setDefaultTextEncodingName(encoding);
    }

    public void setDefaultFontSize(int size) {
        settings().setDefaultFontSize(size);
    }
}
