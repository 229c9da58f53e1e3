/*
 * Builds the application's dependency graph in one constructor, turning the module config, the
 * application context and nine collaborator objects into factories and providers that are stored
 * in public fields. Later factories take earlier fields as constructor arguments, so the order of
 * assignment follows the order of dependencies. Some bindings are gathered into keyed maps
 * (MapValues, MapFactoryBuilder, ProviderMap). Others go into SetMerger sets that combine single
 * providers with collection providers, and these aggregates feed routers, registries, the engine
 * and the ad-load pipeline. The four overridden create methods are the entry points: two resolve
 * providers built here, and two construct a new SessionComponent or VideoComponent that is handed
 * the module config and this component.
 */
package app.core2;

import base.BaseBindings;
import common.CommonBindings;
import extra.ExtraBindings;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.ModuleFactory;
import rendering.RenderOptions;
import shared.SharedBindings;
import strings.MessageBuilder;

/**
 * Subclass of MediaComponentFactory whose four overrides at the bottom are served entirely from
 * fields the constructor fills.
 */
public final class AppComponent extends MediaComponentFactory {

    /**
     * A field initializer runs before the constructor body, so self already equals this when it is
     * wrapped at the selfFactory step and when the create methods pass it on.
     */
    public final AppComponent self = this;

    /**
     * Supplies most platform-level inputs (context, scheduler, json, io, time, the various
     * providers) and is kept so the create methods can hand it to each new session or video
     * component.
     */
    public final AdsRuntimeConfig appModule;

    /**
     * Read only by DirectoryProviderFactory and AppDirectoryFactory in this constructor.
     */
    public final AppContext application;

