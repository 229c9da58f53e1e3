/*
 * Sorts ad URLs into click or impression URLs by matching their path and host against lists,
 * resolves click URLs in the background, and builds signal requests for sessions. The constructor
 * reads feature flags, URL parts and, if one flag is set, the four match lists from SDK settings;
 * otherwise it uses the static defaults. The URL resolution methods submit resolver tasks to
 * taskRunner, chain a filtering step only when requestConfig has values, and deliver results to a
 * callback on the client executor. getSignal builds a SignalSource either on a background executor
 * or inline through createSignalRequest, which also records lastAdSignal for later error reports.
 * loadSignal borrows a loader from the shared taskQueue, puts it back afterwards, and adds a
 * timeout and an exception fallback.
 */
package ads.clicks;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import ads.webview.AdServices;


import app.events.CoroutineDelay;

import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdSize;

import app.core2.AdConfig;
import app.core2.AdFormat;
import app.core2.AdLoader3;
import app.core2.AdsRuntime;
import app.core2.BackgroundExecutors;
import app.core2.ListeningExecutorService;
import ads.internal.SignalParams;
import app.core2.ConstantTable;
import app.core2.DeepLinkHandler;
import app.core2.EventBuilder;
import app.core2.EventDispatcher3;
import app.core2.FrameSender;
import app.core2.FutureAdapter;
import app.core2.Futures;
import app.core2.ListenableCompat;
import app.core2.ListenableFuture;
import app.core2.ListeningExecutorService;
import app.core2.Logger2;
import app.core2.ObjectPool;
import app.core2.ParamsBuilder;
import app.core2.ParcelableSessionInfo;
import app.core2.RemoteServiceInterface;
import app.core2.RequestParams;
import ads.internal.RequestModule;
import app.core2.SamplingConfig;
import app.core2.SessionBuilder;
import app.core2.SessionImpl;
import app.core2.SignalHandlerBase;
import app.core2.StatsReporter;
import app.core2.StringUtils;
import app.core2.ICallbackService;
import app.core2.AdRequestBuilder2;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * getSignal is the overridden entry point; the URL and loader methods are called on the instance
 * directly.
 */
