/*
 * Groups the ten collaborators an ad view's host is built from. The constructor sets each one once
 * and exposes it through public final fields.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.webview.RequestPair;
import app.util.SettingsStore;

/** The parts an ad view's host is built from (ProviderFactory). */
public final class ServiceHost {
    public final Context context;
    public final Executor executor;
    public final CacheStore cacheStore;
    public final AdConfig adConfig;
    public final RequestPair sniffers;
    public final WebViewFactory webViewFactory;
    public final EventQueue eventQueue;
    public final Reporter reporter;
    public final SettingsStore settingsStore;
    public final ResultHandler2 resultHandler;

    /**
     * The arguments are stored exactly as given and none is checked for null. Two calls with the
     * same objects therefore give hosts that share those collaborators.
     */
    public ServiceHost(Context context, Executor executor, CacheStore cacheStore, AdConfig adConfig, RequestPair sniffers, WebViewFactory webViewFactory, EventQueue eventQueue, Reporter reporter, SettingsStore settingsStore, ResultHandler2 resultHandler) {
        this.context = context;
        this.executor = executor;
        this.cacheStore = cacheStore;
        this.adConfig = adConfig;
        this.sniffers = sniffers;
        this.webViewFactory = webViewFactory;
        this.eventQueue = eventQueue;
        this.reporter = reporter;
        this.settingsStore = settingsStore;
        this.resultHandler = resultHandler;
    }
}
