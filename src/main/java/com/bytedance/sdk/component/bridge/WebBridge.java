/*
 * Public entry point that ties a WebView to a JS bridge adapter. The constructor takes a
 * configuration object, picks or creates the adapter, attaches a rule cache from the shared
 * CacheManager when enabled, and sets the static debug flags. Registration methods add methods or
 * callbacks to the adapter's registry and tell an optional observer. destroy() releases the
 * adapter once and notifies each ApiCallback.
 */
package com.bytedance.sdk.component.bridge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

public class WebBridge {

    @NonNull
    private final ApiKey adapter;
    @NonNull
    private final SqliteOpenHelper config;
    @Nullable
    private final WebView webView;
    private Checks listener;
    private final List<ApiCallback> handlers = new ArrayList<ApiCallback>();
    private volatile boolean destroyed = false;

    /**
     * Static and shared by every WebBridge and UrlInterceptor. While it is null, no rule cache is
     * attached even when enableRuleCache is set.
     */
    public static CacheManager defaultManager;

    public WebBridge(SqliteOpenHelper builder) {
        UrlRuleCache ruleCache;
        config = builder;
        if (builder.enableRuleCache) {
            if (defaultManager == null) {
                ruleCache = null;
            } else {
                // getCache throws IllegalArgumentException for a key it does not know, which ends
                // construction.
                ruleCache = defaultManager.getCache(builder.cacheKey);
            }
        } else {
            ruleCache = null;
        }
        // With no WebView, the supplied jsBridge is used. With a WebView but no jsBridge, a new
        // WebViewJsBridge is made. When both are given, the supplied jsBridge wins.
        if (builder.webView == null) {
            this.adapter = builder.jsBridge;
        } else if (builder.jsBridge == null) {
            this.adapter = new WebViewJsBridge();
        } else {
            this.adapter = builder.jsBridge;
        }
        // The adapter is initialised before webView is stored here, so it works from the builder's
        // values, not this object's fields.
        this.adapter.init(builder, ruleCache);
        this.webView = builder.webView;
        // Added even when null; destroy() skips null entries.
        this.handlers.add(builder.apiCallback);
        // Both setters are static, so the most recently constructed WebBridge decides debug
        // logging for all instances.
        BitReader.setDebug(builder.debug);
        LogUtil.setDebug(builder.logDebug);
    }

    public static SqliteOpenHelper builder(@NonNull WebView webView) {
        return new SqliteOpenHelper(webView);
    }

    /**
     * Reports through BitReader.reportError instead of throwing, so the caller's registration
     * still runs after destroy().
     */
    private void checkNotDestroyed() {
        if (destroyed) {
            BitReader.reportError(
                    new IllegalStateException(StringDecoder.decode("", "")));
        }
    }

    public WebBridge registerMethod(String methodName,
                       @NonNull AppConfig<?, ?> appConfig) {
        // Delegates with a null alias.
        return registerMethodWithAlias(methodName, null, appConfig);
    }

    @NonNull
    @UiThread
    public WebBridge registerMethodWithAlias(@NonNull String methodName, @Nullable String alias,
                       @NonNull AppConfig<?, ?> appConfig) {
        checkNotDestroyed();
        // The method is added to the adapter's registry first; the observer, read once into a
        // local, then hears the method name.
        adapter.methodRegistry.addMethod(methodName, appConfig);
        Checks observer = this.listener;
        if (observer != null) {
            observer.onRegistered(methodName);
        }
        return this;
    }

    public WebBridge registerCallback(String methodName,
                       @NonNull JsHandler.Callback callback) {
        return registerCallbackWithAlias(methodName, null, callback);
    }

    @NonNull
    @UiThread
    public WebBridge registerCallbackWithAlias(@NonNull String methodName, @Nullable String alias,
                       @NonNull JsHandler.Callback callback) {
        checkNotDestroyed();
        // Same order as method registration: registry first, then the observer.
        adapter.methodRegistry.addCallback(methodName, callback);
        Checks observer = this.listener;
        if (observer != null) {
            observer.onRegistered(methodName);
        }
        return this;
    }

    /**
     * The destroyed flag makes repeat calls return early. It is set only after the adapter is
     * released, and handlers hear onDestroy after that.
     */
    public void destroy() {
        if (destroyed) {
            return;
        }
        adapter.release();
        destroyed = true;

        for (ApiCallback handler : handlers) {
            if (handler != null) {
                handler.onDestroy();
            }
        }
    }
}
