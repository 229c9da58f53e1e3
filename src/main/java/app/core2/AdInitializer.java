/*
 * Registers named message handlers on a web view wrapper (Config) so scripted content in the view
 * can call into the app. registerJsBridges adds the core handlers, an optional close handler when
 * a runtime flag is on, and a view-position reporter, then marks the view's PlaybackListener
 * client as having core handlers. setupWebView calls it first and adds the remaining handlers,
 * recording on the client whether a click dispatcher is present. Client flags are written only
 * while holding the client's lock. The other fields just hold collaborators passed to the
 * constructor.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import ads.webview.AppGlobals;
import app.remote2.AdSdk;
import app.strings.StringDecoder;

import java.util.concurrent.Executor;

public final class AdInitializer {
    public final AdRequestConfig adRequestStore;
    public final Executor executor;
    public final RendererFactory signalProvider;
    public final Context context;
    public final Logger3 timeSource;
    public final ResultHandler2 settingsReader;
    public final FrameSender webViewBridge;
    public final OfflinePingStore metricsSink;
    public final AdEventTracker eventHandler;

    /**
     * Static, so it needs no AdInitializer instance; view.getClient() must return a
     * PlaybackListener or the cast throws ClassCastException.
     */
    public static final void registerJsBridges(Config view) {
        String s = StringDecoder.decode("", "");
        // The handler names are hidden strings: AdUrlHelper's message handlers are taken in declaration order.
        CommandBridge coreHandler = AdUrlHelper.commandBridge;
        Config webView = view;
        webView.registerHandler(s, coreHandler);
        PlaybackListener client = (PlaybackListener) webView.getClient();
        synchronized (client.lock) {
            // Set only after the first core handler has been registered.
            client.coreHandlersAdded = true;
        }
        BooleanFlag optionalKey = ConfigKeys.REGISTER_OPTIONAL_HANDLER;
        // The flag value is unboxed directly, so a null value for this key would throw
        // NullPointerException.
        if (((Boolean) AdSdk.instance.flags.get(optionalKey)).booleanValue()) {
            webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.closeEventHandler);
        }
        webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.viewPositionReporter);
    }

    /**
     * The core bridges are always registered before the other handlers; the click handler is added
     * only when adRequestStore.dispatcher is non-null.
     */
    public final void setupWebView(Config view) {
        registerJsBridges(view);
        String s = StringDecoder.decode("", "");
        BooleanFlagHandler mediaHandler = AdUrlHelper.booleanFlagHandler;
        Config webView = view;
        webView.registerHandler(s, mediaHandler);
        webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.htmlSerializer);
        AdRequestHandler2 requestHandler = new AdRequestHandler2();
        webView.registerHandler(StringDecoder.decode("", ""), requestHandler);
        webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.jsInitializer);
        webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.reportHandler);
        webView.registerHandler(StringDecoder.decode("", ""), AdUrlHelper.reportTriggerHandler);
        webView.registerHandler(StringDecoder.decode("", ""), new UrlHandler(null));
        // hasClickListener is written in both branches, so after each call it matches the current
        // dispatcher rather than an earlier setup.
        if (this.adRequestStore.dispatcher != null) {
            PlaybackListener client = (PlaybackListener) webView.getClient();
            synchronized (client.lock) {
                client.hasClickListener = true;
            }
            AdClickHandler clickHandler = new AdClickHandler(null, null, null, null, null);
            webView.registerHandler(StringDecoder.decode("", ""), clickHandler);
        } else {
            PlaybackListener client2 = (PlaybackListener) webView.getClient();
            synchronized (client2.lock) {
                client2.hasClickListener = false;
            }
        }
        // The view must also be an Android View for this cast; the context-bound handler is added
        // only when the bridge reports it available for that view's context.
        DynamiteBridge checker = AppGlobals.instance.dynamiteBridge;
        View androidView = (View) view;
        if (checker.isAvailable(androidView.getContext())) {
            ContextBoundHandler contextHandler = new ContextBoundHandler(androidView.getContext(), 0);
            webView.registerHandler(StringDecoder.decode("", ""), contextHandler);
        }
    }

    public AdInitializer(AdRequestConfig adRequestStore, Executor executor, RendererFactory signalProvider, Context context, Logger3 timeSource, ResultHandler2 settingsReader, FrameSender webViewBridge, OfflinePingStore metricsSink, AdEventTracker eventHandler) {
        this.adRequestStore = adRequestStore;
        this.executor = executor;
        this.signalProvider = signalProvider;
        this.context = context;
        this.timeSource = timeSource;
        this.settingsReader = settingsReader;
        this.webViewBridge = webViewBridge;
        this.metricsSink = metricsSink;
        this.eventHandler = eventHandler;
    }
}
