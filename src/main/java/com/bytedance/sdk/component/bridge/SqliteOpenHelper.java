package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * What a bridge is built from: the web view (or another transport), its name on the page and its switches.
 */
public class SqliteOpenHelper {

    public Context context;
    public WebView webView;
    public ApiKey jsBridge;
    public String bridgeName;
    public boolean manualInject;
    public boolean enableRuleCache;
    public String cacheKey;
    public ApiCallback apiCallback;
    public boolean debug;
    public boolean logDebug;

    public SqliteOpenHelper(WebView webView) {
        this.webView = webView;
    }
}
