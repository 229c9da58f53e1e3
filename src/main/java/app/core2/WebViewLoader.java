/*
 * Creates an ad web view with no size for a URL and returns a future that the web view's source
 * listener completes. callAsync builds the view through the shared factory with an empty string,
 * both flags false and a new FileLogger. It attaches a ResultListener in mode 4 to the view's
 * source and only then starts loading.
 */
package app.core2;

import android.content.Context;

import callbacks.ResultListener;
import ads.webview.AdServices;
import ads.webview.RequestPair;

public final class WebViewLoader implements AsyncCallable {
    public WebViewLoader(final Context context, DeepLinkHandler config, AdConfig loader, final RequestPair callback, String url) {
        super();
        this.context = context;
        this.config = config;
        this.loader = loader;
        this.callback = callback;
        this.url = url;
    }
    
    @Override
    public final ListenableFuture callAsync() throws WebViewException {
        final Context context = this.context;
        final DeepLinkHandler config = this.config;
        final AdConfig loader = this.loader;
        final RequestPair callback = this.callback;
        final String url = this.url;
        final String s = "";
        final AdServices c = AdServices.INSTANCE;
        final WebViewFactory factory = c.webViewFactory;
        final ConnectionMode none = ConnectionMode.none();
        final FileLogger clickSource = new FileLogger();
        final Config adsWebView = WebViewFactory.createWebView(context, none, s, false, false, config, null, loader, null, callback, clickSource, null, null);
        // The future wraps the web view. The next two casts need an AdWebView whose source is a
        // PlaybackListener, or they throw ClassCastException. The listener is in place before
        // loadUrl starts loading.
        final ObjectNotifier sf = new ObjectNotifier(adsWebView);
        ((PlaybackListener)((AdWebView)adsWebView).getSource()).listener = new ResultListener(sf, 4);
        ((AdWebView)adsWebView).loadUrl(url);
        return sf;
    }
    
    public final String url;
    public final RequestPair callback;
    public final AdConfig loader;
    public final DeepLinkHandler config;
    public final Context context;
}
