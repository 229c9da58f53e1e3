/*
 * Holds the collaborators needed to wire an ad web view and connects them in bind. bind configures
 * the view's PlaybackListener client with forwarders that point back at this component, attaches
 * touch and click listeners, registers the view for tracking and messages, and gives the lifecycle
 * syncer a weak reference to it. createCallback starts a content load and returns a future.
 */
package app.core2;

import android.view.View;

import ads.webview.ClickReporter;
import app.remote2.AdSdk;
import stringtable.MessageBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ServiceComponent {
    public final ClickListenerSet dataSource;
    public final EventSet networkClient;
    public final BundleEventDispatcher sample;
    public final AnalyticsEventBroadcaster frame;
    public final ClockSource clockSource;
    public final Executor executor;
    public final ViewTracker3 loggerService;
    public final LifecycleSyncer httpClient;
    public final ClickReporter clickReporter;
    public final WebViewBridge webViewBridge;
    public final DeepLinkHandler cacheStore;
    public final LinkedSetTask eventBus;
    public final OfflinePingStore eventQueue;
    public final FrameSender reporter;
    public final Logger3 settingsStore;
    public final ResultHandler2 resourceLoader;
    public final ListenerSet2 pluginHost;
    /**
     * One instance per component, shared by everything this component binds.
     */
    public final ClickState clickState = new ClickState();
    public ServiceComponent(ClickListenerSet dataSource, EventSet networkClient, BundleEventDispatcher sample, AnalyticsEventBroadcaster frame, ClockSource clockSource, Executor executor, ViewTracker3 loggerService, LifecycleSyncer httpClient, ClickReporter clickReporter, WebViewBridge webViewBridge, DeepLinkHandler cacheStore, LinkedSetTask eventBus, OfflinePingStore eventQueue, FrameSender reporter, Logger3 settingsStore, ResultHandler2 resourceLoader, ListenerSet2 pluginHost) {
        this.dataSource = dataSource;
        this.networkClient = networkClient;
        this.sample = sample;
        this.frame = frame;
        this.clockSource = clockSource;
        this.executor = executor;
        this.loggerService = loggerService;
        this.httpClient = httpClient;
        this.clickReporter = clickReporter;
        this.webViewBridge = webViewBridge;
        this.cacheStore = cacheStore;
        this.eventBus = eventBus;
        this.eventQueue = eventQueue;
        this.reporter = reporter;
        this.settingsStore = settingsStore;
        this.resourceLoader = resourceLoader;
        this.pluginHost = pluginHost;
    }

    /**
     * Installs a RequestWrapper holding the future as the client's load listener before calling
     * loadContent, so a callback raised during the load finds it in place; the view's client must
     * be a PlaybackListener.
     */
    public static final ListenableFuture createCallback(Config tf, String str, String str2) {
        final Completer future = new Completer();
        final AdWebView webView = (AdWebView) tf;
        ((PlaybackListener) webView.getAdClient()).loadListener = new RequestWrapper(future, 3);
        webView.loadContent(str, str2);
        return future;
    }

    /**
     * tf must be an AdWebView whose client is a PlaybackListener, or the casts throw. The
     * forwarders and the validator are built with this component, so events from the view flow
     * back through it; three client slots are passed as null.
     */
    public final void bind(Config tf, boolean z, PlaybackState by) {
        final AdWebView webView = (AdWebView) tf;
        final PlaybackListener client = (PlaybackListener) webView.getAdClient();
        final AdClickForwarder runnable = new AdClickForwarder(this);
        final BundleEventDispatcher sample = this.sample;
        final AnalyticsEventBroadcaster frame = this.frame;
        final AdOverlayForwarder overlayForwarder = new AdOverlayForwarder(this);
        final AppEventForwarder appEventForwarder = new AppEventForwarder(this);
        client.configure(runnable, sample, frame, overlayForwarder, appEventForwarder, z, by, this.clickReporter, new ValidatorWrapper(this), this.webViewBridge, this.eventQueue, this.reporter, this.settingsStore, this.resourceLoader, null, pluginHost, null, null);
        tf.setOnTouchListener(new TouchClickListener(this));
        tf.setOnClickListener(new ClickListener(this));
        // Click signals are registered only when the flag is on and the deep-link handler has a
        // resolver; a null resolver skips this step.
        if ((Boolean) AdSdk.instance.flags.get(ConstantTable.CLICK_SIGNALS_ENABLED)) {
            final ClickSignalProvider provider = this.cacheStore.resolver;
            if (provider != null) {
                provider.registerView((View) tf);
            }
        }
        // The view and a playback-state listener for it are both registered on the same executor
        // before the view is tracked.
        this.loggerService.register(tf, this.executor);
        this.loggerService.register(new PlaybackStateListener2(tf), this.executor);
        this.loggerService.trackView((View) tf);
        webView.registerHandler(MessageBuilder.build("", ""), new WebViewMessageHandler(this, tf));
        // A WeakReference lets the syncer reach the view without keeping it alive after it is
        // discarded.
        LifecycleSyncer syncer = this.httpClient;
        syncer.selfRef = new WeakReference<>(tf);
    }
}
