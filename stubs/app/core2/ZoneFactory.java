// Stands in for the ads SDK's ad web view builder (what WebViewFactory.createWebView asks to build the view).
// It builds the plain WebViewWrapper stand-in from the arguments it holds.
package app.core2;

import android.content.Context;

import ads.webview.RequestPair;

/**
 * Each build call makes a new WebViewWrapper from the stored fields, passed in constructor order,
 * and caches nothing; the result is typed Object, so callers must cast it.
 */
public final class ZoneFactory {
    public final Context context;
    public final ConnectionMode mode;
    public final String adUnitId;
    public final boolean testMode;
    public final boolean debugOn;
    public final DeepLinkHandler deepLinkHandler;
    public final TouchEventSource touchSource;
    public final AdConfig adConfig;
    public final AdLifecycleListener lifecycleListener;
    public final RequestPair settings;
    public final FileLogger fileLogger;
    public final RemoteConfig2 remoteConfig;
    public final ResponseParser3 adResponse;

    public ZoneFactory(Context context, ConnectionMode mode, String adUnitId, boolean testMode, boolean debugOn, DeepLinkHandler deepLinkHandler, TouchEventSource touchSource, AdConfig adConfig, AdLifecycleListener lifecycleListener, RequestPair settings, FileLogger fileLogger, RemoteConfig2 remoteConfig, ResponseParser3 adResponse) {
        this.context = context;
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
        this.debugOn = debugOn;
        this.deepLinkHandler = deepLinkHandler;
        this.touchSource = touchSource;
        this.adConfig = adConfig;
        this.lifecycleListener = lifecycleListener;
        this.settings = settings;
        this.fileLogger = fileLogger;
        this.remoteConfig = remoteConfig;
        this.adResponse = adResponse;
    }

    public Object build() {
        return new WebViewWrapper(this.context, this.mode, this.adUnitId, this.testMode, this.debugOn, this.deepLinkHandler, this.touchSource, this.adConfig, this.lifecycleListener, this.settings, this.fileLogger, this.remoteConfig, this.adResponse);
    }
}