    /**
     * Although these fields are not final, each is assigned once in the constructor, and every
     * factory built afterwards keeps the object it was given at construction time; reassigning a
     * field later would therefore not reach factories that already captured the old value.
     */
    public ConfigProvider5 httpConfig;
    public Provider2 cacheProvider;
    public Provider2 clockProvider;
    public Provider2 databaseProvider;
    public SessionReportFactory repositoryFactory;
    public ContextWrapperFactory contextWrapperFactory;
    public Provider2 executorProvider;
    public Provider2 workManagerProvider;
    public Provider2 primaryHandlerProvider;
    public Provider2 secondaryHandlerProvider;
    public MapValues handlerMap;
    public HandlerRegistryFactory handlerRegistry;
    public Provider2 handlerRouterProvider;
    public SetMerger interceptorSet;
    public Provider2 clientProvider;
    public SetMerger listenerSet;
    public Provider2 handlerThreadProvider;
    public Provider2 dispatcherProvider;
    public Provider2 routerProvider;
    public Provider2 settingsStoreProvider;
    public ClipboardFactory clipboard;
    public Provider2 networkProvider;
    public KeyValueStoreFactory keyValueStoreFactory;
    public PreferenceStoreFactory preferenceStoreFactory;
    public SerializedStoreFactory serializedStoreFactory;
    public RemoteStoreFactory remoteStoreFactory;
    public Provider2 remoteStoreProvider;
    public SetMerger routeSet;
    public RouteTableFactory routeTable;
    public Provider2 navigatorProvider;
    public LocaleHelperFactory localeHelper;
    public MapValues localeMap;
    public Provider2 imageLoader;
    public ImageSupportFactory imageSupport;
    public ImageResizerFactory imageResizer;
    public Provider2 imageCropperProvider;
    public ImageEncoderFactory imageEncoder;
    public ImageDecoderFactory imageDecoder;
    public ImageTransformFactory imageTransform;
    public ImageCacheFactory imageCache;
    public HashHolderFactory hashHolder;
    public MapValues imageHandlerMap;
    public CacheFactory imageRegistry;
    public ConfigBundleProvider analyticsConfig;
    public Provider2 sessionHandlerProvider;
    public Provider2 eventRouterProvider;
    public Provider2 featureFlagsProvider;
    public WebViewBridgeFactory webViewBridge;
    public ConstantSupplier repoInstance;
    public Provider2 urlResolverProvider;
    public Provider2 dnsCacheProvider;
    public Provider2 sensorManagerProvider;
    public Provider2 chatCacheProvider;
    public Provider2 pageRendererProvider;
    public PageCacheFactory pageCache;
    public SensorRegistryFactory sensorRegistry;
    public Provider2 chatRegistryProvider;
    public MenuProviderFactory menuProvider;
    public FileWatcherFactory fileWatcher;
    public Provider2 fileObserverProvider;
    public Provider2 sensorReaderProvider;
    public ChatSyncFactory chatSync;
    public ToolbarFactory toolbar;
    public BatteryProviderFactory batteryProvider;
    public StoreBridgeFactory storeBridge;
    public DirectoryProviderFactory directoryProvider;
    public BatteryReaderFactory batteryReader;
    public SetMerger syncQueue;
    public SyncWorkerFactory syncWorker;
    public Provider2 localeSelectorProvider;
    public Provider2 tempFileProvider;
    public PowerReceiverFactory powerReceiver;
    public OfflineSyncFactory offlineSync;
    public SharedHistoryFactory sharedHistory;
    public IoTaskFactory ioTask;
    public SyncLoaderFactory syncLoader;
    public NotificationFactory notificationTask;
    public SensorReaderFactory imageReader;
    public HashHolderFactory syncHash;
    public IpLookupFactory ipLookup;
    public LookupTaskFactory ipLookupTask;
    public DnsCacheFactory contextDnsCache;
    public FileSyncFactory fileSync;
    public RepoTaskFactory repoTask;
    public SchedulerTaskFactory schedulerTask;
    public SettingsFactory contextSettings;
    public Provider2 workModuleProvider;
    public FeatureFlagsFactory workFeatureFlags;
    public ContextTaskProvider contextTask;
    public LookupTaskFactory contextLookupTask;
    public TrackingFactory tracking;
    public AudioTaskFactory audioTask;
    public ImageCacheFactory defaultImageCache;
    public IoTaskFactory deviceIoTask;
    public SharedFactory downloadTask;
    public Provider2 appInfoProvider;
    public UpdateCheckFactory updateCheck;
    public QuickLaunchFactory quickLaunch;
    public ConstantSupplier safeHasherInstance;
    public HasherTaskFactory hasherTask;
    /**
     * From here on the fields are final, so each must be assigned exactly once on every path
     * through the constructor or the class does not compile.
     */
    public final SharedFactory executorTask;
    public final DisplayTaskFactory displayTask;
    public final ImageLoaderFactory resourceImageLoader;
    public final FileLoaderFactory fileLoader;
    public final MenuProviderFactory configMenu;
    public final SyncFetchFactory syncFetch;
    public final PageRendererFactory filePageRenderer;
    public final EventHandlerFactory eventHandler;
    public final FileQueueFactory fileQueue;
    public final SetMerger taskSet;
    public final TaskLoaderFactory taskLoader;
    public final PackageStateFactory taskPool;
    public final TaskRunnerFactory taskRunner;
    public final Provider2 taskRunnerProvider;
    public final Provider2 runnerBridgeProvider;
    public final SetMerger dispatchSet;
    public final Provider2 eventDispatcherProvider;
    public final IpWrapperFactory ipWrapper;
    public final Provider2 queueProvider;
    public final Provider2 uploadProvider;
    public final AppDirectoryFactory appDirectory;
    public final IpQueueFactory ipQueue;
    public final ConsentStoreFactory consentStore;
    public final ConsentMapFactory consentEntry;
    public final MapValues consentMap;
    public final ConstantSupplier selfInstance;
    public final ProviderFactory4 serializer;
    public final ComponentFactory4 primaryNavigation;
    public final AppInfoEntryFactory appInfoEntry;
    public final ImageEntryFactory imageEntry;
    public final ComponentFactory4 secondaryNavigation;
    public final MapValues navigationMap;
    public final Provider2 contextCacheProvider;
    public final Provider2 contextPageCacheProvider;
    public final Provider2 moduleSchedulerProvider;
    public final BatteryReaderFactory permissionReader;
    public final Provider2 workSchedulerProvider;
    public final Provider2 sharedDefaultsProvider;
    public final Provider2 sessionWorkProvider;
    public final WorkPipelineFactory workPipeline;
    public final PipelineWrapperFactory pipelineWrapper;
    public final PipelineBridgeFactory pipelineBridge;
    public final PipelineEntryFactory pipelineEntry;
    public final MapValues pipelineMap;
    public final Provider2 consentCheckProvider;
    public final Provider2 entryRouterProvider;
    public final EngineProvider engine;
    public final DispatcherFactory eventBusDispatcher;
    public final Provider2 urlTaskProvider;
    public final SetMerger urlTaskSet;
    public final Provider2 urlTaskSupportProvider;
    public final ConstantSupplier emptyInstance;
    public final PlayerStateFactory playerState;
    public final VolumeFactory volume;
    public final PlaybackFactory playback;
    public final PlaybackControllerFactory playbackController;
    public final ImageStateFactory imageState;
    public final PlaybackImageFactory playbackImage;
    public final PlaybackSessionFactory playbackSession;
    public final ProviderMap playbackSessionMap;
    public final EventBusTaskFactory eventBusTask;
    public final Provider2 urlDispatcherProvider;
    public final Provider2 castSessionProvider;
    public final Provider2 networkTaskProvider;
    public final Provider2 sensorChatProvider;
    public final CryptoSettingsFactory cryptoSettings;
    public final ChatSyncFactory consentSync;
    public final SharedFactory chatRegistryTask;
    public final SubtitleFactory subtitles;
    public final Provider2 subtitleDispatcherProvider;
    public final SetMerger playbackTaskSet;
    public final ProviderWrapper taskSetRunner;
    public final SnapshotProvider playbackRunner;
    public final ErrorStateFactory errorState;
    public final ErrorHandlerFactory errorHandler;
    public final ErrorNavigatorFactory errorNavigator;
    public final RecoveryFactory recovery;
    public final FocusFactory focus;
    public final ReportTaskFactory recoveryFocus;
    public final ProcessorFactory playbackRecovery;
    public final Provider2 adLoadPipelineProvider;
    public final CryptoStoreFactory cryptoStore;
    public final ConsentHandlerFactory consentHandler;
    public final EventBusLinkFactory eventBusLink;
    public final CryptoLinkFactory cryptoLink;
    public final TrackingFactory consentTracking;
    public final EventBusBridgeFactory eventBusBridge;
    public final Provider2 urlCacheProvider;
    public final CryptoCacheFactory cryptoCache;
    public final ConsentCacheFactory consentCache;
    public final LookupTaskFactory eventBusLookupTask;
    public final Provider2 urlLookupTaskProvider;
    public final CryptoTaskFactory cryptoTask;
    public final ConsentCacheFactory consentCacheTask;
    public final ConsentUploadFactory consentUpload;
    public final ConsentAuditFactory consentAudit;
    public final RepoTaskFactory consentRepoTask;
    public final Provider2 eventBusNetworkTaskProvider;
    public final Provider2 urlSensorReaderProvider;
    public final Provider2 sensorChatTaskProvider;
    public final ChatRegistryFactory cryptoRegistry;
    public final ConsentRegistryFactory consentRegistry;
    public final PlainTaskFactory plainTask;
    public final Provider2 runnerTempFileProvider;
    public final SettingsTaskFactory settingsTask;
    public final ImageCropperFactory consentImageCropper;
    public final SetMerger settingsTaskSet;
    public final Provider2 settingsTaskRunnerProvider;
    public final ConsentQueueFactory consentQueue;
    public final EmptyTaskFactory emptyTask;
    public final ConsentTimerFactory consentTimer;
    public final ConsentExportFactory consentExport;
    public final ConsentLoaderFactory consentLoader;
    public final TempFileFactory chatTempFile;
    public final ImageEncoderFactory consentEncoder;
    public final HasherTaskFactory consentHasherTask;
    public final SetMerger consentTaskSet;
    public final Provider2 consentTaskSupportProvider;

    /**
     * Of the nine collaborator arguments, ip feeds httpConfig, imageLoader and the ip lookup,
     * wrapper and queue factories; consent feeds the event router, the event dispatcher and every
     * consent factory; eventBus and crypto feed their own families; network reaches only
     * networkTaskProvider and clock only webViewBridge; storeFactory, repo and safeHasher are each
     * wrapped once.
     */
    public AppComponent(AdsRuntimeConfig appModule, AdListener storeFactory,
            AppContext application, EventBusModule eventBus, ClockModule clock,
            NetworkModule network, CryptoKeyFactory crypto, Holder consent,
            ConfigHolder ip, TagSetter repo, Placeholder2 safeHasher) {
        this.appModule = appModule;
        this.application = application;

        // Built before anything else because a dozen factories below take httpConfig; since
        // unassigned fields are null in Java, any line that passes a field before it is assigned
        // hands null to that factory, so every reordering must keep each field above its first
        // use.
        this.httpConfig = new ConfigProvider5(ip);
        // Every consumer receives this one wrapped provider object, so cacheProvider is shared by
        // repositoryFactory, taskLoader, the module scheduler, engine, playbackSession,
        // playbackRecovery and the ad-load pipeline rather than each getting its own wrapper.
        this.cacheProvider = DoubleCheck.provider(new SupplierAdapter3(appModule.cacheDirProvider, 1));
        this.clockProvider = DoubleCheck.provider(new IdSupplier(1));
        // A single local instance reused by the database, repository, sync queue, update check,
        // display task and file loader; it is not kept in a field, so only factories built in this
        // constructor can reach it.
        IdSupplier defaultBinding = new IdSupplier(0);
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(
                appModule.storageProvider, appModule.time, this.httpConfig,
                this.clockProvider, defaultBinding));
        // Read once from SharedBindings into a local, so every factory below that takes a handle
        // receives the same reference.
        DefaultHandle handle = SharedBindings.handle;
        this.repositoryFactory = new SessionReportFactory(
                appModule.configInstance, appModule.context, appModule.scheduler,
                this.httpConfig, defaultBinding, this.cacheProvider, this.databaseProvider);
        this.contextWrapperFactory = new ContextWrapperFactory(appModule.context);
        // A separate IdSupplier instance from defaultBinding; this wrapped one is shared by the
        // work manager, handlerThreadProvider, executorTask and taskPool.
        this.executorProvider = DoubleCheck.provider(new IdSupplier(0));
        this.workManagerProvider = DoubleCheck.provider(new WorkManagerFactory(
                appModule.context, this.contextWrapperFactory, appModule.scheduler,
                CommonBindings.workDefaults, this.executorProvider));
        this.primaryHandlerProvider = DoubleCheck.provider(BaseBindings.primaryHandler);
        this.secondaryHandlerProvider = DoubleCheck.provider(new HandlerThreadSupplier(1));

