/*
 * Builds one fixed graph of providers, suppliers, keyed maps and sets in a single constructor. Its
 * inputs are an AdsRuntimeConfig and twelve other source objects, and most nodes are kept in
 * public fields. Construction runs top to bottom: shared pieces such as configHolder, the handler
 * local and the shared value come first, then the maps and sets that group them, then assemblies
 * that take those groups as inputs. Two chains end in results: outputSet feeds
 * configResultSupplier, which createConfig reads, and the many-argument TransportFactory feeds
 * transportSupplier, which createTransport reads. createRequest and createSession instead pass the
 * runtime config and the component itself to new child components.
 */
package app.core2;

import app.util.SettingsStore;
import bindings.DefaultBinding;
import common.Defaults;
import extras.ExtraBinding;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import resources.ResourceBinding;
import support.ModuleFactory;
import text.StringCodec;

/**
 * Every field is assigned once in the constructor. The fields without final stay public and
 * writable, but createTransport and createConfig read only final fields whose contents captured
 * references at construction, so replacing a non-final field later does not change what those two
 * methods return.
 */
public final class AppComponent3 extends ChannelFactory {
    /**
     * A field initializer runs before the constructor body, so this.self is already set to this
     * when InstanceHolder.of(this.self) and the create methods read it.
     */
    public final AppComponent3 self = this;
    /**
     * Main supplier of shared inputs such as context, executor, timeSource, clockSource and the
     * per-topic suppliers. It is also forwarded unchanged to the request and session components.
     */
    public final AdsRuntimeConfig runtimeConfig;
    /**
     * Passed to stringSupplier, mediaSupplier and configResultSupplier, and to most of the fields
     * declared from holderNode onward.
     */
    public final Holder holder;
    /**
     * Read directly by configHolder, requestSupplier's SwitchSupplier, bundleSupplier,
     * cacheWrapper and parcelProvider.
     */
    public final RequestSource requestSource;
    public final Environment environment;
    /**
     * The non-final fields from here to reportFactory are assigned in the constructor in roughly
     * the order they are declared. Each one reads only fields set above it.
     */
    public Supplier configSupplier;
    public ValueProvider valueProvider;
    public Dispatcher dispatcher;
    public Supplier traceSupplier;
    public Supplier dispatchSupplier;
    /**
     * The same object as the primaryFactory local, built from primarySource. settingsHolder
     * receives it under the InstanceHolder type, while PrimaryFactory receives it as a
     * BaseFactory.
     */
    public InstanceHolder primaryInstance;
    public Supplier primarySupplier;
    public Supplier lazySupplier;
    /**
     * Wraps requestSource and is the most widely shared dependency: sources, queues, module set
     * entries, reportFactory, flowBinding and TransportFactory all take this one instance.
     */
    public ConfigHolder configHolder;
    public Supplier storeSupplier;
    public Supplier sourceSupplier;
    public Supplier zoneSupplier;
    public Supplier routeSupplier;
    public Supplier outputSupplier;
    public Supplier taskSupplier;
    public Supplier streamSupplier;
    public CacheHelper cacheHelper;
    public StringSupplier stringSupplier;
    public Supplier queueSupplier;
    public SelectorProvider selectorProvider;
    public Supplier defaultSupplier;
    public Supplier eventSupplier;
    /**
     * Two entries keyed by EventKind, PRIMARY then SECONDARY, consumed only by pairProvider.
     */
    public MapValues keyedMap;
    public PairProvider pairProvider;
    public Supplier pairSupplier;
    public SetProvider baseSet;
    public Supplier collectorSupplier;
    public SetProvider extraSet;
    public Supplier chainSupplier;
    public Supplier mergedSupplier;
    public SwitchProvider switchProvider;
    public Supplier sharedSupplier;
    public SessionProvider sessionProvider;
    public EventProvider eventProvider;
    public CompositeFactory compositeFactory;
    public CompositePair compositePair;
    public Supplier compositeSupplier;
    /**
     * Grouping of the merged, composite, pair and switch branches. Its only consumer is setHolder.
     */
    public SetProvider combinedSet;
    public SetHolder setHolder;
    public Supplier handlerSupplier;
    public Supplier requestSupplier;
    public ListProvider listProvider;
    public Supplier listSupplier;
    public Supplier linkSupplier;
    public ValueSupplier valueSupplier;
    public AdapterSupplier adapterSupplier;
    public WrapperSupplier wrapperSupplier;
    public ViewProviderFactory viewFactory;
    public SetProvider sourceSet;
    public ComponentFactory componentFactory;
    public Supplier mappingSupplier;
    public Supplier versionSupplier;
    public VersionProvider versionProvider;
    public ProcessorFactory processorFactory;
    public FactoryProvider factoryProvider;
    public ProviderSwitch switchOption;
    public MultiServiceFactory serviceFactory;
    public UtilProvider utilProvider;
    public LinkProvider linkProvider;
    public ValueChecker valueChecker;
    public BundleSupplier bundleSupplier;
    public BundleFactory bundleFactory;
    public LazyCache lazyCache;
    public LoggerProvider loggerProvider;
    public SettingsHolder settingsHolder;
    public ServiceBinding serviceBinding;
    public StreamProvider streamProvider;
    public Supplier moduleSupplier;
    public ConfigProvider moduleConfig;
    public ChannelProvider channelProvider;
    public BundleFactory channelFactory;
    public HandlerTask handlerValue;
    public LazyProvider lazyProvider;
    public StateProvider stateProvider;
    public ProviderSwitch queueOption;
    public PairSupplier pairOption;
    public Supplier deviceSupplier;
    public AssemblyFactory assemblyFactory;
    public LocalProvider localProvider;
    /**
     * Built from gateSource the same way primaryInstance is built from primarySource.
     */
    public InstanceHolder gateInstance;
    public GateProvider gateProvider;
    public PairSupplier tracePair;
    public ExecutorProvider executorProvider;
    public SwitchSupplier requestSwitch;
    public FlowFactory flowFactory;
    public SelectorProvider configSelector;
    public ServiceProviderFactory serviceProviderFactory;
    public TaskBinding taskBinding;
    public SessionHelper sessionHelper;
    public ModuleProvider moduleProvider;
    /**
     * Holds adapterSupplier as its single collection entry plus 37 single bindings. engineProvider
     * is its only consumer.
     */
    public SetProvider moduleSet;
    public Supplier stateSupplier;
    public EngineProvider engineProvider;
    public PackageStateFactory packageStateFactory;
    public ServiceAssembly serviceAssembly;
    public Supplier assemblySupplier;
    public Supplier outputQueueSupplier;
    public SetProvider outputSet;
    public Supplier configResultSupplier;
    public ReportFactory reportFactory;
    /**
     * The final fields from here onward are also assigned once, after moduleSet and the output
     * chain are complete.
     */
    public final PageCache pageCache;
    public final MapValues pageMap;
    public final ExecutorWrapper executorWrapper;
    public final SettingsWrapper settingsWrapper;
    public final Supplier keySupplier;
    public final SinkProvider sinkProvider;
    public final GateWrapper gateWrapper;
    public final CheckWrapper checkWrapper;
    public final StateProvider stateWrapper;
    public final ValueChecker valueWrapper;
    /**
     * Eight wrapper entries keyed by strings from StringCodec.decode. It is combined with pageMap
     * inside registryWrapper.
     */
    public final MapValues serviceMap;
    public final RegistryWrapper registryWrapper;
    public final ConfigBundleProvider configBundleProvider;
    public final Supplier ioSupplier;
    public final Supplier mediaSupplier;
    public final CacheWrapper cacheWrapper;
    public final Supplier resourceSupplier;
    public final Supplier uploadSupplier;
    /**
     * Same object as the selfFactory local that wraps this component. It is passed to serviceLink
     * and queryFactory.
     */
    public final InstanceHolder selfInstance;
    public final ContextSupplier contextSupplier;
    public final ConfigSourceAdapter configSourceAdapter;
    public final ListenerRegistry listenerRegistry;
    public final Supplier storeBindingSupplier;
    public final Reporter reporter;
    public final Supplier bridgeSupplier;
    public final Supplier moduleBindingSupplier;
    public final ContextAssembly contextAssembly;
    public final UpdateProvider updateProvider;
    public final RemoteCallback remoteCallback;
    public final OptionProvider optionProvider;
    public final ParcelProvider parcelProvider;
    public final TrackingProvider trackingProvider;
    public final WrapperProvider wrapperProvider;
    public final EnvironmentProvider environmentProvider;
    public final Supplier reportSupplier;
    public final DetailProvider detailProvider;
    public final MultiServiceFactory serviceLink;
    public final KeyFactory keyFactory;
    public final EventCombiner eventCombiner;
    public final TrackingUpdate trackingUpdate;
    public final QueryFactory queryFactory;
    public final MapValues handlerMap;
    public final Supplier handlerRouteSupplier;
    public final EngineAssembly engineAssembly;
    public final ChainProvider chainProvider;
    public final Supplier primaryLinkSupplier;
    public final SetProvider chainSet;
    public final Supplier chainSetSupplier;
    /**
     * An InstanceHolder produced by ofNullable(null). TransportFactory receives it as one of its
     * inputs.
     */
    public final InstanceHolder emptyInstance;
    public final SettingsStore settingsStore;
    public final SessionFactory sessionFactory;
    public final SchedulerFactory schedulerFactory;
    public final Tracker tracker;
    public final RequestContextProvider requestContextProvider;
    public final Interceptor interceptor;
    public final TrackedEventProvider trackedEventProvider;
    public final ProviderSet eventSet;
    public final ChainLink chainLink;
    public final Supplier viewSupplier;
    public final Supplier fetchSupplier;
    public final Supplier fetchLinkSupplier;
    public final Supplier mergeSupplier;
    public final StreamQuery streamQuery;
    public final ValueSupplier holderValue;
    public final PairSupplier queuePair;
    public final BindingProvider bindingProvider;
    public final Supplier bindingSupplier;
    public final Supplier reportChannelSupplier;
    public final SetProvider transportSet;
    public final TransportSetProvider transportSetProvider;
    public final TransportBinding transportBinding;
    public final JobProvider jobProvider;
    public final JobWrapper jobWrapper;
    public final JobBinding jobBinding;
    public final HistoryProvider historyProvider;
    public final CounterProvider counterProvider;
    public final QueueBinding queueBinding;
    public final FlowBinding flowBinding;
    public final Supplier transportSupplier;
    public final StreamLink streamLink;
    public final HolderNode holderNode;
    public final ChainWindow chainWindow;
    public final StreamJoin streamJoin;
    public final HandlerTask holderTask;
    public final ChainValue chainValue;
    public final Supplier orderSupplier;
    public final StreamTarget streamTarget;
    public final HolderRoute holderRoute;
    public final BundleFactory chainBundle;
    public final Supplier primaryBundleSupplier;
    public final StreamPort streamPort;
    public final StateBinding holderState;
    public final HolderUtil holderUtil;
    public final HolderAttribute holderAttribute;
    public final SettingsHolder holderSettings;
    public final Supplier chainFetchSupplier;
    public final Supplier handlerLinkSupplier;
    public final Supplier zoneChannelSupplier;
    public final Supplier assemblyVersionSupplier;
    public final HolderJob holderJob;
    public final StreamSet streamSet;
    public final KeyBinding holderKey;
    public final SetProvider holderSet;
    public final Supplier holderSetSupplier;
    public final HolderQuery holderQuery;
    public final DefaultTask defaultTask;
    public final HolderThread holderThread;
    public final EnvironmentInfo environmentInfo;
    public final QueueFactory streamQueue;
    public final HolderError holderError;
    public final DefaultPort defaultPort;
    public final HolderText holderText;
    public final HolderOutput holderOutput;
    public final VersionBinding queueVersion;
    public final EnvironmentKey environmentKey;
    public final GateProvider holderGate;
    public final SetProvider gateSet;
    public final Supplier gateSetSupplier;
    public final SinkProvider holderSink;
    public final HolderSource holderSource;

