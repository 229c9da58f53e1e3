/*
 * Receives remote binder calls and answers each one through an InfoCallback by building a chain of
 * listenable futures and handing it to sendResult. dispatchRequest turns a ParcelableRequest into
 * a ProcessedResponse (URL, timeout, string headers, body, POST flag), may gather signals into it
 * for POST requests to listed hosts, sends it with HttpSender and serializes the outcome.
 * handleRequest builds a RuntimeGraph for the options and runs its signal chain. Both entry points
 * read the caller's uid first, and both write per-call values into shared objects
 * (dependencies.resultPair, pipeline.handler) before using them.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import app.inject.ProviderDefaults;
import app.connection.ParcelColorHelper;
import registries.Holder;
import wiring.Dependencies;

public final class CoreRemoteService extends InfoServiceStub {
    public final Context context;
    public final Dependencies dependencies;
    public final TaskCallback pipeline;
    public final ResultListener listener;
    public final ListeningExecutorService executor;
    public final PackageResolver config;

    public CoreRemoteService(Context context, Dependencies dependencies,
            TaskCallback pipeline, ResultListener listener, ListeningExecutorService executor,
            PackageResolver config) {
        this.context = context;
        this.dependencies = dependencies;
        this.pipeline = pipeline;
        this.listener = listener;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final void dispatchRequest(ParcelableRequest parcelableRequest, InfoCallback callback) {
        // The uid is read here, while the incoming binder transaction is still current; on the
        // futures' executor threads Binder.getCallingUid would no longer report the remote caller.
        ListenableFuture buildRequest = buildRequest(parcelableRequest, Binder.getCallingUid());
        sendResult(buildRequest, callback);
    }

    @Override
    public final void handleRequest(AdOptions options, InfoCallback callback) {
        int uid = Binder.getCallingUid();

        Dependencies deps = dependencies;
        // The options and uid pair both keys the RuntimeGraph and is stored in
        // dependencies.resultPair, replacing whatever the previous call left there.
        ResultIndexPair key = new ResultIndexPair(options, uid);
        deps.resultPair = key;

        RuntimeGraph graph = new RuntimeGraph((AdsRuntimeConfig) deps.runtimeConfig, key);
        FutureCombiner task = (ScheduledTaskHandler2) graph.pipeline.get();

        Converters converters = Converters.CONVERTER;
        CollectionUtils2 sink = CollectionUtils2.SECOND_INSTANCE;
        // The chain starts under KEY_H with FutureCombiner.NULL_FUTURE as its input, runs
        // SignalsTask asynchronously against the graph, then the sink and then the converters; the
        // resulting future is what sendResult reports.
        ForwardingFuture graphTask = task.createSingleChain(SignalKeys.KEY_H, FutureCombiner.NULL_FUTURE)
                .thenAsync(new SignalsTask(graph))
                .then(sink)
                .then(converters)
                .build();

        sendResult(graphTask, callback);

        // Only when the retained policy value is true does the listener also see the outcome;
        // requireNonNull makes a missing listener fail here with NullPointerException instead of
        // later on the executor.
        if ((Boolean) CachePolicies.retainedPolicy.getValue()) {
            ResultListener resultListener = this.listener;
            Objects.requireNonNull(resultListener);
            graphTask.addListener(new ResultListenerAdapter(resultListener, 1), executor);
        }
    }

    public final ListenableFuture buildRequest(ParcelableRequest request, int callingUid) {
        String url = request.name;
        int timeout = request.version;
        BaseBundle headers = request.extras;
        HashMap headerMap = new HashMap();
        // Null extras give an empty header map, and BaseBundle.getString returns null for missing
        // or non-string values, so only string-valued extras become headers: extras {a="x", b=5}
        // yield headers {a="x"}.
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.getString(key);
                if (value != null) {
                    headerMap.put(key, value);
                }
            }
        }
        byte[] initialBody = request.payload;
        boolean isPost = request.enabled;
        ProcessedResponse initialResponse = new ProcessedResponse(url, timeout, headerMap, initialBody, "", isPost);

        TaskCallback pipe = this.pipeline;
        CallbackAdapter adapter = new CallbackAdapter(request, 0);
        pipe.handler = adapter;
        AdsRuntimeConfig runtimeConfig = (AdsRuntimeConfig) pipe.target;
        LazyValueSupplier supplier = new LazyValueSupplier(adapter, 2);

        Provider2 empty1 = Providers.of(StringUtils.DEFAULT);
        Provider2 empty2 = Providers.of(Holder.INSTANCE);
        Provider2 empty3 = Providers.of(ParcelColorHelper.fixedOne);
        Provider2 empty4 = Providers.of(Futures.NON_NEGATIVE_CHECKER);

        int mapCapacity = MapValues.DEFAULT_SIZE;
        // Four fixed providers are mapped to signal keys H, I, K and M in a map sized for exactly
        // four entries, then frozen into the immutable map that CacheSetSupplier receives.
        OrderedCacheMap signalBuilder = new OrderedCacheMap(4);
        signalBuilder.put(SignalKeys.KEY_H, empty1);
        signalBuilder.put(SignalKeys.KEY_I, empty2);
        signalBuilder.put(SignalKeys.KEY_K, empty3);
        signalBuilder.put(SignalKeys.KEY_M, empty4);
        MapValues signals = signalBuilder.toImmutableMap();

        ContextProvider5 contextProvider = runtimeConfig.contextProvider;
        SingletonProvider prov = ProviderDefaults.BACKGROUND;
        CacheSetSupplier cacheSetSupplier = new CacheSetSupplier(supplier, contextProvider, signals);

        Provider2 cacheProvider = Providers.of(cacheSetSupplier);
        int mergerSize = SetMerger.DEFAULT_SIZE;
        List cacheSets = Collections.emptyList();
        List cacheSetsJava = new ArrayList<>(1);
        cacheSetsJava.add(cacheProvider);

        SetMerger merger = new SetMerger(cacheSets, cacheSetsJava);
        RouteTableFactory mergerProvider = new RouteTableFactory(merger);
        Provider2 taskProvider = runtimeConfig.scheduledExecutor;
        Provider2 wrapped = Providers.of(new NavigatorFactory(prov, taskProvider, mergerProvider, 5));

        Provider2 formatSupplier = Providers.of(new SupplierAdapter3(runtimeConfig.dispatcher, 1));

        // ready is the ProcessedResponse future fed into the send chain: signals are gathered only
        // when the request is a POST, the host list read from Defaults2.DEFAULT_TIMEOUT_MS is
        // non-empty, the URL has a host and that host matches an entry; otherwise control falls
        // through to an immediate future holding the unchanged response.
        ListenableFuture ready;
        collect:
        {
            if (isPost) {
                String requestUrl = request.name;
                String hostList = (String) Defaults2.DEFAULT_TIMEOUT_MS.getValue();
                if (!TextUtils.isEmpty(hostList)) {
                    String host = Uri.parse(requestUrl).getHost();
                    if (!TextUtils.isEmpty(host)) {
                        // only hosts ending with one of the listed suffixes collect signals
                        Iterator iterator = Owner3.onSeparator(new HexCharMatcher(';')).split(hostList).iterator();
                        while (iterator.hasNext()) {
                            // Example: with the list "example.com;example.org" and host
                            // "api.example.org", the second entry matches, so collection starts
                            // and break collect skips the fallback assignment.
                            if (host.endsWith((String) iterator.next())) {
                                Context appContext = runtimeConfig.appModule.context;
                                CodecUtil.checkNotNull(appContext);
                                ListeningExecutorService backgroundExecutor = BackgroundExecutors.DEFAULT;
                                CodecUtil.checkNotNull(backgroundExecutor);
                                CodecUtil.checkNotNull(((ParcelableRequest) adapter.obj).origin);
                                SourceHolder sourceHolder = new SourceHolder(backgroundExecutor);
                                ScheduledExecutorService service = (ScheduledExecutorService) runtimeConfig.scheduledExecutor.get();
                                AdFormat adFormat = (AdFormat) formatSupplier.get();
                                Logger3 logger = (Logger3) runtimeConfig.logger.get();
                                HashSet set = new HashSet();
                                // One TimedSignalTask with a 0 value over the background
                                // SourceHolder is the only signal source; gathering starts from an
                                // empty JSONObject and ConfigApplier combines the result with
                                // initialResponse on this.executor.
                                set.add(new TimedSignalTask(sourceHolder, 0L, service));
                                ready = Futures.transform(new SignalCollector4(appContext, backgroundExecutor, set, adFormat, logger).gatherSignals(new JSONObject()),
                                        new ConfigApplier(initialResponse), this.executor);
                                break collect;
                            }
                        }
                    }
                }
            }
            ready = Futures.immediateFuture(initialResponse);
        }

        // The handler comes from the NavigatorFactory built above; its chain under KEY_K waits for
        // ready, passes the response to HttpSender, and RequestJsonSerializer then turns the
        // result into the returned future's value.
        FutureCombiner handler = (ScheduledTaskHandler2) wrapped.get();
        Context ctx = this.context;
        HttpSender sender = new HttpSender(ctx, "");
        return Futures.transformAsync(handler.createSingleChain(SignalKeys.KEY_K, ready).then(sender).build(),
                RequestJsonSerializer.INSTANCE, this.executor);
    }

    /**
     * The result is passed through ResultTransformer on the default background executor, and
     * success or failure reaches the binder callback via InfoResultCallback on the callback
     * executor, so the binder thread never blocks on the future.
     */
    public final void sendResult(ListenableFuture result, InfoCallback callback) {
        Futures.addCallback(Futures.transformAsync(FutureAdapter.wrap(result), new ResultTransformer(this, 1), BackgroundExecutors.DEFAULT), new InfoResultCallback(this, callback, 7), BackgroundExecutors.CALLBACK);
    }
}