        int mapMarker = MapValues.DEFAULT_SIZE;
        // LinkedHashMap keeps insertion order, so iterating the handler map yields PRIMARY before
        // SECONDARY; the initial capacity comes from ObjectUtils.expectedSizeToCapacity for the
        // two entries put below.
        AbstractMap handlers = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(2));
        HandlerType primaryType = HandlerType.PRIMARY;
        // Each requireNonNull throws NullPointerException with a MessageBuilder message if the key
        // or provider is null, so a missing binding fails here at construction rather than later
        // at lookup; the message is built on every call because Java evaluates the argument before
        // the check.
        Objects.requireNonNull(primaryType, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.primaryHandlerProvider, MessageBuilder.build("", ""));
        handlers.put(primaryType, this.primaryHandlerProvider);
        HandlerType secondaryType = HandlerType.SECONDARY;
        Objects.requireNonNull(secondaryType, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.secondaryHandlerProvider, MessageBuilder.build("", ""));
        handlers.put(secondaryType, this.secondaryHandlerProvider);
        // The map is wrapped in MapValues, combined with the work manager in handlerRegistry, and
        // then wrapped once more with handle; the resulting handlerRouterProvider later goes into
        // the route set's collection list.
        this.handlerMap = new MapValues(handlers);
        this.handlerRegistry = new HandlerRegistryFactory(this.workManagerProvider, this.handlerMap);
        this.handlerRouterProvider = DoubleCheck.provider(new SharedFactory(handle, this.handlerRegistry, 1));

        int setMarker = SetMerger.DEFAULT_SIZE;
        // The list capacity of 2 equals the number of adds below, and the collection list is
        // empty, so this SetMerger receives only the two individual interceptors, in the order
        // ComponentSupplier then RetryInterceptorFactory.INSTANCE.
        List interceptors = new ArrayList<>(2);
        List interceptorCollections = Collections.emptyList();
        interceptors.add(new ComponentSupplier(1));
        interceptors.add(RetryInterceptorFactory.INSTANCE);
        this.interceptorSet = new SetMerger(interceptors, interceptorCollections);
        this.clientProvider = DoubleCheck.provider(new ClientFactory(
                this.databaseProvider, this.interceptorSet, appModule.ioProvider, 1));
        List listeners = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listeners.add(ExtraBindings.listener);
        this.listenerSet = new SetMerger(listeners, listenerCollections);
        // Shared by dispatcherProvider and chatCacheProvider, so both work with the same wrapped
        // handler-thread provider.
        this.handlerThreadProvider = DoubleCheck.provider(new HandlerThreadFactory(this.executorProvider, 2));
        this.dispatcherProvider = DoubleCheck.provider(new DispatcherFactory(
                this.listenerSet, this.handlerThreadProvider, 3));
        this.routerProvider = DoubleCheck.provider(new RouterFactory(
                this.clientProvider, this.dispatcherProvider, 1));
        this.settingsStoreProvider = DoubleCheck.provider(new SettingsFactory(
                appModule.settingsProvider, appModule.configInstance, 1));
        // Needs the crypto argument and settingsStoreProvider, which is why the settings store is
        // built on the line above; the clipboard is later added to the route set's collection
        // list.
        this.clipboard = new ClipboardFactory(crypto, this.settingsStoreProvider, handle, 1);
        this.networkProvider = DoubleCheck.provider(NetworkModule.defaultNetwork);
        // Start of a store chain in which each factory wraps the previous one: key-value store,
        // then preferences, then serialization with json, then the remote store with the network,
        // and finally the shared remoteStoreProvider; preferenceStoreFactory is also reused by
        // taskRunner.
        this.keyValueStoreFactory = new KeyValueStoreFactory(appModule.context);
        this.preferenceStoreFactory = new PreferenceStoreFactory(
                this.keyValueStoreFactory, appModule.preferencesProvider);
        this.serializedStoreFactory = new SerializedStoreFactory(this.preferenceStoreFactory, appModule.json);
        this.remoteStoreFactory = new RemoteStoreFactory(this.networkProvider, this.serializedStoreFactory);
        this.remoteStoreProvider = DoubleCheck.provider(new SharedFactory(this.remoteStoreFactory, handle, 4));

        // The two lists are filled interleaved, but each keeps its own order: routes ends as
        // routerProvider then remoteStoreProvider, and routeCollections as handlerRouterProvider
        // then clipboard; SetMerger takes the individual providers first and the collection
        // providers second.
        List routes = new ArrayList<>(2);
        List routeCollections = new ArrayList<>(2);
        routeCollections.add(this.handlerRouterProvider);
        routes.add(this.routerProvider);
        routeCollections.add(this.clipboard);
        routes.add(this.remoteStoreProvider);
        this.routeSet = new SetMerger(routes, routeCollections);
        this.routeTable = new RouteTableFactory(this.routeSet);
        // navigatorProvider depends on the route table and is among the most widely shared
        // bindings, passed to sensorReaderProvider, taskPool, both navigation factories, engine,
        // errorNavigator, playbackRecovery and the ad-load pipeline.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory(
                handle, appModule.httpClientProvider, this.routeTable, 5));
        this.localeHelper = new LocaleHelperFactory(appModule.locale, 1);

        // A one-entry ordered map whose key comes from MessageBuilder.build; the null checks below
        // apply the same fail-fast rule as the handler map, and the result is combined with the
        // image handler map in imageRegistry.
        AbstractMap locales = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(1));
        String localeKey = MessageBuilder.build("", "");
        Objects.requireNonNull(localeKey, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.localeHelper, MessageBuilder.build("", ""));
        locales.put(localeKey, this.localeHelper);
        this.localeMap = new MapValues(locales);

        // imageLoader is built from the ip argument and the context and is read by more than a
        // dozen later factories, among them fileWatcher, syncWorker, updateCheck, uploadProvider,
        // the serializer, the work pipeline and imageState.
        this.imageLoader = DoubleCheck.provider(new ImageLoaderFactory(ip, appModule.context, 0));
        this.imageSupport = new ImageSupportFactory(this.imageLoader, 0);
        this.imageResizer = new ImageResizerFactory(appModule.deviceProvider, 0);
        this.imageCropperProvider = DoubleCheck.provider(new ImageCropperFactory(appModule.json, 0));
        this.imageEncoder = new ImageEncoderFactory(appModule.json, 0);
        this.imageDecoder = new ImageDecoderFactory(appModule.context, 0);
        this.imageTransform = new ImageTransformFactory(appModule.resourcesProvider, 0);
        this.imageCache = new ImageCacheFactory(appModule.resourcesProvider, 0);
        this.hashHolder = new HashHolderFactory(appModule.resourcesProvider, 0);
        MapFactoryBuilder imageHandlers = new MapFactoryBuilder(8);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageSupport);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageResizer);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageCropperProvider);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageEncoder);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageDecoder);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageTransform);
        imageHandlers.put(MessageBuilder.build("", ""), this.imageCache);
        imageHandlers.put(MessageBuilder.build("", ""), this.hashHolder);
        this.imageHandlerMap = imageHandlers.build();
        // Combines localeMap and imageHandlerMap; the ad-load pipeline is the only consumer of the
        // resulting registry in this constructor.
        this.imageRegistry = new CacheFactory(this.localeMap, this.imageHandlerMap);

        // Bundles four appModule providers for the event router, which also takes consent, io, the
        // session handler and connectivity; eventRouterProvider then feeds both engine and
        // uploadProvider.
        this.analyticsConfig = new ConfigBundleProvider(
                appModule.analyticsProvider, appModule.userProvider,
                appModule.sessionProvider, appModule.platformProvider);
        this.sessionHandlerProvider = DoubleCheck.provider(new ImageSupportFactory(this.clockProvider, 5));
        this.eventRouterProvider = DoubleCheck.provider(new EventRouterFactory(
                consent, appModule.ioProvider, this.analyticsConfig,
                this.sessionHandlerProvider, appModule.connectivityProvider));
        this.featureFlagsProvider = DoubleCheck.provider(new FeatureFlagsFactory(
                appModule.context, appModule.time, 2));
        this.webViewBridge = new WebViewBridgeFactory(clock, this.featureFlagsProvider, 1);
        // Wraps the repo argument once so urlResolverProvider and repoTask share the same
        // supplier.
        this.repoInstance = new ConstantSupplier(repo);
        // Central binding for URL work: dnsCacheProvider, urlTaskProvider, urlDispatcherProvider,
        // urlCacheProvider, urlLookupTaskProvider and urlSensorReaderProvider are all built from
        // it.
        this.urlResolverProvider = DoubleCheck.provider(new UrlResolverFactory(
                this.workManagerProvider, this.repoInstance, 3));
        this.dnsCacheProvider = DoubleCheck.provider(new DnsCacheFactory(this.urlResolverProvider, handle, 1));
        // The sensor manager and chat cache built here are combined three times, in
        // pageRendererProvider, sensorChatProvider and sensorChatTaskProvider, so each of those
        // must come after both.
        this.sensorManagerProvider = DoubleCheck.provider(new SensorManagerFactory(
                this.databaseProvider, appModule.storageProvider, 2));
        this.chatCacheProvider = DoubleCheck.provider(new ChatCacheFactory(
                this.handlerThreadProvider, appModule.platformProvider, appModule.time, 0));
        this.pageRendererProvider = DoubleCheck.provider(new PageRendererFactory(
                this.sensorManagerProvider, handle, this.chatCacheProvider, 0));
        this.pageCache = new PageCacheFactory(this.settingsStoreProvider);
        this.sensorRegistry = new SensorRegistryFactory(consent, 1);
        this.chatRegistryProvider = DoubleCheck.provider(new ChatRegistryFactory(
                appModule.resourcesProvider, this.httpConfig, this.clockProvider, 1));
        this.menuProvider = new MenuProviderFactory(this.chatRegistryProvider, handle, 2);
        this.fileWatcher = new FileWatcherFactory(this.imageLoader);
        // fileWatcher is used in two ways: raw in fileSync and taskPool, and through this wrapped
        // fileObserverProvider, which itself also takes imageLoader.
        this.fileObserverProvider = DoubleCheck.provider(new SharedFactory(
                this.imageLoader, this.fileWatcher, 3));
        this.sensorReaderProvider = DoubleCheck.provider(new SensorReaderFactory(
                this.navigatorProvider, this.imageLoader, 2));
        this.chatSync = new ChatSyncFactory(handle, 1);
        this.toolbar = new ToolbarFactory(this.chatSync, appModule.httpClientProvider, 1);
        this.batteryProvider = new BatteryProviderFactory(
                handle, this.httpConfig, this.fileObserverProvider, appModule.json, 1);
        this.storeBridge = new StoreBridgeFactory(storeFactory);
        this.directoryProvider = new DirectoryProviderFactory(application);
        this.batteryReader = new BatteryReaderFactory(this.directoryProvider, 2);

        // syncQueue holds defaultBinding as its single individual entry and batteryReader as its
        // single collection entry, and the same queue instance is shared by syncWorker, syncLoader
        // and syncHash.
        List syncs = new ArrayList<>(1);
        List syncCollections = new ArrayList<>(1);
        syncCollections.add(this.batteryReader);
        syncs.add(defaultBinding);
        this.syncQueue = new SetMerger(syncs, syncCollections);
        this.syncWorker = new SyncWorkerFactory(
                handle, this.storeBridge, this.imageLoader, this.syncQueue, 1);
        this.localeSelectorProvider = DoubleCheck.provider(new LocaleSelectorFactory(
                appModule.ioProvider, appModule.time, this.httpConfig));
        // tempFileProvider depends on the locale selector built just above and is later shared by
        // powerReceiver, offlineSync and every eventBus factory.
        this.tempFileProvider = DoubleCheck.provider(new TempFileFactory(
                appModule.ioProvider, this.localeSelectorProvider, 0));
        this.powerReceiver = new PowerReceiverFactory(this.tempFileProvider);
        this.offlineSync = new OfflineSyncFactory(
                this.powerReceiver, appModule.accountProvider, this.tempFileProvider,
                this.featureFlagsProvider, this.httpConfig, this.databaseProvider);
        this.sharedHistory = new SharedHistoryFactory(
                appModule.playerProvider, this.httpConfig, appModule.context, appModule.downloadProvider);
        this.ioTask = new IoTaskFactory(appModule.ioProvider, this.httpConfig, 3);
        this.syncLoader = new SyncLoaderFactory(handle, appModule.context, this.syncQueue, 2);
        this.notificationTask = new NotificationFactory(
                appModule.versionProvider, appModule.timerProvider, appModule.notificationProvider, 1);
        this.imageReader = new SensorReaderFactory(this.imageLoader, handle, 3);
        this.syncHash = new HashHolderFactory(this.syncQueue, 3);
        this.ipLookup = new IpLookupFactory(ip);
        this.ipLookupTask = new LookupTaskFactory(handle, this.ipLookup, 2);
        this.contextDnsCache = new DnsCacheFactory(appModule.context, handle, 2);
        this.fileSync = new FileSyncFactory(this.fileWatcher, this.fileObserverProvider, 1);
        this.repoTask = new RepoTaskFactory(this.repoInstance, 1);
        this.schedulerTask = new SchedulerTaskFactory(
                handle, this.httpConfig, appModule.scheduler, appModule.time, 1);
        this.contextSettings = new SettingsFactory(handle, appModule.context, 3);
        this.workModuleProvider = DoubleCheck.provider(new ModuleFactory(
                appModule.workProvider, appModule.context, handle, 3));
        this.workFeatureFlags = new FeatureFlagsFactory(this.workModuleProvider, handle, 1);
        this.contextTask = new ContextTaskProvider(handle, appModule.context, appModule.scheduler, 1);
        this.contextLookupTask = new LookupTaskFactory(handle, appModule.context, 3);
        this.tracking = new TrackingFactory(handle, 1);
        this.audioTask = new AudioTaskFactory(appModule.audioProvider, handle, appModule.context, 1);
        this.defaultImageCache = new ImageCacheFactory(handle, 4);
        this.deviceIoTask = new IoTaskFactory(handle, appModule.deviceProvider, 4);
        this.downloadTask = new SharedFactory(handle, appModule.downloadProvider, 5);
        this.appInfoProvider = DoubleCheck.provider(new AppInfoFactory(appModule.versionProvider, 1));
        this.updateCheck = new UpdateCheckFactory(
                appModule.httpClientProvider, defaultBinding, appModule.installProvider,
                this.imageLoader, this.httpConfig, this.appInfoProvider,
                appModule.versionProvider, appModule.eventsProvider);
        this.quickLaunch = new QuickLaunchFactory(appModule.context);
        // The same supplier object goes to the field and to hasherTask, so both refer to one
        // wrapper around safeHasher.
        ConstantSupplier safeHasherFactory = new ConstantSupplier(safeHasher);
        this.safeHasherInstance = safeHasherFactory;
        this.hasherTask = new HasherTaskFactory(safeHasherFactory, 1);
        this.executorTask = new SharedFactory(this.executorProvider, this.clockProvider, 6);
        this.displayTask = new DisplayTaskFactory(
                handle, appModule.displayProvider, this.httpConfig, defaultBinding, 1);
        this.resourceImageLoader = new ImageLoaderFactory(appModule.resourcesProvider);
        this.fileLoader = new FileLoaderFactory(
                appModule.httpClientProvider, defaultBinding, this.imageLoader,
                this.httpConfig, appModule.configInstance);
        this.configMenu = new MenuProviderFactory(handle, this.httpConfig, 3);
        this.syncFetch = new SyncFetchFactory(
                appModule.context, appModule.downloadProvider, appModule.httpClientProvider, handle, 1);
        this.filePageRenderer = new PageRendererFactory(handle, this.httpConfig, appModule.fileProvider, 1);
        this.eventHandler = new EventHandlerFactory(appModule.context, 0);
        this.fileQueue = new FileQueueFactory(appModule.context, handle, this.httpConfig, 1);

        // The builder's two sizes equal the calls below, 37 addProvider calls and 1
        // addCollectionProvider call for toolbar; keep them matching when tasks are added or
        // removed.
        SetMergerBuilder tasks = new SetMergerBuilder(37, 1);
        tasks.addCollectionProvider(this.toolbar);
        tasks.addProvider(this.batteryProvider);
        tasks.addProvider(this.syncWorker);
        tasks.addProvider(this.offlineSync);
        tasks.addProvider(this.sharedHistory);
        tasks.addProvider(this.ioTask);
        tasks.addProvider(this.syncLoader);
        tasks.addProvider(this.notificationTask);
        tasks.addProvider(this.imageReader);
        tasks.addProvider(this.syncHash);
        tasks.addProvider(this.ipLookupTask);
        tasks.addProvider(this.contextDnsCache);
        tasks.addProvider(this.fileSync);
        tasks.addProvider(this.repoTask);
        tasks.addProvider(this.schedulerTask);
        tasks.addProvider(this.contextSettings);
        tasks.addProvider(this.workFeatureFlags);
        tasks.addProvider(this.contextTask);
        // Read through this.appModule, which is non-null only because appModule is assigned at the
        // top of the constructor.
        tasks.addProvider(this.appModule.playerProvider);
        tasks.addProvider(this.contextLookupTask);
        tasks.addProvider(this.appModule.trackerProvider);
        tasks.addProvider(this.tracking);
        tasks.addProvider(this.audioTask);
        tasks.addProvider(this.defaultImageCache);
        tasks.addProvider(this.deviceIoTask);
        tasks.addProvider(this.downloadTask);
        tasks.addProvider(this.updateCheck);
        tasks.addProvider(this.quickLaunch);
        tasks.addProvider(this.hasherTask);
        tasks.addProvider(this.executorTask);
        tasks.addProvider(this.displayTask);
        tasks.addProvider(this.resourceImageLoader);
        tasks.addProvider(this.fileLoader);
        tasks.addProvider(this.configMenu);
        tasks.addProvider(this.syncFetch);
        tasks.addProvider(this.filePageRenderer);
        tasks.addProvider(this.eventHandler);
        tasks.addProvider(this.fileQueue);
        // The built task set flows through a chain: taskLoader, then taskPool, then taskRunner,
        // then taskRunnerProvider, then runnerBridgeProvider, which ends up in the dispatch set
        // below.
        this.taskSet = tasks.build();

        this.taskLoader = new TaskLoaderFactory(
                appModule.context, this.taskSet, this.cacheProvider, appModule.sessionProvider);
        // taskPool takes ten inputs from every earlier section and is also handed directly to the
        // ad-load pipeline, so it must be built before that pipeline and after all ten inputs.
        this.taskPool = new PackageStateFactory(
                this.navigatorProvider, appModule.scheduler, this.fileWatcher,
                this.contextWrapperFactory, this.fileObserverProvider, this.sensorReaderProvider,
                appModule.json, this.executorProvider, this.taskLoader, this.httpConfig);
        this.taskRunner = new TaskRunnerFactory(
                appModule.context, this.taskPool, this.networkProvider,
                this.preferenceStoreFactory, appModule.json);
        this.taskRunnerProvider = DoubleCheck.provider(new RunnerFactory(this.taskRunner, appModule.json, 2));
        this.runnerBridgeProvider = DoubleCheck.provider(new RunnerBridgeFactory(
                this.taskRunnerProvider, handle, 0));

        // The capacities 5 and 2 equal the adds below: dispatches holds webViewBridge,
        // dnsCacheProvider, pageRendererProvider, menuProvider and runnerBridgeProvider in that
        // order, and dispatchCollections holds pageCache then sensorRegistry.
        List dispatches = new ArrayList<>(5);
        List dispatchCollections = new ArrayList<>(2);
        dispatches.add(this.webViewBridge);
        dispatches.add(this.dnsCacheProvider);
        dispatches.add(this.pageRendererProvider);
        dispatchCollections.add(this.pageCache);
        dispatchCollections.add(this.sensorRegistry);
        dispatches.add(this.menuProvider);
        dispatches.add(this.runnerBridgeProvider);
        this.dispatchSet = new SetMerger(dispatches, dispatchCollections);
        // The same wrapped provider is returned by createSecondaryDecoder and passed to engine, so
        // both reach one shared dispatcher wrapper.
        this.eventDispatcherProvider = DoubleCheck.provider(new SharedFactory(consent, this.dispatchSet));
        this.ipWrapper = new IpWrapperFactory(ip);
        this.queueProvider = DoubleCheck.provider(CommonBindings.queue);
        // uploadProvider gathers nine inputs, among them the event router, the power receiver, the
        // ip wrapper and the shared queue, and is consumed by engine.
        this.uploadProvider = DoubleCheck.provider(new UploadFactory(
                this.eventRouterProvider, appModule.scheduler, this.powerReceiver,
                appModule.accountProvider, this.imageLoader, this.ipWrapper,
                this.queueProvider, appModule.ioProvider, appModule.workProvider));
        this.appDirectory = new AppDirectoryFactory(application);
        this.ipQueue = new IpQueueFactory(ip);
        this.consentStore = new ConsentStoreFactory(consent);
        this.consentEntry = new ConsentMapFactory(
                appModule.configInstance, this.appDirectory, this.ipQueue, this.consentStore, 2);

        AbstractMap consents = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(1));
        String consentKey = MessageBuilder.build("", "");
        Objects.requireNonNull(consentKey, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.consentEntry, MessageBuilder.build("", ""));
        consents.put(consentKey, this.consentEntry);
        this.consentMap = new MapValues(consents);

        // Wraps the component itself for serializer, imageEntry and pipelineEntry; because this
        // wrapper is created mid-constructor, resolving it before the constructor finishes would
        // expose fields that are still null.
        ConstantSupplier selfFactory = new ConstantSupplier(this.self);
        this.selfInstance = selfFactory;
        this.serializer = new ProviderFactory4(
                this.imageLoader, selfFactory, appModule.serializerProvider, 3);
        // The two navigation factories share navigatorProvider and navigationProvider and differ
        // only in their last two inputs: route provider and serializer here, app-info and image
        // entries for the second one.
        this.primaryNavigation = new ComponentFactory4(
                this.navigatorProvider, appModule.navigationProvider, appModule.routeProvider, this.serializer);
        this.appInfoEntry = new AppInfoEntryFactory(this.appInfoProvider);
        this.imageEntry = new ImageEntryFactory(this.imageLoader, selfFactory, appModule.scheduler, 0);
        this.secondaryNavigation = new ComponentFactory4(
                this.navigatorProvider, appModule.navigationProvider, this.appInfoEntry, this.imageEntry);

        // LinkedHashMap.put replaces the value for an equal key, so the two keys built below must
        // differ for both navigation entries to stay in navigationMap.
        AbstractMap navigations = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(2));
        String primaryKey = MessageBuilder.build("", "");
        Objects.requireNonNull(primaryKey, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.primaryNavigation, MessageBuilder.build("", ""));
        navigations.put(primaryKey, this.primaryNavigation);
        String secondaryKey = MessageBuilder.build("", "");
        Objects.requireNonNull(secondaryKey, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.secondaryNavigation, MessageBuilder.build("", ""));
        navigations.put(secondaryKey, this.secondaryNavigation);
        this.navigationMap = new MapValues(navigations);

        // Unlike most bindings here, these two use LazyProvider.memoize, and
        // contextPageCacheProvider is built on contextCacheProvider; only workPipeline consumes
        // the pair.
        this.contextCacheProvider = LazyProvider.memoize(new ContextCacheFactory(appModule.context, 0));
        this.contextPageCacheProvider = LazyProvider.memoize(new PageCacheFactory(
                this.contextCacheProvider, appModule.ioProvider));
        this.moduleSchedulerProvider = DoubleCheck.provider(new SchedulerTaskFactory(
                appModule.context, appModule.httpClientProvider, appModule.moduleHolder,
                this.cacheProvider, 0));
        this.permissionReader = new BatteryReaderFactory(appModule.permissions, 0);
        // permissionReader is built on the line above from appModule.permissions;
        // workSchedulerProvider must then follow both it and moduleSchedulerProvider, and it feeds
        // sessionWorkProvider and workPipeline.
        this.workSchedulerProvider = DoubleCheck.provider(new WorkSchedulerFactory(
                this.imageLoader, appModule.workProvider, this.moduleSchedulerProvider,
                appModule.scheduler, appModule.logger, this.workManagerProvider, this.permissionReader));
        this.sharedDefaultsProvider = DoubleCheck.provider(SharedBindings.defaults);
        this.sessionWorkProvider = DoubleCheck.provider(new SessionWorkFactory(
                this.httpConfig, appModule.serializerProvider, this.workSchedulerProvider,
                this.imageLoader, appModule.sessionProvider, appModule.platformProvider,
                appModule.connectivityProvider, appModule.deviceIdProvider, this.sharedDefaultsProvider));
        // workPipeline takes fifteen inputs; pipelineWrapper and pipelineBridge both receive it,
        // and the bridge also wraps the wrapper, so the three lines must stay in this order before
        // pipelineEntry.
        this.workPipeline = new WorkPipelineFactory(
                this.imageLoader, this.contextPageCacheProvider, appModule.workProvider,
                appModule.scheduler, appModule.logger, this.workManagerProvider, this.httpConfig,
                this.sessionWorkProvider, this.workSchedulerProvider, appModule.httpClientProvider,
                appModule.sessionProvider, appModule.platformProvider, appModule.connectivityProvider,
                appModule.deviceIdProvider, this.sharedDefaultsProvider);
        this.pipelineWrapper = new PipelineWrapperFactory(this.workPipeline);
        this.pipelineBridge = new PipelineBridgeFactory(this.workPipeline, this.pipelineWrapper);
        this.pipelineEntry = new PipelineEntryFactory(
                this.selfInstance, this.pipelineBridge, appModule.tokenProvider, this.sharedDefaultsProvider);

        AbstractMap pipelines = new LinkedHashMap<>(ObjectUtils.expectedSizeToCapacity(1));
        String pipelineKey = MessageBuilder.build("", "");
        Objects.requireNonNull(pipelineKey, MessageBuilder.build("", ""));
        Objects.requireNonNull(this.pipelineEntry, MessageBuilder.build("", ""));
        pipelines.put(pipelineKey, this.pipelineEntry);
        this.pipelineMap = new MapValues(pipelines);

        this.consentCheckProvider = DoubleCheck.provider(new ConsentCheckFactory(
                appModule.configInstance, this.ipQueue, this.consentStore,
                this.appDirectory, appModule.permissions));
        // Reads consentMap, navigationMap and pipelineMap together, so all three maps and
        // consentCheckProvider must be complete before this line.
        this.entryRouterProvider = DoubleCheck.provider(new EntryRouterFactory(
                this.consentMap, this.navigationMap, this.pipelineMap,
                this.consentCheckProvider, this.directoryProvider));
        // engine is kept as an unwrapped EngineProvider and collects ten bindings from the
        // network, event, upload, routing, session and cache sections; the ad-load pipeline is its
        // consumer here.
        this.engine = new EngineProvider(
                appModule.context, this.navigatorProvider, this.eventRouterProvider,
                this.eventDispatcherProvider, this.uploadProvider, appModule.connectivityProvider,
                this.entryRouterProvider, appModule.httpClientProvider,
                this.sessionHandlerProvider, this.cacheProvider);
        this.eventBusDispatcher = new DispatcherFactory(eventBus, this.tempFileProvider);
        this.urlTaskProvider = DoubleCheck.provider(new UrlTaskFactory(this.urlResolverProvider, handle, 0));
        SetMergerBuilder urlTasks = SetMerger.create(2, 0);
        urlTasks.addProvider(this.eventBusDispatcher);
        urlTasks.addProvider(this.urlTaskProvider);
        this.urlTaskSet = urlTasks.build();
        this.urlTaskSupportProvider = DoubleCheck.provider(new ImageSupportFactory(this.urlTaskSet, 2));
        // A supplier built around null and handed only to the ad-load pipeline.
        this.emptyInstance = new ConstantSupplier(null);

        // Every playback input comes from a static AdsRuntimeConfig accessor called with appModule
        // at each use, instead of being read once into a local or field.
        this.playerState = new PlayerStateFactory(AdsRuntimeConfig.playbackStateProvider(appModule));
        this.volume = new VolumeFactory(AdsRuntimeConfig.volumeProvider(appModule));
        this.playback = new PlaybackFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.trackProvider(appModule),
                AdsRuntimeConfig.playlistProvider(appModule),
                this.volume,
                AdsRuntimeConfig.cueProvider(appModule),
                AdsRuntimeConfig.speedProvider(appModule));
        this.playbackController = new PlaybackControllerFactory(
                this.playerState, this.playback,
                AdsRuntimeConfig.speedProvider(appModule),
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.bufferProvider(appModule));
        this.imageState = new ImageStateFactory(this.imageLoader);
        this.playbackImage = new PlaybackImageFactory(this.imageState, this.playback);
        this.playbackSession = new PlaybackSessionFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule), this.httpConfig, this.playbackImage,
                AdsRuntimeConfig.errorStateProvider(appModule), this.networkProvider, this.cacheProvider);
        // ProviderMap's builder takes only the value in put, and the map holds playbackSession as
        // its single entry; the result is combined with the playback task set in playbackRunner.
        ProviderMapBuilder sessions = ProviderMap.builder();
        MessageBuilder.build("", "");
        sessions.put(this.playbackSession);
        this.playbackSessionMap = sessions.build();

        this.eventBusTask = new EventBusTaskFactory(eventBus, this.tempFileProvider, 0);
        this.urlDispatcherProvider = DoubleCheck.provider(new DispatcherFactory(this.urlResolverProvider, handle, 1));
        this.castSessionProvider = DoubleCheck.provider(new CastFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule), this.httpConfig,
                AdsRuntimeConfig.bufferProvider(appModule),
                AdsRuntimeConfig.castStateProvider(appModule),
                AdsRuntimeConfig.drmProvider(appModule),
                AdsRuntimeConfig.speedProvider(appModule)));
        this.networkTaskProvider = DoubleCheck.provider(new NetworkTaskFactory(network, this.castSessionProvider, 1));
        this.sensorChatProvider = DoubleCheck.provider(new SensorChatFactory(
                this.sensorManagerProvider, this.chatCacheProvider, 1));
        this.cryptoSettings = new CryptoSettingsFactory(crypto, this.settingsStoreProvider);
        this.consentSync = new ChatSyncFactory(consent, 0);
        this.chatRegistryTask = new SharedFactory(this.chatRegistryProvider, handle, 2);
        this.subtitles = new SubtitleFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.subtitleProvider(appModule));
        this.subtitleDispatcherProvider = DoubleCheck.provider(new DispatcherFactory(this.subtitles, handle, 2));
        // Sizes 6 and 2 match the calls below: six addProvider and two addCollectionProvider, for
        // cryptoSettings and consentSync.
        SetMergerBuilder playbackTasks = SetMerger.create(6, 2);
        playbackTasks.addProvider(this.eventBusTask);
        playbackTasks.addProvider(this.urlDispatcherProvider);
        playbackTasks.addProvider(this.networkTaskProvider);
        playbackTasks.addProvider(this.sensorChatProvider);
        playbackTasks.addCollectionProvider(this.cryptoSettings);
        playbackTasks.addCollectionProvider(this.consentSync);
        playbackTasks.addProvider(this.chatRegistryTask);
        playbackTasks.addProvider(this.subtitleDispatcherProvider);
        this.playbackTaskSet = playbackTasks.build();
        // The playback task set is wrapped in ProviderWrapper and paired with the playback session
        // map in playbackRunner, which the ad-load pipeline receives.
        this.taskSetRunner = new ProviderWrapper(this.playbackTaskSet);
        this.playbackRunner = new SnapshotProvider(this.playbackSessionMap, this.taskSetRunner);

        // Error chain: errorState is built from the playback and error-state accessors,
        // errorHandler wraps it, and errorNavigator adds navigatorProvider.
        this.errorState = new ErrorStateFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.errorStateProvider(appModule));
        this.errorHandler = new ErrorHandlerFactory(this.errorState);
        this.errorNavigator = new ErrorNavigatorFactory(this.errorHandler, this.navigatorProvider);
        this.recovery = new RecoveryFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.errorStateProvider(appModule));
        // focus reuses the volume factory from the playback section, then recovery and focus are
        // joined in recoveryFocus, and playbackRecovery adds the navigator, config, buffer, speed,
        // cache and playback state.
        this.focus = new FocusFactory(
                AdsRuntimeConfig.playbackStateProvider(appModule),
                AdsRuntimeConfig.focusProvider(appModule),
                AdsRuntimeConfig.sleepProvider(appModule),
                this.volume);
        this.recoveryFocus = new ReportTaskFactory(this.recovery, this.focus);
        this.playbackRecovery = new ProcessorFactory(
                this.recoveryFocus, this.navigatorProvider, this.httpConfig,
                AdsRuntimeConfig.bufferProvider(appModule),
                AdsRuntimeConfig.speedProvider(appModule),
                this.cacheProvider,
                AdsRuntimeConfig.playbackStateProvider(appModule));
        // The ad-load pipeline gathers thirteen bindings from nearly every section above, so it
        // has to come after all of them; createPrimaryDecoder resolves it.
        this.adLoadPipelineProvider = DoubleCheck.provider(new ComponentFactory3(
                this.repositoryFactory, this.httpConfig, this.navigatorProvider, this.imageRegistry,
                this.engine, this.urlTaskSupportProvider, this.emptyInstance, this.playbackController,
                this.taskPool, this.playbackRunner, this.sessionHandlerProvider,
                this.errorNavigator, this.playbackRecovery));

        // The remaining bindings are built from the consent, crypto and eventBus arguments and
        // from urlResolverProvider, settingsStoreProvider, taskRunnerProvider and
        // chatRegistryProvider, all of which are already assigned.
        this.cryptoStore = new CryptoStoreFactory(crypto, this.settingsStoreProvider);
        this.consentHandler = new ConsentHandlerFactory(consent, 1);
        this.eventBusLink = new EventBusLinkFactory(eventBus, this.tempFileProvider, 1);
        this.cryptoLink = new CryptoLinkFactory(crypto, this.settingsStoreProvider);
        this.consentTracking = new TrackingFactory(consent, 0);
        this.eventBusBridge = new EventBusBridgeFactory(eventBus, this.tempFileProvider, 1);
        this.urlCacheProvider = DoubleCheck.provider(new UrlCacheFactory(this.urlResolverProvider, 0));
        this.cryptoCache = new CryptoCacheFactory(crypto, this.settingsStoreProvider);
        this.consentCache = new ConsentCacheFactory(consent, 0);
        this.eventBusLookupTask = new LookupTaskFactory(eventBus, this.tempFileProvider);
        this.urlLookupTaskProvider = DoubleCheck.provider(new LookupTaskFactory(this.urlResolverProvider, handle, 1));
        this.cryptoTask = new CryptoTaskFactory(crypto, this.settingsStoreProvider);
        this.consentCacheTask = new ConsentCacheFactory(consent, 0);
        this.consentUpload = new ConsentUploadFactory(consent, 0);
        this.consentAudit = new ConsentAuditFactory(consent, 1);
        this.consentRepoTask = new RepoTaskFactory(consent, 2);
        this.eventBusNetworkTaskProvider = DoubleCheck.provider(new NetworkTaskFactory(
                eventBus, this.tempFileProvider, 0));
        this.urlSensorReaderProvider = DoubleCheck.provider(new SensorReaderFactory(
                this.urlResolverProvider, handle, 0));
        this.sensorChatTaskProvider = DoubleCheck.provider(new ContextTaskProvider(
                this.sensorManagerProvider, handle, this.chatCacheProvider, 0));
        this.cryptoRegistry = new ChatRegistryFactory(crypto, this.settingsStoreProvider);
        this.consentRegistry = new ConsentRegistryFactory(consent, 2);
        this.plainTask = new PlainTaskFactory();
        this.runnerTempFileProvider = DoubleCheck.provider(new TempFileFactory(this.taskRunnerProvider, handle, 4));
        this.settingsTask = new SettingsTaskFactory(this.settingsStoreProvider);
        this.consentImageCropper = new ImageCropperFactory(consent, 2);
        // Builder for no individual providers and two collection providers, settingsTask and
        // consentImageCropper, which must be built above it.
        SetMergerBuilder settingsTasks = SetMerger.create(0, 2);
        settingsTasks.addCollectionProvider(this.settingsTask);
        settingsTasks.addCollectionProvider(this.consentImageCropper);
        this.settingsTaskSet = settingsTasks.build();
        this.settingsTaskRunnerProvider = DoubleCheck.provider(new TaskSetFactory(this.settingsTaskSet, 1));
        this.consentQueue = new ConsentQueueFactory(consent, 0);
        this.emptyTask = new EmptyTaskFactory();
        this.consentTimer = new ConsentTimerFactory(consent, 1);
        this.consentExport = new ConsentExportFactory(consent);
        this.consentLoader = new ConsentLoaderFactory(consent, 1);
        this.chatTempFile = new TempFileFactory(this.chatRegistryProvider, handle, 3);
        this.consentEncoder = new ImageEncoderFactory(consent, 3);
        this.consentHasherTask = new HasherTaskFactory(consent, 3);
        // Builder for a single collection provider, consentHasherTask; the resulting set is
        // wrapped in consentTaskSupportProvider on the last line.
        SetMergerBuilder consentTasks = SetMerger.create(0, 1);
        consentTasks.addCollectionProvider(this.consentHasherTask);
        this.consentTaskSet = consentTasks.build();
        this.consentTaskSupportProvider = DoubleCheck.provider(new ImageSupportFactory(this.consentTaskSet, 1));
    }

    /**
     * Resolves the ad-load pipeline provider and casts the result; a value of another type would
     * throw ClassCastException here.
     */
    @Override
    public final AdLoadPipeline createPrimaryDecoder() {
        return (AdLoadPipeline) adLoadPipelineProvider.get();
    }

    /**
     * Returns the object from the shared dispatcher provider that engine also received, cast to
     * EventDispatcher2.
     */
    @Override
    public final EventDispatcher2 createSecondaryDecoder() {
        return (EventDispatcher2) eventDispatcherProvider.get();
    }

    /**
     * Creates a new SessionComponent on each call, passing the module config and this component so
     * it can use the bindings built above together with the caller's container, adapter and
     * overlay options.
     */
    @Override
    public final AbstractSession createSecondaryRenderer(
            AdsContainer holder, AdAdapter host,
            OverlayOptions mediaProvider) {
        return new SessionComponent(appModule, this.self, holder, host, mediaProvider);
    }

    /**
     * Creates a new VideoComponent on each call in the same way as the session renderer, but with
     * RenderOptions instead of OverlayOptions.
     */
    @Override
    public final PrimaryRenderer createPrimaryRenderer(
            AdsContainer holder, AdAdapter host,
            RenderOptions mediaProvider) {
        return new VideoComponent(appModule, this.self, holder, host, mediaProvider);
    }
}
