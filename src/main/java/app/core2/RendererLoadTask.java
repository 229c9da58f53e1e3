/*
 * Waits on two futures, builds a renderer from their results and the stored settings, wires
 * listener sets from the renderer's graph into shared listener states, and returns the renderer's
 * load result. call blocks until both futures complete and lets their exceptions pass out. After
 * creating the renderer, it reads the required modules from the graph. It then installs listeners
 * on the loader's state and on the factory's config provider state under their locks, and attaches
 * web view handlers when a web view is present. Only after all of that does it trigger the load.
 */
package app.core2;

import ic.StringDecoder;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class RendererLoadTask implements Callable {
    public final LoaderFactory factory;
    public final ListenableFuture appFuture;
    public final ListenableFuture configFuture;
    public final EventPair settings;
    public final RemoteConfig2 options;
    public final JSONObject payload;

    public RendererLoadTask(LoaderFactory loaderFactory, ListenableFuture appFuture, ListenableFuture configFuture, EventPair eventPair, RemoteConfig2 remoteConfig2, JSONObject jSONObject) {
        this.factory = loaderFactory;
        this.appFuture = appFuture;
        this.configFuture = configFuture;
        this.settings = eventPair;
        this.options = remoteConfig2;
        this.payload = jSONObject;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        LoaderFactory loaderFactory = this.factory;
        Future appFuture = this.appFuture;
        Future configFuture = this.configFuture;
        EventPair eventPair = this.settings;
        RemoteConfig2 remoteConfig2 = this.options;
        JSONObject jSONObject = this.payload;
        Objects.requireNonNull(loaderFactory);
        // Blocks until the app future completes, then waits on the config future; the total wait
        // is set by the slower of the two.
        AdOverlayInfo adOverlayInfo = (AdOverlayInfo) appFuture.get();
        AdLoader3 adLoader3 = (AdLoader3) configFuture.get();
        BaseRenderer baseRenderer = loaderFactory.rendererFactory.create(new AdsContainer(eventPair, remoteConfig2, null), new Adapter(adOverlayInfo, 4), new d3.Binding(jSONObject, adLoader3, 2));
        // The cast expects the factory to return a RendererGraph; any other renderer type throws
        // ClassCastException.
        RendererGraph rendererGraph = (RendererGraph) baseRenderer;
        AdConfiguration adConfiguration = (AdConfiguration) rendererGraph.parametersModule.parameters.adConfig;
        // Each module value is null-checked before the listener map is built from it.
        CodecUtil.checkNotNull(adConfiguration);
        AdOverlayInfo overlayInfo = (AdOverlayInfo) rendererGraph.overlayModule.overlayInfo;
        CodecUtil.checkNotNull(overlayInfo);
        AdLoader3 loader = (AdLoader3) rendererGraph.loaderModule.loader;
        CodecUtil.checkNotNull(loader);
        ObjectFactory lazyEmitter = LazyFactory.lazy(rendererGraph.eventEmitterProvider);
        MapEventListener listenerSet = new MapEventListener(adConfiguration, overlayInfo, loader, lazyEmitter);
        // Registration under the fixed key happens only when the listener has a client.
        if (listenerSet.client != null) {
            listenerSet.sessionStore.register(StringDecoder.decode("", ""), listenerSet);
        }
        ProviderHolder proxyFactory = (ProviderHolder) rendererGraph.listenerConfigProvider.get();
        Objects.requireNonNull(proxyFactory);
        LoaderListenerState listenerState = adLoader3.listenerState;
        ClickListenerSet clickListeners = proxyFactory.clickListeners;
        ImpressionListenerSet impressionListeners = proxyFactory.impressionListeners;
        LoadListenerSet loadListeners = proxyFactory.loadListeners;
        EventListenerSet eventListeners = proxyFactory.eventListeners;
        AdListenerSet adListeners = proxyFactory.adListeners;
        Objects.requireNonNull(adListeners);
        LoaderListenerWrapper listenerWrapper = new LoaderListenerWrapper(adListeners);
        // The five fields are replaced together under the state's lock, so code that locks the
        // same object never sees a mix of old and new sets.
        synchronized (listenerState) {
            listenerState.clickListeners = clickListeners;
            listenerState.impressionListeners = impressionListeners;
            listenerState.loadListeners = loadListeners;
            listenerState.eventListeners = eventListeners;
            listenerState.adListener = listenerWrapper;
        }
        RemoteConfig2 remoteConfig = proxyFactory.remoteConfig;
        RemoteConfigExtras configExtras = proxyFactory.configExtras;
        // The loader is locked while its pendingResult is read; a callback is added only when a
        // result is pending, and it runs on the loader's executor.
        synchronized (adLoader3) {
            PendingResult pendingResult = adLoader3.pendingResult;
            if (pendingResult != null) {
                Futures.addCallback(pendingResult, new d3.Binding(remoteConfig, configExtras), adLoader3.callbackExecutor);
            }
        }
        AsyncDeps asyncDeps = (AsyncDeps) rendererGraph.webViewBinderProvider.get();
        Config config = adOverlayInfo.getWebView();
        Objects.requireNonNull(asyncDeps);
        // Web view wiring is skipped entirely when the overlay has no web view. Otherwise the view
        // is tracked first, then the listeners are registered, and the store gets the config
        // before the two message handlers are added.
        if (config != null) {
            asyncDeps.listener.trackView(config.getView());
            asyncDeps.listener.register(new ConfigLoadListener(config), asyncDeps.executor);
            asyncDeps.listener.register(new ConfigErrorListener(config), asyncDeps.executor);
            asyncDeps.listener.register(asyncDeps.store, asyncDeps.executor);
            asyncDeps.store.config = config;
            ConfigMessageHandler messageHandler = new ConfigMessageHandler(asyncDeps, 1);
            config.registerHandler(StringDecoder.decode("", ""), messageHandler);
            ConfigEventHandler eventHandler = new ConfigEventHandler(asyncDeps);
            config.registerHandler(StringDecoder.decode("", ""), eventHandler);
        }
        Bundle2 bundle = (Bundle2) rendererGraph.eventConfigProvider.get();
        ConfigProvider provider = loaderFactory.configProvider;
        Objects.requireNonNull(bundle);
        EventListenerState eventState = provider.state;
        ClickListenerSet bundleClickListeners = bundle.clickListeners;
        ImpressionListenerSet bundleImpressionListeners = bundle.impressionListeners;
        BundleEventDispatcher bundleLoadListeners = bundle.loadListeners;
        AnalyticsEventBroadcaster bundleEventListeners = bundle.eventListeners;
        ClockSource bundleAdListeners = bundle.adListeners;
        Objects.requireNonNull(bundleAdListeners);
        EventListenerWrapper eventWrapper = new EventListenerWrapper(bundleAdListeners);
        ListenerSet2 extraListeners = bundle.extraListeners;
        // Same locked replacement as above on the config provider's state, here covering six
        // fields including the extra listeners.
        synchronized (eventState) {
            eventState.clickListeners = bundleClickListeners;
            eventState.impressionListeners = bundleImpressionListeners;
            eventState.loadListeners = bundleLoadListeners;
            eventState.eventListeners = bundleEventListeners;
            eventState.adListener = eventWrapper;
            eventState.extraListeners = extraListeners;
        }
        // load runs only after all wiring, so every listener is in place when loading starts.
        return baseRenderer.load();
    }
}
