/*
 * Holds the fixed dependencies for building an ad web view and passes them, with per-call size and
 * config, to WebViewFactory.createWebView. Each field holds the constructor argument of its
 * declared type whatever its name, e.g. bandwidthMeter holds the DeepLinkHandler, so go by the
 * constructor's assignments.
 */
package app.core2;

import android.content.Context;

import ads.webview.RequestPair;
import app.remote2.AdSize;

public final class RendererFactory {
    public final RequestPair analyticsCollector;
    public final DeepLinkHandler bandwidthMeter;
    public final Context context;
    public final AdConfig drmSessionManager;
    public final FileLogger loadErrorHandler;
    public final CodecSelector mediaCodecSelector;
    public final TouchEventSource trackSelector;

    public RendererFactory(Context context, DeepLinkHandler deepLinkHandler, TouchEventSource touchEventSource, AdConfig adConfig, RequestPair requestPair, FileLogger fileLogger, CodecSelector codecSelector) {
        this.context = context;
        this.bandwidthMeter = deepLinkHandler;
        this.trackSelector = touchEventSource;
        this.drmSessionManager = adConfig;
        this.analyticsCollector = requestPair;
        this.loadErrorHandler = fileLogger;
        this.mediaCodecSelector = codecSelector;
    }

    /**
     * The connection mode is derived from the ad size, whose size descriptor is passed as well;
     * the two false flags are fixed, and a new IndexedCallback holding this factory with index 5
     * is made per call. Failures surface as WebViewException.
     */
    public final Config createRenderer(AdSize adSize, RemoteConfig2 remoteConfig, ResponseParser3 responseParser) throws WebViewException {
        return WebViewFactory.createWebView(this.context, ConnectionMode.fromSettings(adSize), adSize.sizeDescriptor, false, false, this.bandwidthMeter, this.trackSelector, this.drmSessionManager, new IndexedCallback(this, 5), this.analyticsCollector, this.loadErrorHandler, remoteConfig, responseParser);
    }
}