public final class ClickUrlHandler extends SignalHandlerBase {
    /**
     * These four defaults apply only when URL_LISTS_FROM_CONFIG is false; they are shared static
     * mutable lists, so every handler that falls back holds the same instances.
     */
    public static final ArrayList<String> DEFAULT_CLICK_PATHS = new ArrayList<>(Arrays.asList(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")));
    public static final ArrayList<String> DEFAULT_CLICK_DOMAINS = new ArrayList<>(Arrays.asList(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")));
    public static final ArrayList<String> DEFAULT_IMPRESSION_PATHS = new ArrayList<>(Arrays.asList(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")));
    public static final ArrayList<String> DEFAULT_IMPRESSION_DOMAINS = new ArrayList<>(Arrays.asList(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")));
    /**
     * Overwritten by every createSignalRequest call, so it holds the params of the most recent
     * request; it stays null until one is built, and ParcelRequestCallback passes it to failure
     * reports as is.
     */
    public ParamsBuilder lastAdSignal;
    public Point lastDownPoint;
    public Point lastUpPoint;
    public final String adUrlKey;
    public final String adUrlPrefix;
    public final String adUrlSuffix;
    public final ArrayList<String> clickDomains;
    public final ArrayList<String> clickPaths;
    public final DeepLinkHandler eventHandler;
    public final ArrayList<String> impressionDomains;
    public final ArrayList<String> impressionPaths;
    public final LogBuffer signalDispatcher;
    public final EventDispatcher3 reporter;
    /**
     * Not final and null by default; the resolution methods add a filtering step only when its
     * values list is non-null and non-empty.
     */
    public UrlRequestConfig requestConfig;
    public final ListeningExecutorService taskRunner;
    public final AdsRuntime clientContext;
    public final AdConfig adConfig;
    public final boolean enableImpressionSignal;
    public final boolean enableSecondaryFlag;
    public final boolean enableClickUrlSignal;
    public final boolean enableThirdParty;
    public final Set liveViews;
    public final ObjectPool taskQueue;
    public final AtomicInteger pendingCount;
    public final FrameSender settings;
    public final ScheduledExecutorService timeoutScheduler;
    public final ListeningExecutorService cache;
    public Context context;
    public String pendingUrl;


    public ClickUrlHandler(AdsRuntime clientContext, Context context, DeepLinkHandler eventHandler, ObjectPool taskQueue, ListeningExecutorService taskRunner, ScheduledExecutorService timeoutScheduler, EventDispatcher3 reporter, FrameSender settings, AdConfig adConfig) {
        this.lastAdSignal = null;
        this.lastDownPoint = new Point();
        this.lastUpPoint = new Point();
        // Backed by a WeakHashMap, so members are not kept reachable through this set alone.
        this.liveViews = Collections.newSetFromMap(new WeakHashMap<>());
        this.pendingCount = new AtomicInteger(0);
        this.cache = BackgroundExecutors.CACHE;
        this.clientContext = clientContext;
        this.context = context;
        this.eventHandler = eventHandler;
        this.taskQueue = taskQueue;
        this.taskRunner = taskRunner;
        this.timeoutScheduler = timeoutScheduler;
        // dispatchSignal stores signals into this dispatcher when it runs synchronously.
        this.signalDispatcher = clientContext.getSignalDispatcher();
        this.reporter = reporter;
        this.settings = settings;
        this.adConfig = adConfig;
        // The Boolean settings are unboxed into primitive fields, so a null setting throws
        // NullPointerException during construction.
        this.enableClickUrlSignal = (Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.CLICK_URL_SIGNAL_ENABLED);
        this.enableImpressionSignal = (Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.IMPRESSION_SIGNAL_ENABLED);
        this.enableThirdParty = (Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.THIRD_PARTY_ENABLED);
        this.enableSecondaryFlag = (Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.SECONDARY_FLAG_ENABLED);
        this.adUrlPrefix = (String) AdSdk.INSTANCE.settings.get(ConstantTable.AD_URL_PREFIX);
        this.adUrlSuffix = (String) AdSdk.INSTANCE.settings.get(ConstantTable.AD_URL_SUFFIX);
        this.adUrlKey = (String) AdSdk.INSTANCE.settings.get(ConstantTable.AD_URL_KEY);
        // When the lists come from settings, each string is split by parseNonEmptyList; the return
        // is required because each final list field may be assigned only once.
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.URL_LISTS_FROM_CONFIG)) {
            this.clickPaths = (ArrayList) parseNonEmptyList((String) AdSdk.INSTANCE.settings.get(ConstantTable.CLICK_PATHS));
            this.clickDomains = (ArrayList) parseNonEmptyList((String) AdSdk.INSTANCE.settings.get(ConstantTable.CLICK_DOMAINS));
            this.impressionPaths = (ArrayList) parseNonEmptyList((String) AdSdk.INSTANCE.settings.get(ConstantTable.IMPRESSION_PATHS));
            this.impressionDomains = (ArrayList) parseNonEmptyList((String) AdSdk.INSTANCE.settings.get(ConstantTable.IMPRESSION_DOMAINS));
            return;
        }
        this.clickPaths = DEFAULT_CLICK_PATHS;
        this.clickDomains = DEFAULT_CLICK_DOMAINS;
        this.impressionPaths = DEFAULT_IMPRESSION_PATHS;
        this.impressionDomains = DEFAULT_IMPRESSION_DOMAINS;
    }

    // Static helper methods

    // True when the path contains one of the paths and the host ends with one of the domains
    public static boolean runPreFilters(Uri uri, List<String> paths, List<String> domains) {
        // Opaque URIs, or URIs without a host or path, have a null host or path and never match.
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        for (String p : paths) {
            if (path.contains(p)) {
                for (String d : domains) {
                    if (host.endsWith(d)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The first marker is searched for, then a second one if the first is absent; when one is
     * found, param, a separator, value and another separator are spliced in just after the matched
     * character, so the new pair precedes the existing query.
     */
    public static final Uri addQueryParameter(Uri uri, String param, String value) {
        String uriStr = uri.toString();
        int idx = uriStr.indexOf(StringTable.StringDecoder.decode("", ""));
        if (idx == -1) {
            idx = uriStr.indexOf(StringTable.StringDecoder.decode("", ""));
        }
        Uri newUri;
        if (idx != -1) {
            int endIdx = idx + 1;
            newUri = Uri.parse(new StringBuilder(uriStr.substring(0, endIdx)).append(param).append(StringTable.StringDecoder.decode("", "")).append(value).append(StringTable.StringDecoder.decode("", "")).append(uriStr.substring(endIdx)).toString());
        } else {
            // With neither marker present, Uri.Builder appends the pair and encodes it.
            newUri = uri.buildUpon().appendQueryParameter(param, value).build();
        }
        return newUri;
    }

    /**
     * Does nothing when dispatch is disabled; otherwise stores on the single background executor
     * through ResolveRequest, or synchronously on the caller's thread.
     */
    public static void dispatchSignal(ClickUrlHandler clickUrlHandler, String str, String str2, ParamsBuilder paramsBuilder) {
        if (!(Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.SIGNAL_DISPATCH_ENABLED)) {
            return;
        }
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.SIGNAL_DISPATCH_ASYNC)) {
            BackgroundExecutors.SINGLE.execute(new ResolveRequest(clickUrlHandler, str, str2, paramsBuilder));
        } else {
            clickUrlHandler.signalDispatcher.store(str, str2, paramsBuilder);
        }
    }

    /**
     * Empty items are dropped, so adjacent or trailing separators add no blank entries; an empty
     * input yields an empty list.
     */
    public static final List parseNonEmptyList(String input) {
        String[] items = TextUtils.split(input, StringTable.StringDecoder.decode("", ""));
        ArrayList<String> result = new ArrayList<>();
        for (String item : items) {
            if (!StringUtils.isEmpty(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns null when sampling is off at either check; the future is read with getDone rather
     * than waited on, and an ExecutionException is reported and yields null.
     */
    public static AdFormat fetchSignalClient(ListenableFuture signalFuture, ParcelableSessionInfo sessionInfo) {
        if (!StatsReporter.isSamplingEnabled() || !(Boolean) SamplingConfig.enabled.get()) {
            return null;
        }
        try {
            SignalSource result = (SignalSource) Futures.getDone(signalFuture);
            AdFormat config = result.getSignalConfig();
            config.setNames(new ArrayList<>(Collections.singletonList(sessionInfo.appName)));
            AdRequestParcel parcel = sessionInfo.config;
            // A session without a config sets an empty id rather than null.
            config.setConfig(parcel != null ? parcel.publisherProvidedId : "");
            return config;
        } catch (ExecutionException e) {
            AdServices.INSTANCE.appState.reportException(e, StringTable.StringDecoder.decode("", ""));
            return null;
        }
    }

    // Instance methods
    public final void resolveClickUrls(List<Uri> uris, ObjectWrapper context, RemoteServiceInterface callback, boolean matchUrl) {
        // When resolution is disabled the error is both logged and sent to the callback; a
        // RemoteException from the callback is only logged.
        if (!(Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.URL_RESOLUTION_ENABLED)) {
            String errorMsg = StringTable.StringDecoder.decode("", "");
            Logger2.warnChunked(errorMsg);
            try {
                callback.onError(errorMsg);
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("", e);
            }
        } else {
            // This first pass only counts click URIs to warn when a list holds more than one, so
            // isClickUri runs twice per URI.
            int clickUriCount = 0;
            Iterator countIterator = uris.iterator();

            while (countIterator.hasNext()) {
                Uri uri = (Uri) countIterator.next();
                if (this.isClickUri(uri)) {
                    ++clickUriCount;
                }
            }

            if (clickUriCount > 1) {
                Logger2.warnChunked(StringTable.StringDecoder.decode("", "") + String.valueOf(uris));
            }

            ArrayList futures = new ArrayList<>();
            Iterator uriIterator = uris.iterator();

            while (uriIterator.hasNext()) {
                Uri uri = (Uri) uriIterator.next();
                ListenableFuture future;
                // A non-click URI is passed through unchanged as a completed future, so every
                // input URI still has a slot in the combined result.
                if (!this.isClickUri(uri)) {
                    Logger2.warnChunked(StringTable.StringDecoder.decode("", "") + String.valueOf(uri));
                    future = Futures.immediateFuture(uri);
                } else {
                    future = this.taskRunner.submitTask(new ClickUrlResolver(this, uri, context));

                    // The extra ChainedFunction step runs only when requestConfig has values;
                    // otherwise just an info line is logged.
                    boolean urlFilter = this.requestConfig != null && this.requestConfig.values != null && !this.requestConfig.values.isEmpty();
                    if (urlFilter) {
                        future = Futures.transformAsync(future, new ChainedFunction(this, 0), this.taskRunner);
                    } else {
                        Logger2.infoChunked(StringTable.StringDecoder.decode("", ""));
                    }
                }

                futures.add(future);
            }

            // The combined future goes to TrackedUriListCallback on the client executor, which
            // also receives matchUrl.
            Futures.addCallback(
                    Futures.successfulAsList(futures),
                    new TrackedUriListCallback(this, callback, matchUrl),
                    this.clientContext.getExecutor()
            );

        }
    }

    /**
     * The whole list goes to one ClickUrlsCallable, with no click classification here, and
     * ClickUrlsFunction is still chained when requestConfig has values; the disabled case only
     * notifies the callback, without logging the message first.
     */
    public final void resolveUrlsWithoutFilter(List<Uri> uris, ObjectWrapper context, RemoteServiceInterface callback, boolean matchUrl) {
        if (!(Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.URL_RESOLUTION_ENABLED)) {
            try {
                callback.onError(StringTable.StringDecoder.decode("", ""));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("", e);
            }
        } else {

            ListenableFuture future = this.taskRunner.submitTask(new ClickUrlsCallable(this, uris, context));
            boolean urlFilter = this.requestConfig != null && this.requestConfig.values != null && !this.requestConfig.values.isEmpty();
            if (urlFilter) {
                future = Futures.transformAsync(future, new ClickUrlsFunction(this), this.taskRunner);
            } else {
                Logger2.infoChunked(StringTable.StringDecoder.decode("", ""));
            }

            Futures.addCallback(future, new UriListCallback(this, callback, matchUrl), this.clientContext.getExecutor());
        }
    }

    @Override
    public final void getSignal(ObjectWrapper contextWrapper, ParcelableSessionInfo sessionInfo, ICallbackService callback) {
        // Replaces the stored context, so later calls that read this.context use the one from the
        // latest signal request.
        this.context = (Context) ObjectWrapper2.unwrap(contextWrapper);
        // The event builder is started before the request is made, so its timing covers the whole
        // request.
        EventBuilder eventBuilder = CoroutineDelay.create(this.context, 22);
        eventBuilder.start();
        ListenableFuture interactionFuture;
        ListenableFuture responseFuture;
        // If background signals are on, the source is built by ClickUrlCallable on the single
        // executor and its response is chained; otherwise it is built inline on the calling thread
        // and its response future is used directly.
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.BACKGROUND_SIGNAL_ENABLED)) {
            interactionFuture = BackgroundExecutors.SINGLE.submitTask(new ClickUrlCallable(this, sessionInfo));
            responseFuture = Futures.transformAsync(interactionFuture, (source) -> ((SignalSource) source).getResponseInfo(), BackgroundExecutors.SINGLE);
        } else {
            SignalSource signalSource = createSignalRequest(this.context, sessionInfo.appId, sessionInfo.appName, sessionInfo.legacyConfig, sessionInfo.config);
            interactionFuture = Futures.immediateFuture(signalSource);
            responseFuture = signalSource.getResponseInfo();
        }

        // Only checks that the clock exists; the start time itself comes from
        // System.currentTimeMillis.
        Objects.requireNonNull(AdServices.INSTANCE.clock);
        long requestTime = System.currentTimeMillis();
        // AdLoadCallback gets both the source future and the response future plus the start time,
        // so it can use the source once the response completes.
        Futures.addCallback(responseFuture, new AdLoadCallback(this, interactionFuture, sessionInfo, callback, eventBuilder, requestTime), this.clientContext.getExecutor());

    }

    public final SignalSource createSignalRequest(Context context, String adUnitId, String format, AdSize adSize, AdRequestParcel adRequest) {
        AdRequestBuilder2 fixedAdRequest = new AdRequestBuilder2();
        // Two specific format strings set maxRepeats to 2 or 3; any other format leaves the
        // builder's default.
        if (StringTable.StringDecoder.decode("", "").equals(format)) {
            fixedAdRequest.extras.maxRepeats = 2;
        } else if (StringTable.StringDecoder.decode("", "").equals(format)) {
            fixedAdRequest.extras.maxRepeats = 3;
        }

        SessionBuilder requestBuilder = this.clientContext.getSessionBuilder();
        RequestParams params = new RequestParams();
        params.context = context;
        // A null ad unit id is replaced by a fixed default string.
        fixedAdRequest.adUnitId = adUnitId == null ? StringTable.StringDecoder.decode("", "") : adUnitId;
        // A null request is replaced by a parcel built from empty bundles and lists and fixed
        // default arguments.
        if (adRequest == null) {
            Bundle extras = new Bundle();
            ArrayList matchingAdapters = new ArrayList<>();
            Bundle networkExtras = new Bundle();
            Bundle customTargeting = new Bundle();
            ArrayList categoryExclusions = new ArrayList<>();
            ArrayList keywords = new ArrayList<>();

            adRequest = new AdRequestParcel(8, -1L, extras, -1, matchingAdapters, false, -1, false, null, null, null, null, networkExtras, customTargeting, categoryExclusions, null, null, false, null, -1, null, keywords, 60000, null);
        }

        fixedAdRequest.adSizeInfo = adRequest;
        // A size is derived only when none was passed, and format must then be non-null because
        // hashCode is called on it.
        if (adSize == null) {
            int formatIndex;
            // The hash only narrows the match and equals confirms it, so another string with a
            // colliding hash still falls through to -1 and a default AdSize.
            switch (format.hashCode()) {
                case -1999289321:
                    formatIndex = format.equals(StringTable.StringDecoder.decode("", "")) ? 3 : -1;
                    break;
                case -428325382:
                    formatIndex = format.equals(StringTable.StringDecoder.decode("", "")) ? 4 : -1;
                    break;
                case 543046670:
                    formatIndex = format.equals(StringTable.StringDecoder.decode("", "")) ? 1 : -1;
                    break;
                case 1854800829:
                    formatIndex = format.equals(StringTable.StringDecoder.decode("", "")) ? 2 : -1;
                    break;
                case 1951953708:
                    formatIndex = format.equals(StringTable.StringDecoder.decode("", "")) ? 0 : -1;
                    break;
                default:
                    formatIndex = -1;
                    break;
            }
            // Index 0 builds a context-based banner size, 1 and 2 share the fluid size, 3 is
            // anchored, 4 uses createBanner, and anything else gets a plain AdSize.
            switch (formatIndex) {
                case 0:
                    adSize = new AdSize(context, app.ads2.AdSize.BANNER);
                    break;
                case 1:
                case 2:
                    adSize = AdSize.createFluid();
                    break;
                case 3:
                    adSize = AdSize.createAnchored();
                    break;
                case 4:
                    adSize = AdSize.createBanner();
                    break;
                default:
                    adSize = new AdSize();
                    break;
            }
        }

        fixedAdRequest.adConfig = adSize;
        // The builder is marked finished before build so the request is built from the values set
        // above.
        fixedAdRequest.finished = true;
        params.request = fixedAdRequest.build();
        requestBuilder.request = new RequestModule(params);
        SignalParams signalParams = new SignalParams();
        signalParams.key = format;
        // The session settings carry the format as their key.
        requestBuilder.settings = new SignalConfig(signalParams);
        // These sets are created and discarded
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        // The built source is cast to SessionImpl to read its params, and lastAdSignal is
        // overwritten with them on every call.
        SignalSource signalSource = requestBuilder.build();
        this.lastAdSignal = (ParamsBuilder) ((SessionImpl) signalSource).params.get();
        return signalSource;
    }

    public final ListenableFuture loadSignal(String signal) {
        // A one-element array acts as a mutable slot shared by ResultBase, which works with the
        // taken loader, and QueueInsertTask, which returns it.
        AdLoader3[] adLoader3 = new AdLoader3[1];
        ListenableFuture takeFuture = Futures.transformAsync(this.taskQueue.take(), new ResultBase(this, adLoader3, signal, 0), this.taskRunner);
        // The listener runs whenever takeFuture completes, on success or failure, so any loader
        // left in the slot is returned to the pool.
        takeFuture.addListener(new QueueInsertTask(this, adLoader3), this.taskRunner);
        // The wait is bounded by SIGNAL_TIMEOUT_MS on timeoutScheduler, the result is mapped by
        // ActionCallback, and any Exception, a timeout included, is handled by ResolveResponse
        // instead of reaching the caller.
        return Futures.catching(Futures.transform((FutureAdapter) Futures.withTimeout(FutureAdapter.wrap(takeFuture), ((Integer) AdSdk.INSTANCE.settings.get(ConstantTable.SIGNAL_TIMEOUT_MS)).intValue(), TimeUnit.MILLISECONDS, this.timeoutScheduler), ActionCallback.INSTANCE, this.taskRunner), Exception.class, ResolveResponse.INSTANCE, this.taskRunner);
    }


    /**
     * Click and impression checks share runPreFilters and differ only in the lists they pass.
     */
    public final boolean isClickUri(Uri uri) {
        return runPreFilters(uri, this.clickPaths, this.clickDomains);
    }

    public final boolean isImpressionUri(Uri uri) {
        return runPreFilters(uri, this.impressionPaths, this.impressionDomains);
    }
}
