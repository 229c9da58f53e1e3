/*
 * Builds an ad renderer for one request and starts it loading, returning a future that the load
 * reports into. apply asks the manager's signalProvider for a renderer from the stored size,
 * listener and callback, and wraps it in an ObjectNotifier. It prepares the web view one of two
 * ways, depending on whether the manager's request store has a dispatcher. It then attaches an
 * AdLoader2 as the load listener and calls load with the ad unit id and request token.
 */
package app.core2;

import ads.webview.ClickReporter;
import app.remote2.AdSize;

public final class AdLoadTask implements Function {
    public final String adUnitId;
    public final AdSize request;
    public final AdInitializer manager;
    public final String requestToken;
    public final ResponseParser3 callback;
    public final RemoteConfig2 listener;

    @Override
    public final ListenableFuture apply(Object obj) throws AdLoadException, WebViewException {
        AdInitializer adInitializer = this.manager;
        AdSize adRequest = this.request;
        RemoteConfig2 adLoader = this.listener;
        // The renderer is later cast to AdWebView and its view client to PlaybackListener, so
        // createRenderer must return those types or apply throws ClassCastException.
        Config finalizer = adInitializer.signalProvider.createRenderer(adRequest, adLoader, this.callback);
        ObjectNotifier adLoaderEntry = new ObjectNotifier(finalizer);
        if (adInitializer.adRequestStore.dispatcher != null) {
            adInitializer.setupWebView(finalizer);
            ((AdWebView) finalizer).setMode(new ConnectionMode(5, 0, 0));
        } else {
            NullToken nullToken = NullToken.INSTANCE;
            ((PlaybackListener) ((AdWebView) finalizer).getViewClient()).configure(nullToken, nullToken, nullToken, nullToken, nullToken, false, null, new ClickReporter(adInitializer.context, null), null, null, adInitializer.metricsSink, adInitializer.webViewBridge, adInitializer.timeSource, adInitializer.settingsReader, null, nullToken, null, null);
            AdInitializer.registerJsBridges(finalizer);
        }
        AdWebView webView = (AdWebView) finalizer;
        ((PlaybackListener) webView.getViewClient()).loadListener = new AdLoader2(adInitializer, finalizer, adLoaderEntry);
        webView.load(this.adUnitId, this.requestToken);
        return adLoaderEntry;
    }

    public AdLoadTask(AdInitializer manager, AdSize request, RemoteConfig2 listener, ResponseParser3 callback, String adUnitId, String requestToken) {
        this.manager = manager;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.requestToken = requestToken;
    }
}