    /**
     * Statement order matters: each statement reads only arguments, locals and fields assigned
     * above it. Moving a line above its inputs would pass a non-final field that is still null, or
     * fail to compile when it reads a final field before that field is assigned.
     */
    public AppComponent3(
            AdsRuntimeConfig runtimeConfig,
            WrapperSource wrapperSource,
            Environment environment,
            ChainSource chainSource,
            ValueSource valueSource,
            FetchSource fetchSource,
            SwitchSource switchSource,
            Holder holder,
            RequestSource requestSource,
            TrackingSource trackingSource,
            ReportSource reportSource,
            PrimarySource primarySource,
            GateSource gateSource) {
        // The four stored arguments are assigned first. Later statements use the runtimeConfig
        // parameter and this.runtimeConfig interchangeably because both are the same object.
        this.runtimeConfig = runtimeConfig;
        this.holder = holder;
        this.requestSource = requestSource;
        this.environment = environment;

        // Built first because valueProvider on the next line needs configSupplier, and
        // processorFactory needs it later.
        this.configSupplier = WrappedValue.of(new ConfigProvider(runtimeConfig.context, runtimeConfig.timeSource, 2));
        this.valueProvider = new ValueProvider(valueSource, this.configSupplier, 1);
        // A single Dispatcher is shared by dispatchSupplier and packageStateFactory.
        this.dispatcher = new Dispatcher(runtimeConfig.context);
        // Wraps the TraceLog.INSTANCE singleton. The same supplier is reused by dispatchSupplier,
        // routeSupplier, tracePair and packageStateFactory.
        this.traceSupplier = WrappedValue.of(TraceLog.INSTANCE);
        this.dispatchSupplier = WrappedValue.of(new DispatchFactory(runtimeConfig.context, this.dispatcher, runtimeConfig.executor, Checks.DEFAULT, this.traceSupplier));
        // ofNullable is the same call used with a literal null for emptyInstance, so a null
        // primarySource is wrapped here rather than rejected. The cast on the next line throws
        // ClassCastException if ofNullable returns a BaseFactory that is not an InstanceHolder.
        BaseFactory primaryFactory = InstanceHolder.ofNullable(primarySource);
        this.primaryInstance = (InstanceHolder) primaryFactory;
        // primarySupplier fans out later to lazySupplier, primaryLinkSupplier, viewSupplier,
        // orderSupplier, primaryBundleSupplier and handlerLinkSupplier, so all of them share one
        // PrimaryFactory wrapper.
        this.primarySupplier = WrappedValue.of(new PrimaryFactory(this.dispatchSupplier, primaryFactory, 3));
        // Defaults.HANDLER is read once into a local and passed to most providers below, so they
        // all share the same handler object.
        TaskHandler handler = Defaults.HANDLER;
        this.lazySupplier = WrappedValue.of(new LazyCache(this.primarySupplier, handler, 1));
        this.configHolder = new ConfigHolder(requestSource);
        this.storeSupplier = WrappedValue.of(StoreFactory.INSTANCE);
        // The same SwitchSource.SHARED object goes to sourceSupplier, sourceSet, assemblyFactory,
        // executorProvider, flowFactory and reportFactory.
        SharedValue shared = SwitchSource.SHARED;
        // sourceSupplier reads configHolder and storeSupplier, so both are built just above it.
        // zoneSupplier, collectorSupplier, processorFactory and reportFactory take sourceSupplier
        // in turn.
        this.sourceSupplier = WrappedValue.of(new SourceFactory(runtimeConfig.settingsSupplier, runtimeConfig.timeSource, this.configHolder, this.storeSupplier, shared));
        this.zoneSupplier = WrappedValue.of(new ZoneFactory(this.sourceSupplier, runtimeConfig.settingsSupplier, 2));
        this.routeSupplier = WrappedValue.of(new RouteFactory(this.traceSupplier, 2));
        // outputSupplier depends on routeSupplier, and it feeds taskSupplier, mergeSupplier and
        // zoneChannelSupplier.
        this.outputSupplier = WrappedValue.of(new OutputFactory(this.routeSupplier, runtimeConfig.packageSupplier, runtimeConfig.timeSource, 0));
        this.taskSupplier = WrappedValue.of(new TaskBinding(this.zoneSupplier, handler, this.outputSupplier, 0));
        this.streamSupplier = WrappedValue.of(new StreamProvider(runtimeConfig.idSupplier, runtimeConfig.appInstance, 1));
        // cacheHelper and stringSupplier become the two collection entries of outputSet.
        this.cacheHelper = new CacheHelper(this.streamSupplier);
        this.stringSupplier = new StringSupplier(holder, 1);
        this.queueSupplier = WrappedValue.of(new QueueFactory(this.runtimeConfig.registrySupplier, this.configHolder, this.storeSupplier, 1));
        this.selectorProvider = new SelectorProvider(this.queueSupplier, handler, 2);
        this.defaultSupplier = WrappedValue.of(DefaultBinding.INSTANCE);
        this.eventSupplier = WrappedValue.of(EventData.INSTANCE);
        int mapSizeHint = MapValues.sizeHint;
        // LinkedHashMap keeps insertion order, so keyedMap iterates PRIMARY before SECONDARY. The
        // initial size comes from MapSizing.capacity(2), matching the two puts below.
        AbstractMap keyedEntries = new LinkedHashMap<>(MapSizing.capacity(2));
        EventKind primaryKind = EventKind.PRIMARY;
        Supplier defaultEntry = this.defaultSupplier;
        // requireNonNull throws NullPointerException before the put when the key or value is null,
        // so a null entry fails here rather than inside MapValues. The same guard precedes each
        // put into keyedEntries and pageEntries.
        Objects.requireNonNull(primaryKind, StringCodec.decode("", ""));
        Objects.requireNonNull(defaultEntry, StringCodec.decode("", ""));
        keyedEntries.put(primaryKind, defaultEntry);
        EventKind secondaryKind = EventKind.SECONDARY;
        Supplier eventEntry = this.eventSupplier;
        Objects.requireNonNull(secondaryKind, StringCodec.decode("", ""));
        Objects.requireNonNull(eventEntry, StringCodec.decode("", ""));
        keyedEntries.put(secondaryKind, eventEntry);
        this.keyedMap = new MapValues(keyedEntries);
        // pairProvider is where dispatchSupplier meets the keyed map. pairSupplier wraps it and
        // later becomes a collection entry of combinedSet.
        this.pairProvider = new PairProvider(this.dispatchSupplier, this.keyedMap);
        this.pairSupplier = WrappedValue.of(new PairSupplier(handler, this.pairProvider, 1));
        int setSizeHint = SetProvider.sizeHint;
        // SetProvider takes a list of single entries and a list of collection entries. The second
        // list here is the immutable empty list, so baseSet is given only BaseEntry.INSTANCE and
        // ExtraEntry.INSTANCE, in that order.
        List baseList = new ArrayList<>(2);
        List baseCollections = Collections.emptyList();
        baseList.add(BaseEntry.INSTANCE);
        baseList.add(ExtraEntry.INSTANCE);
        this.baseSet = new SetProvider(baseList, baseCollections);
        // collectorSupplier joins sourceSupplier with baseSet and the runtime storage supplier.
        this.collectorSupplier = WrappedValue.of(new CollectorFactory(this.sourceSupplier, this.baseSet, this.runtimeConfig.storageSupplier, 1));
        List extraList = new ArrayList<>(1);
        List extraCollections = Collections.emptyList();
        extraList.add(ExtraBinding.INSTANCE);
        this.extraSet = new SetProvider(extraList, extraCollections);
        // chainSupplier pairs extraSet, whose only entry is ExtraBinding.INSTANCE, with
        // routeSupplier.
        this.chainSupplier = WrappedValue.of(new ChainProvider(this.extraSet, this.routeSupplier, 3));
        // mergedSupplier joins the collector and chain branches and becomes the first single entry
        // of combinedSet.
        this.mergedSupplier = WrappedValue.of(new MergedFactory(this.collectorSupplier, this.chainSupplier, 1));
        this.switchProvider = new SwitchProvider(switchSource, this.streamSupplier, handler, 1);
        this.sharedSupplier = WrappedValue.of(FetchSource.DEFAULT);
        // The session, event and composite providers form a chain, each taking the previous one.
        // eventProvider is reused later by serviceAssembly.
        this.sessionProvider = new SessionProvider(this.runtimeConfig.context);
        this.eventProvider = new EventProvider(this.sessionProvider, this.runtimeConfig.eventLogSupplier);
        this.compositeFactory = new CompositeFactory(this.eventProvider, this.runtimeConfig.clockSource);
        this.compositePair = new CompositePair(this.sharedSupplier, this.compositeFactory);
        this.compositeSupplier = WrappedValue.of(new PairSupplier(this.compositePair, handler, 4));
        // The adds interleave two lists, but each list keeps its own order. Single entries are
        // mergedSupplier then compositeSupplier; collection entries are pairSupplier then
        // switchProvider. Swapping adds within one list changes that list's order, while swapping
        // adds across the two lists does not.
        List combinedList = new ArrayList<>(2);
        List combinedCollections = new ArrayList<>(2);
        combinedCollections.add(this.pairSupplier);
        combinedList.add(this.mergedSupplier);
        combinedCollections.add(this.switchProvider);
        combinedList.add(this.compositeSupplier);
        this.combinedSet = new SetProvider(combinedList, combinedCollections);
        // setHolder is the only path by which combinedSet reaches handlerSupplier's
        // RemoteCallback.
        this.setHolder = new SetHolder(this.combinedSet);
        // handlerSupplier is shared widely. linkSupplier, packageStateFactory, listenerRegistry,
        // keyFactory, queryFactory, engineAssembly, jobBinding, flowBinding and TransportFactory
        // all take this one supplier.
        this.handlerSupplier = WrappedValue.of(new RemoteCallback(handler, this.runtimeConfig.scheduleSupplier, this.setHolder, 5));
        // requestSupplier wraps a SwitchSupplier over requestSource. It is passed to the list,
        // link, component, assembly, flow, upload, context, bridge, executor-wrapper and
        // request-context builders.
        this.requestSupplier = WrappedValue.of(new SwitchSupplier(requestSource, this.runtimeConfig.context, 0));
        this.listProvider = new ListProvider(this.requestSupplier);
        // listSupplier pairs requestSupplier with listProvider. Both are later given to
        // loggerProvider and packageStateFactory together.
        this.listSupplier = WrappedValue.of(new PairSupplier(this.requestSupplier, this.listProvider, 3));
        this.linkSupplier = WrappedValue.of(new LinkProvider(this.handlerSupplier, this.requestSupplier, 2));
        this.valueSupplier = new ValueSupplier(handler, 1);
        this.adapterSupplier = new AdapterSupplier(this.valueSupplier, this.runtimeConfig.scheduleSupplier, 1);
        this.wrapperSupplier = new WrapperSupplier(wrapperSource);
        this.viewFactory = new ViewProviderFactory(this.runtimeConfig.listenerSupplier, this.runtimeConfig.context, this.configHolder, this.wrapperSupplier);
        // sourceSet is given the shared value as its only entry. componentFactory, serviceFactory
        // and valueChecker receive this same set.
        List sourceList = new ArrayList<>(1);
        List sourceCollections = Collections.emptyList();
        sourceList.add(shared);
        this.sourceSet = new SetProvider(sourceList, sourceCollections);
        this.componentFactory = new ComponentFactory(handler, this.wrapperSupplier, this.requestSupplier, this.sourceSet, 1);
        // The version chain runs mappingSupplier, then versionSupplier, then versionProvider.
        // versionSupplier is reused later by every chainSource-based field.
        this.mappingSupplier = WrappedValue.of(new MappingFactory(this.runtimeConfig.storageSupplier, this.runtimeConfig.timeSource, this.configHolder));
        this.versionSupplier = WrappedValue.of(new VersionBinding(this.runtimeConfig.storageSupplier, this.mappingSupplier, 0));
        this.versionProvider = new VersionProvider(this.versionSupplier);
        // processorFactory needs both versionProvider and the raw versionSupplier, plus
        // configSupplier and sourceSupplier from earlier.
        this.processorFactory = new ProcessorFactory(this.versionProvider, this.runtimeConfig.buildSupplier, this.versionSupplier, this.configSupplier, this.configHolder, this.sourceSupplier);
        this.factoryProvider = new FactoryProvider(this.runtimeConfig.metricsSupplier, this.configHolder, this.runtimeConfig.context, this.runtimeConfig.gateSupplier);
        this.switchOption = new ProviderSwitch(this.runtimeConfig.storageSupplier, this.configHolder, 3);
        this.serviceFactory = new MultiServiceFactory(handler, this.runtimeConfig.context, this.sourceSet, 2);
        this.utilProvider = new UtilProvider(this.runtimeConfig.hardwareSupplier, this.runtimeConfig.jobSupplier, this.runtimeConfig.networkSupplier, 1);
        this.linkProvider = new LinkProvider(this.requestSupplier, handler, 3);
        this.valueChecker = new ValueChecker(this.sourceSet, 3);
        this.bundleSupplier = new BundleSupplier(requestSource);
        this.bundleFactory = new BundleFactory(handler, this.bundleSupplier, 2);
        this.lazyCache = new LazyCache(this.runtimeConfig.context, handler, 2);
        this.loggerProvider = new LoggerProvider(this.listProvider, this.listSupplier, 1);
        // Receives primaryInstance, the InstanceHolder view of primarySource.
        this.settingsHolder = new SettingsHolder(this.primaryInstance, 1);
        this.serviceBinding = new ServiceBinding(handler, this.configHolder, this.runtimeConfig.executor, this.runtimeConfig.timeSource, 1);
        this.streamProvider = new StreamProvider(handler, this.runtimeConfig.context, 3);
        this.moduleSupplier = WrappedValue.of(new ModuleFactory(this.runtimeConfig.layoutSupplier, this.runtimeConfig.context, handler, 3));
        this.moduleConfig = new ConfigProvider(this.moduleSupplier, handler, 1);
        this.channelProvider = new ChannelProvider(handler, this.runtimeConfig.context, this.runtimeConfig.executor, 1);
        this.channelFactory = new BundleFactory(handler, this.runtimeConfig.context, 3);
        this.handlerValue = new HandlerTask(handler, 1);
        this.lazyProvider = new LazyProvider(this.runtimeConfig.lookupSupplier, handler, this.runtimeConfig.context, 1);
        this.stateProvider = new StateProvider(handler, 4);
        this.queueOption = new ProviderSwitch(handler, this.runtimeConfig.pendingSupplier, 4);
        this.pairOption = new PairSupplier(handler, this.runtimeConfig.gateSupplier, 5);
        this.deviceSupplier = WrappedValue.of(new DeviceFactory(this.runtimeConfig.hardwareSupplier, 1));
        // assemblyFactory uses deviceSupplier, so deviceSupplier is built on the line before it.
        // configSourceAdapter reuses the same deviceSupplier.
        this.assemblyFactory = new AssemblyFactory(this.runtimeConfig.scheduleSupplier, shared, this.runtimeConfig.externalSupplier, this.requestSupplier, this.configHolder, this.deviceSupplier, this.runtimeConfig.hardwareSupplier, this.runtimeConfig.engineSupplier);
        this.localProvider = new LocalProvider(this.runtimeConfig.context);
        BaseFactory gateFactory = InstanceHolder.ofNullable(gateSource);
        this.gateInstance = (InstanceHolder) gateFactory;
        // gateProvider receives the gate holder as a BaseFactory, while gateInstance keeps it
        // under the cast InstanceHolder type.
        this.gateProvider = new GateProvider(gateFactory, 1);
        this.tracePair = new PairSupplier(this.traceSupplier, this.storeSupplier, 6);
        this.executorProvider = new ExecutorProvider(handler, this.runtimeConfig.loaderSupplier, this.configHolder, shared, 1);
        this.requestSwitch = new SwitchSupplier(this.runtimeConfig.registrySupplier);
        this.flowFactory = new FlowFactory(this.runtimeConfig.scheduleSupplier, shared, this.requestSupplier, this.configHolder, this.runtimeConfig.appInstance);
        this.configSelector = new SelectorProvider(handler, this.configHolder, 3);
        this.serviceProviderFactory = new ServiceProviderFactory(this.runtimeConfig.context, this.runtimeConfig.gateSupplier, this.runtimeConfig.scheduleSupplier, handler, 1);
        this.taskBinding = new TaskBinding(handler, this.configHolder, this.runtimeConfig.flagSupplier, 1);
        this.sessionHelper = new SessionHelper(this.runtimeConfig.context, 0);
        this.moduleProvider = new ModuleProvider(this.runtimeConfig.context, handler, this.configHolder, 1);
        // One collection entry followed by the 37 single bindings
        SetBuilder moduleBuilder = new SetBuilder(37, 1);
        // In every SetBuilder in this constructor, the first builder argument equals the number of
        // add calls and the second equals the number of addCollection calls. Keep them in step
        // when editing this list. Two of the 37 single entries, metricsSupplier and
        // platformSupplier, come straight from runtimeConfig rather than from fields.
        moduleBuilder.addCollection(this.adapterSupplier);
        moduleBuilder.add(this.viewFactory);
        moduleBuilder.add(this.componentFactory);
        moduleBuilder.add(this.processorFactory);
        moduleBuilder.add(this.factoryProvider);
        moduleBuilder.add(this.switchOption);
        moduleBuilder.add(this.serviceFactory);
        moduleBuilder.add(this.utilProvider);
        moduleBuilder.add(this.linkProvider);
        moduleBuilder.add(this.valueChecker);
        moduleBuilder.add(this.bundleFactory);
        moduleBuilder.add(this.lazyCache);
        moduleBuilder.add(this.loggerProvider);
        moduleBuilder.add(this.settingsHolder);
        moduleBuilder.add(this.serviceBinding);
        moduleBuilder.add(this.streamProvider);
        moduleBuilder.add(this.moduleConfig);
        moduleBuilder.add(this.channelProvider);
        moduleBuilder.add(this.runtimeConfig.metricsSupplier);
        moduleBuilder.add(this.channelFactory);
        moduleBuilder.add(this.runtimeConfig.platformSupplier);
        moduleBuilder.add(this.handlerValue);
        moduleBuilder.add(this.lazyProvider);
        moduleBuilder.add(this.stateProvider);
        moduleBuilder.add(this.queueOption);
        moduleBuilder.add(this.pairOption);
        moduleBuilder.add(this.assemblyFactory);
        moduleBuilder.add(this.localProvider);
        moduleBuilder.add(this.gateProvider);
        moduleBuilder.add(this.tracePair);
        moduleBuilder.add(this.executorProvider);
        moduleBuilder.add(this.requestSwitch);
        moduleBuilder.add(this.flowFactory);
        moduleBuilder.add(this.configSelector);
        moduleBuilder.add(this.serviceProviderFactory);
        moduleBuilder.add(this.taskBinding);
        moduleBuilder.add(this.sessionHelper);
        moduleBuilder.add(this.moduleProvider);
        // After build, moduleSet reaches the rest of the graph only through engineProvider.
        this.moduleSet = moduleBuilder.build();
        this.stateSupplier = WrappedValue.of(new StateBinding(this.runtimeConfig.infoSupplier, 1));
        // engineProvider combines moduleSet and stateSupplier with the context and region
        // supplier. stateSupplier is built just above it because engineProvider needs it.
        this.engineProvider = new EngineProvider(this.runtimeConfig.context, this.moduleSet, this.stateSupplier, this.runtimeConfig.regionSupplier);
        // packageStateFactory joins the handler, list, link, dispatcher, trace and engine
        // branches. Both serviceAssembly and TransportFactory take this one instance.
        this.packageStateFactory = new PackageStateFactory(this.handlerSupplier, this.runtimeConfig.executor, this.listProvider, this.dispatcher, this.listSupplier, this.linkSupplier, this.runtimeConfig.clockSource, this.traceSupplier, this.engineProvider, this.configHolder);
        // serviceAssembly feeds assemblySupplier, and assemblySupplier feeds outputQueueSupplier.
        // assemblySupplier is also reused by assemblyVersionSupplier.
        this.serviceAssembly = new ServiceAssembly(this.runtimeConfig.context, this.packageStateFactory, this.sharedSupplier, this.eventProvider, this.runtimeConfig.clockSource);
        this.assemblySupplier = WrappedValue.of(new AssemblyBinding(this.serviceAssembly, this.runtimeConfig.clockSource, 2));
        this.outputQueueSupplier = WrappedValue.of(new OutputQueueFactory(this.assemblySupplier, handler, 0));
        // Single entries end up as valueProvider, lazySupplier, taskSupplier, selectorProvider and
        // outputQueueSupplier. Collection entries are cacheHelper then stringSupplier. The
        // capacities match those counts, five and two.
        List outputList = new ArrayList<>(5);
        List outputCollections = new ArrayList<>(2);
        outputList.add(this.valueProvider);
        outputList.add(this.lazySupplier);
        outputList.add(this.taskSupplier);
        outputCollections.add(this.cacheHelper);
        outputCollections.add(this.stringSupplier);
        outputList.add(this.selectorProvider);
        outputList.add(this.outputQueueSupplier);
        this.outputSet = new SetProvider(outputList, outputCollections);
        // configResultSupplier pairs holder with outputSet. createConfig returns its provided
        // value, and updateProvider and engineAssembly also take it.
        this.configResultSupplier = WrappedValue.of(new PairSupplier(holder, this.outputSet));
        // reportFactory is the first input handed to TransportFactory.
        this.reportFactory = new ReportFactory(this.runtimeConfig.appInstance, this.runtimeConfig.context, this.runtimeConfig.executor, this.configHolder, shared, this.stateSupplier, this.sourceSupplier);
        // pageEntries holds one entry: pageCache under a key taken from StringCodec.decode. The
        // key and the cache are null-checked before the put.
        this.pageCache = new PageCache(this.runtimeConfig.pageSource, 1);
        AbstractMap pageEntries = new LinkedHashMap<>(MapSizing.capacity(1));
        String pageKey = StringCodec.decode("", "");
        Objects.requireNonNull(pageKey, StringCodec.decode("", ""));
        Objects.requireNonNull(this.pageCache, StringCodec.decode("", ""));
        pageEntries.put(pageKey, this.pageCache);
        this.pageMap = new MapValues(pageEntries);
        // The eight wrappers from here to valueWrapper are each built from a single runtime input
        // and exist to fill serviceMap.
        this.executorWrapper = new ExecutorWrapper(this.requestSupplier, 0);
        this.settingsWrapper = new SettingsWrapper(this.runtimeConfig.pendingSupplier, 0);
        this.keySupplier = WrappedValue.of(new KeyBinding(this.runtimeConfig.clockSource, 0));
        this.sinkProvider = new SinkProvider(this.runtimeConfig.clockSource, 0);
        this.gateWrapper = new GateWrapper(this.runtimeConfig.context, 0);
        this.checkWrapper = new CheckWrapper(this.runtimeConfig.registrySupplier, 0);
        this.stateWrapper = new StateProvider(this.runtimeConfig.registrySupplier, 0);
        this.valueWrapper = new ValueChecker(this.runtimeConfig.registrySupplier, 0);
        // MapValues.builder(8) is followed by exactly eight put calls.
        MapBuilder serviceBuilder = MapValues.builder(8);
        serviceBuilder.put(StringCodec.decode("", ""), this.executorWrapper);
        serviceBuilder.put(StringCodec.decode("", ""), this.settingsWrapper);
        serviceBuilder.put(StringCodec.decode("", ""), this.keySupplier);
        serviceBuilder.put(StringCodec.decode("", ""), this.sinkProvider);
        serviceBuilder.put(StringCodec.decode("", ""), this.gateWrapper);
        serviceBuilder.put(StringCodec.decode("", ""), this.checkWrapper);
        serviceBuilder.put(StringCodec.decode("", ""), this.stateWrapper);
        serviceBuilder.put(StringCodec.decode("", ""), this.valueWrapper);
        this.serviceMap = serviceBuilder.build();
        // registryWrapper combines the single-entry pageMap and the eight-entry serviceMap, and it
        // is passed to TransportFactory.
        this.registryWrapper = new RegistryWrapper(this.pageMap, this.serviceMap);
        this.configBundleProvider = new ConfigBundleProvider(this.runtimeConfig.sessionSupplier, this.runtimeConfig.userSupplier, this.runtimeConfig.regionSupplier, this.runtimeConfig.packageSupplier);
        // ioSupplier is shared by mediaSupplier, engineAssembly and TransportFactory.
        this.ioSupplier = WrappedValue.of(new ExecutorWrapper(this.storeSupplier, 5));
        this.mediaSupplier = WrappedValue.of(new MediaFactory(holder, this.runtimeConfig.storageSupplier, this.configBundleProvider, this.ioSupplier, this.runtimeConfig.contentSupplier));
        this.cacheWrapper = new CacheWrapper(requestSource);
        this.resourceSupplier = WrappedValue.of(ResourceBinding.INSTANCE);
        // uploadSupplier needs mediaSupplier, versionProvider, cacheWrapper and resourceSupplier,
        // so it comes after all four.
        this.uploadSupplier = WrappedValue.of(new UploadFactory(
                this.mediaSupplier,
                this.runtimeConfig.executor,
                this.versionProvider,
                this.runtimeConfig.buildSupplier,
                this.requestSupplier,
                this.cacheWrapper,
                this.resourceSupplier,
                this.runtimeConfig.storageSupplier,
                this.runtimeConfig.layoutSupplier));
        // InstanceHolder.of wraps this component while the constructor is still running.
        // contextSupplier, contextAssembly, updateProvider, serviceLink and queryFactory therefore
        // receive a component whose later fields, including transportSupplier, are still
        // unassigned, and any read during construction would see them unset.
        BaseFactory selfFactory = InstanceHolder.of(this.self);
        this.selfInstance = (InstanceHolder) selfFactory;
        this.contextSupplier = new ContextSupplier(this.requestSupplier, selfFactory);
        this.configSourceAdapter = new ConfigSourceAdapter(this.deviceSupplier);
        // listenerRegistry takes contextSupplier and configSourceAdapter, which are built on the
        // two lines above it.
        this.listenerRegistry = new ListenerRegistry(this.handlerSupplier, this.runtimeConfig.listenerSupplier, this.contextSupplier, this.configSourceAdapter);
        // storeBindingSupplier exists to feed bridgeSupplier, which in turn feeds contextAssembly.
        this.storeBindingSupplier = WrappedValue.of(new ServiceBinding(this.runtimeConfig.context, this.runtimeConfig.scheduleSupplier, this.runtimeConfig.storeSource, this.stateSupplier, 0));
        this.reporter = new Reporter(reportSource);
        this.bridgeSupplier = WrappedValue.of(new BridgeFactory(this.requestSupplier, this.runtimeConfig.layoutSupplier, this.storeBindingSupplier, this.runtimeConfig.executor, this.runtimeConfig.bridgeSource, this.dispatchSupplier, this.reporter));
        this.moduleBindingSupplier = WrappedValue.of(new ModuleProvider(this.requestSupplier, this.runtimeConfig.executor, this.configHolder, 0));
        // Build order must stay contextAssembly, then updateProvider, then remoteCallback, because
        // each one takes the previous one.
        this.contextAssembly = new ContextAssembly(selfFactory, this.requestSupplier, this.runtimeConfig.callSupplier, this.bridgeSupplier, this.configHolder, this.moduleBindingSupplier);
        this.updateProvider = new UpdateProvider(selfFactory, this.contextAssembly, this.configResultSupplier, this.runtimeConfig.scheduleSupplier);
        this.remoteCallback = new RemoteCallback(this.configHolder, this.updateProvider, this.contextAssembly, 2);
        this.optionProvider = new OptionProvider(this.configHolder);
        this.parcelProvider = new ParcelProvider(requestSource);
        this.trackingProvider = new TrackingProvider(trackingSource);
        this.wrapperProvider = new WrapperProvider(holder);
        this.environmentProvider = new EnvironmentProvider(environment);
        this.reportSupplier = WrappedValue.of(new ReportBinding(reportSource, 0));
        // detailProvider gathers the parcel, tracking, wrapper and environment providers built
        // just above, plus reporter, wrapperSupplier and reportSupplier.
        this.detailProvider = new DetailProvider(this.runtimeConfig.appInstance, this.parcelProvider, this.trackingProvider, this.wrapperProvider, this.environmentProvider, this.reporter, this.wrapperSupplier, this.reportSupplier);
        this.serviceLink = new MultiServiceFactory(this.requestSupplier, this.selfInstance, this.runtimeConfig.callSupplier, 1);
        this.keyFactory = new KeyFactory(this.handlerSupplier, this.runtimeConfig.listenerSupplier, this.runtimeConfig.updateSupplier, this.serviceLink);
        // eventCombiner merges optionProvider, detailProvider and keyFactory, so all three must
        // already exist.
        this.eventCombiner = new EventCombiner(this.optionProvider, this.detailProvider, this.keyFactory, 2);
        this.trackingUpdate = new TrackingUpdate(trackingSource);
        this.queryFactory = new QueryFactory(this.requestSupplier, this.selfInstance, this.handlerSupplier, this.runtimeConfig.listenerSupplier, this.trackingUpdate, 0);
        // MapValues.builder(7) is followed by seven puts whose keys come from StringCodec.decode.
        // handlerMap reaches engineAssembly only through handlerRouteSupplier.
        MapBuilder handlerBuilder = MapValues.builder(7);
        handlerBuilder.put(StringCodec.decode("", ""), this.listenerRegistry);
        handlerBuilder.put(StringCodec.decode("", ""), this.remoteCallback);
        handlerBuilder.put(StringCodec.decode("", ""), this.eventCombiner);
        handlerBuilder.put(StringCodec.decode("", ""), this.keyFactory);
        handlerBuilder.put(StringCodec.decode("", ""), this.updateProvider);
        handlerBuilder.put(StringCodec.decode("", ""), this.queryFactory);
        handlerBuilder.put(StringCodec.decode("", ""), this.detailProvider);
        this.handlerMap = handlerBuilder.build();
        this.handlerRouteSupplier = WrappedValue.of(new RouteFactory(this.handlerMap, 1));
        this.engineAssembly = new EngineAssembly(this.runtimeConfig.context, this.handlerSupplier, this.mediaSupplier, this.configResultSupplier, this.uploadSupplier, this.runtimeConfig.contentSupplier, this.handlerRouteSupplier, this.runtimeConfig.scheduleSupplier, this.ioSupplier, this.stateSupplier);
        this.chainProvider = new ChainProvider(chainSource, this.versionSupplier);
        this.primaryLinkSupplier = WrappedValue.of(new PrimaryLinkFactory(this.primarySupplier, handler, 0));
        // chainSet holds two single entries, chainProvider then primaryLinkSupplier, and no
        // collection entries. It reaches TransportFactory as chainSetSupplier.
        SetBuilder chainBuilder = SetProvider.builder(2, 0);
        chainBuilder.add(this.chainProvider);
        chainBuilder.add(this.primaryLinkSupplier);
        this.chainSet = chainBuilder.build();
        this.chainSetSupplier = WrappedValue.of(new ExecutorWrapper(this.chainSet, 2));
        this.emptyInstance = (InstanceHolder) InstanceHolder.ofNullable(null);
        this.settingsStore = new SettingsStore(this.runtimeConfig.context);
        // sessionFactory is shared by schedulerFactory and counterProvider. schedulerFactory is
        // shared by tracker and interceptor.
        this.sessionFactory = new SessionFactory(this.runtimeConfig.sessionSource);
        this.schedulerFactory = new SchedulerFactory(
                this.runtimeConfig.context,
                this.runtimeConfig.callSupplier,
                this.runtimeConfig.scheduleSource,
                this.sessionFactory,
                this.runtimeConfig.exportSupplier,
                this.runtimeConfig.infoSupplier);
        this.tracker = new Tracker(
                this.settingsStore,
                this.schedulerFactory,
                this.runtimeConfig.infoSupplier,
                this.runtimeConfig.context,
                this.runtimeConfig.executor);
        this.requestContextProvider = new RequestContextProvider(this.requestSupplier);
        this.interceptor = new Interceptor(this.requestContextProvider, this.schedulerFactory);
        // The AdsRuntimeConfig static accessors used here and below take this.runtimeConfig as
        // their argument.
        this.trackedEventProvider = new TrackedEventProvider(
                this.runtimeConfig.context,
                this.configHolder,
                this.interceptor,
                AdsRuntimeConfig.trackingSupplierOf(this.runtimeConfig),
                this.sharedSupplier,
                this.stateSupplier);
        // eventSet holds trackedEventProvider as its only provider. transportBinding pairs it with
        // transportSetProvider.
        ProviderSetBuilder eventBuilder = ProviderSet.builder();
        StringCodec.decode("", "");
        eventBuilder.add(this.trackedEventProvider);
        this.eventSet = eventBuilder.build();
        this.chainLink = new ChainLink(chainSource, this.versionSupplier, 0);
        this.viewSupplier = WrappedValue.of(new ChainProvider(this.primarySupplier, handler, 1));
        this.fetchSupplier = WrappedValue.of(new FetchFactory(
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig),
                this.configHolder,
                AdsRuntimeConfig.settingsSupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.viewSupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.windowSupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.eventSupplierOf(this.runtimeConfig)));
        this.fetchLinkSupplier = WrappedValue.of(new FetchLink(fetchSource, this.fetchSupplier, 1));
        this.mergeSupplier = WrappedValue.of(new MergeFactory(this.zoneSupplier, this.outputSupplier, 1));
        this.streamQuery = new StreamQuery(switchSource, this.streamSupplier);
        this.holderValue = new ValueSupplier(holder, 0);
        this.queuePair = new PairSupplier(this.queueSupplier, handler, 2);
        this.bindingProvider = new BindingProvider(
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.historySupplierOf(this.runtimeConfig));
        this.bindingSupplier = WrappedValue.of(new ChainProvider(this.bindingProvider, handler, 2));
        this.reportChannelSupplier = WrappedValue.of(new ReportChannel(reportSource, 0));
        // builder(7, 2) matches the seven add calls and the two addCollection calls below. Entry
        // order is chainLink, viewSupplier, fetchLinkSupplier, mergeSupplier, queuePair,
        // bindingSupplier, reportChannelSupplier, with streamQuery and holderValue as collections.
        SetBuilder transportBuilder = SetProvider.builder(7, 2);
        transportBuilder.add(this.chainLink);
        transportBuilder.add(this.viewSupplier);
        transportBuilder.add(this.fetchLinkSupplier);
        transportBuilder.add(this.mergeSupplier);
        transportBuilder.addCollection(this.streamQuery);
        transportBuilder.addCollection(this.holderValue);
        transportBuilder.add(this.queuePair);
        transportBuilder.add(this.bindingSupplier);
        transportBuilder.add(this.reportChannelSupplier);
        this.transportSet = transportBuilder.build();
        this.transportSetProvider = new TransportSetProvider(this.transportSet);
        this.transportBinding = new TransportBinding(this.eventSet, this.transportSetProvider);
        // jobProvider feeds jobWrapper, and jobWrapper feeds jobBinding. Separately,
        // historyProvider and counterProvider feed queueBinding, which feeds flowBinding. Both
        // jobBinding and flowBinding end in TransportFactory.
        this.jobProvider = new JobProvider(
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.trackingSupplierOf(this.runtimeConfig));
        this.jobWrapper = new JobWrapper(this.jobProvider);
        this.jobBinding = new JobBinding(this.jobWrapper, this.handlerSupplier);
        this.historyProvider = new HistoryProvider(
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.trackingSupplierOf(this.runtimeConfig));
        this.counterProvider = new CounterProvider(
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.bridgeSupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.counterSupplierOf(this.runtimeConfig),
                this.sessionFactory);
        this.queueBinding = new QueueBinding(this.historyProvider, this.counterProvider);
        this.flowBinding = new FlowBinding(
                this.queueBinding,
                this.handlerSupplier,
                this.configHolder,
                AdsRuntimeConfig.settingsSupplierOf(this.runtimeConfig),
                AdsRuntimeConfig.eventSupplierOf(this.runtimeConfig),
                this.stateSupplier,
                AdsRuntimeConfig.primarySupplierOf(this.runtimeConfig));
        // TransportFactory takes thirteen inputs gathered from across the constructor, so it must
        // stay after all of them. createTransport returns the value this supplier provides.
        this.transportSupplier = WrappedValue.of(new TransportFactory(
                this.reportFactory,
                this.configHolder,
                this.handlerSupplier,
                this.registryWrapper,
                this.engineAssembly,
                this.chainSetSupplier,
                this.emptyInstance,
                this.tracker,
                this.packageStateFactory,
                this.transportBinding,
                this.ioSupplier,
                this.jobBinding,
                this.flowBinding));
        // The fields from here to the end are built from switchSource with streamSupplier, from
        // chainSource with versionSupplier, from holder, or from environment. None of them feeds
        // transportSupplier or configResultSupplier.
        this.streamLink = new StreamLink(switchSource, this.streamSupplier);
        this.holderNode = new HolderNode(holder, 1);
        this.chainWindow = new ChainWindow(chainSource, this.versionSupplier, 1);
        this.streamJoin = new StreamJoin(switchSource, this.streamSupplier);
        this.holderTask = new HandlerTask(holder, 0);
        this.chainValue = new ChainValue(chainSource, this.versionSupplier, 1);
        this.orderSupplier = WrappedValue.of(new OrderFactory(this.primarySupplier, 0));
        this.streamTarget = new StreamTarget(switchSource, this.streamSupplier);
        this.holderRoute = new HolderRoute(holder, 0);
        this.chainBundle = new BundleFactory(chainSource, this.versionSupplier);
        this.primaryBundleSupplier = WrappedValue.of(new BundleFactory(this.primarySupplier, handler, 1));
        this.streamPort = new StreamPort(switchSource, this.streamSupplier);
        this.holderState = new StateBinding(holder, 0);
        this.holderUtil = new HolderUtil(holder, 0);
        this.holderAttribute = new HolderAttribute(holder, 1);
        this.holderSettings = new SettingsHolder(holder, 2);
        this.chainFetchSupplier = WrappedValue.of(new FetchLink(chainSource, this.versionSupplier, 0));
        this.handlerLinkSupplier = WrappedValue.of(new LinkProvider(this.primarySupplier, handler, 0));
        this.zoneChannelSupplier = WrappedValue.of(new ChannelProvider(this.zoneSupplier, handler, this.outputSupplier, 0));
        this.assemblyVersionSupplier = WrappedValue.of(new VersionBinding(this.assemblySupplier, handler, 4));
        this.holderJob = new HolderJob(holder, 1);
        this.streamSet = new StreamSet(this.streamSupplier);
        this.holderKey = new KeyBinding(holder, 2);
        // holderSet has no single entries and two collection entries, streamSet then holderKey,
        // matching builder(0, 2).
        SetBuilder holderBuilder = SetProvider.builder(0, 2);
        holderBuilder.addCollection(this.streamSet);
        holderBuilder.addCollection(this.holderKey);
        this.holderSet = holderBuilder.build();
        this.holderSetSupplier = WrappedValue.of(new SetRouteFactory(this.holderSet, 1));
        this.holderQuery = new HolderQuery(holder, 0);
        this.defaultTask = new DefaultTask();
        this.holderThread = new HolderThread(holder, 1);
        this.environmentInfo = new EnvironmentInfo(environment);
        this.streamQueue = new QueueFactory(switchSource, this.streamSupplier);
        this.holderError = new HolderError(holder, 2);
        this.defaultPort = new DefaultPort();
        this.holderText = new HolderText(holder);
        this.holderOutput = new HolderOutput(holder, 1);
        this.queueVersion = new VersionBinding(this.queueSupplier, handler, 3);
        this.environmentKey = new EnvironmentKey(environment);
        this.holderGate = new GateProvider(holder, 3);
        // gateSet holds holderGate as its only collection entry, matching builder(0, 1).
        // gateSetSupplier wraps it.
        SetBuilder gateBuilder = SetProvider.builder(0, 1);
        gateBuilder.addCollection(this.holderGate);
        this.gateSet = gateBuilder.build();
        this.gateSetSupplier = WrappedValue.of(new ExecutorWrapper(this.gateSet, 1));
        this.holderSink = new SinkProvider(holder, 3);
        this.holderSource = new HolderSource(holder, 1);
    }

    /**
     * Builds a new RequestComponentImpl on every call. The component receives the runtime config
     * and self together with the caller's container and options.
     */
    @Override
    public final RequestComponent createRequest(final AdsContainer container, final RequestOptions options) {
        return new RequestComponentImpl(this.runtimeConfig, this.self, container, options);
    }

    /**
     * Builds a new SessionComponent on every call, passing the same runtime config and self as
     * createRequest.
     */
    @Override
    public final SessionComponent createSession(final AdsContainer container, final SessionOptions options) {
        return new SessionComponent(this.runtimeConfig, this.self, container, options);
    }

    /**
     * Casts the value from transportSupplier.provide() to Transport. A ClassCastException results
     * if the supplier yields another type.
     */
    @Override
    public final Transport createTransport() {
        return (Transport) this.transportSupplier.provide();
    }

    /**
     * Casts the value from configResultSupplier.provide(), which pairs holder with outputSet, to
     * ConfigResult.
     */
    @Override
    public final ConfigResult createConfig() {
        return (ConfigResult) this.configResultSupplier.provide();
    }
}
