/*
 * Assembles the future chains that turn an ad request into a response. resolveRequest picks the
 * source. When the request parcel has neither an ad string nor a key pair, the response is fetched
 * through pingHandler's task and loadWithFallback. Otherwise it is resolved from the signal cache
 * or the key pair, or the chain fails with code 15 or 14. loadWithFallback can short-circuit to
 * cachedResponse, restarts the idle timer, and picks the preload pipeline or the plain cache
 * transform. Each chain is tagged with a TaskStage by taskRunner. mapError turns failures into
 * AdErrorParcel.
 */
package app.core2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import app.cache.SignalCache;
import ads.webview.AdServices;
import app.remote2.AdErrorParcel;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.StringPair;
import app.runtime.IdleTimer;
import app.runtime.Services;
import app.text.StringTable;
import app.util.DebugLog;
import app.util.PingRunnable;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadPipeline
{
    public final AdStringResolver urlBuilder;
    public final AdRequestConfig requestInfo;
    public final ScheduledTaskHandler2 taskRunner;
    public final CacheFileHolder signalCollector;
    public final EngineComponents timeProvider;
    public final MutableSetHolder settings;
    /**
     * When set, loadWithFallback returns it at once and skips any fetch.
     */
    public EventPair cachedResponse;
    public final LoadObserver scheduler;
    public final PackageInfoTask pingHandler;
    public final RequestSender executor;
    public final ProviderSnapshot cacheFactory;
    public final StreamTracker errorHandler;
    public final AdRequestBundle clientCache;
    public final AdResponseParser responseParser;

    public final ListenableFuture withTimeout(final ListenableFuture listenableFuture) {
        // Processing runs DigestingBuffer mode 2 and then timeProvider on the result. A timeout
        // taken from the renderTimeoutSeconds flag is added unless skipRenderTimeout is on.
        SingleFutureChain chain = this.taskRunner.createSingleChain(TaskStage.PROCESS, listenableFuture).then(new DigestingBuffer(this, 2)).then(this.timeProvider);
        BooleanFlag skipTimeout = ConstantTable.skipRenderTimeout;
        AdSdk sdk = AdSdk.instance;
        if (!(Boolean) sdk.flagStore.get(skipTimeout)) {
            IntPreference timeoutSeconds = ConstantTable.renderTimeoutSeconds;
            long timeout = ((Integer) sdk.flagStore.get(timeoutSeconds)).intValue();
            TimeUnit seconds = TimeUnit.SECONDS;
            chain = chain.withTimeout(timeout);
        }
        return chain.build();
    }

    public final ListenableFuture resolveRequest() {
        final AdRequestParcel adRequestInfo = this.requestInfo.requestInfo;
        // Only when both fields are null does the request go through the fetch path.
        if (adRequestInfo.restOfData2 == null && adRequestInfo.maxTimeout == null) {
            return this.loadWithFallback(this.pingHandler.buildTask());
        }
        final ScheduledTaskHandler2 taskRunner = this.taskRunner;
        final TaskStage stage = TaskStage.AD_STRING;
        final AdStringResolver identifier = this.urlBuilder;
        String z = identifier.requestConfig.requestInfo.restOfData2;
        ListenableFuture result;
        // The ad-string path runs only when the string is non-empty and lookup is on. If it is
        // skipped, control falls through to the key-pair path.
        if (!TextUtils.isEmpty(z)) {
            BooleanFlag lookupFlag = ConstantTable.adStringLookupEnabled;
            AdSdk sdk = AdSdk.instance;
            if ((Boolean) sdk.flagStore.get(lookupFlag)) {
                String s = AdStringResolver.extractKey(z);
                BooleanFlag decryptFlag = ConstantTable.adStringDecryptionEnabled;
                // With decryption on and no extracted key, the key is taken from 12 characters
                // past the start of the last marker match. Example: a match at index 40 gives
                // substring(52). No match gives an empty key and a code 15 failure.
                if ((Boolean) sdk.flagStore.get(decryptFlag) && s.isEmpty()) {
                    int index = z.lastIndexOf(StringTable.get("", ""));
                    if (index != -1) {
                        index += 12;
                        s = z.substring(index);
                    } else {
                        s = "";
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    CodedException2 he2 = new CodedException2(15, StringTable.get("", ""));
                    result = new FailedFuture(he2);
                    return taskRunner.createSingleChain(stage, result).build();
                }
                SignalCache signalCache = identifier.runtime.getSignalCache();
                ParamsBuilder h = identifier.params;
                String jsonValue;
                String second;
                // The lookup runs under the cache's lock. The key is recorded in params, and a
                // found entry is taken and removed, so each cached value serves one request.
                // Params also record one of two fixed values, depending on whether an entry was
                // found.
                synchronized (signalCache) {
                    Pair pair = (Pair) signalCache.entries.get(s);
                    h.params.put(StringTable.get("", ""), s);
                    jsonValue = null;
                    if (pair != null) {
                        second = (String) pair.second;
                        signalCache.entries.remove(s);
                        h.params.put(StringTable.get("", ""), StringTable.get("", ""));
                    } else {
                        h.params.put(StringTable.get("", ""), StringTable.get("", ""));
                        second = null;
                    }
                }
                // Decryption needs the decrypt flag, a cached value, and a field in that value's
                // JSON equal to a fixed string. Unparseable JSON counts as no match and leaves z
                // unchanged.
                if ((Boolean) sdk.flagStore.get(decryptFlag)) {
                    ParamsBuilder h2 = identifier.params;
                    if (!TextUtils.isEmpty(second)) {
                        Boolean matches;
                        check: {
                            try {
                                if (new JSONObject(second).optString(StringTable.get("", ""))
                                        .equals(StringTable.get("", ""))) {
                                    matches = Boolean.TRUE;
                                    break check;
                                }
                            } catch (JSONException e) {}
                            matches = Boolean.FALSE;
                        }
                        if (matches) {
                            int index = z.lastIndexOf(StringTable.get("", ""));
                            String encoded;
                            if (index != -1) {
                                encoded = z.substring(0, index);
                            } else {
                                encoded = null;
                            }
                            if (!TextUtils.isEmpty(encoded)) {
                                try {
                                    // Flags 11 are Base64.URL_SAFE (8), NO_WRAP (2) and NO_PADDING
                                    // (1). The encoded part is everything before the last marker
                                    // match.
                                    byte[] data = Base64.decode(encoded, 11);
                                    byte[] keyBytes = s.getBytes(StringTable.get("", ""));
                                    try {
                                        // If the field is missing, jsonValue stays null and the
                                        // decode still runs with null.
                                        jsonValue = new JSONObject(second).getString(StringTable.get("", ""));
                                    } catch (JSONException e) {
                                        DebugLog.logChunked(StringTable.get("", "").concat(e.toString()));
                                        AdServices.INSTANCE.errorReporter.report(e, StringTable.get("", ""));
                                    }
                                    z = PayloadDecoder.decode(data, keyBytes, jsonValue, h2);
                                } catch (UnsupportedEncodingException e) {
                                    DebugLog.logChunked(StringTable.get("", "").concat(e.toString()));
                                    AdServices.INSTANCE.errorReporter.report(e, StringTable.get("", ""));
                                }
                            }
                        }
                    }
                }
                // A cache hit resolves z, which may now be decoded, with the parsed cached value.
                // A miss falls through to the key-pair path.
                if (!TextUtils.isEmpty(second)) {
                    result = identifier.resolve(z, identifier.parse(second));
                    return taskRunner.createSingleChain(stage, result).build();
                }
            }
        }
        StringPair adPayload = identifier.requestConfig.requestInfo.maxTimeout;
        if (adPayload != null) {
            BooleanFlag keyCheckFlag = ConstantTable.adPayloadKeyCheckEnabled;
            // With the key check off, the pair is resolved as given.
            if (!(Boolean) AdSdk.instance.flagStore.get(keyCheckFlag)) {
                result = identifier.resolve(adPayload.first, identifier.parse(adPayload.second));
                return taskRunner.createSingleChain(stage, result).build();
            }
            String c = AdStringResolver.extractKey(adPayload.first);
            String s6 = AdStringResolver.extractKey(adPayload.second);
            // Both extracted keys must be non-empty and equal. Only then is the matching cache
            // entry dropped and the key recorded. A mismatch records a fixed param and ends in the
            // code 14 failure.
            if (!TextUtils.isEmpty(s6) && c.equals(s6)) {
                SignalCache signalCache = identifier.runtime.getSignalCache();
                synchronized (signalCache) {
                    signalCache.entries.remove(c);
                }
                identifier.params.params.put(StringTable.get("", ""), c);
                result = identifier.resolve(adPayload.first, identifier.parse(adPayload.second));
                return taskRunner.createSingleChain(stage, result).build();
            }
            identifier.params.params.put(StringTable.get("", ""), StringTable.get("", ""));
        }
        // Reached when neither the ad string nor the key pair produced a result.
        CodedException2 he2 = new CodedException2(14, StringTable.get("", ""));
        result = new FailedFuture(he2);
        return taskRunner.createSingleChain(stage, result).build();
    }

    /**
     * The idle timer is restarted under its lock. The previous ping is cancelled without
     * interrupting it if already running, and a new ping is scheduled after idleTimerDelayMs
     * milliseconds. The timer is touched only on the fetch path, not when cachedResponse is
     * returned.
     */
    public final ListenableFuture loadWithFallback(final ListenableFuture listenableFuture) {
        EventPair cachedResponse = this.cachedResponse;
        if (cachedResponse != null) {
            ScheduledTaskHandler2 taskRunner = this.taskRunner;
            TaskStage stage = TaskStage.FETCH;
            return taskRunner.createSingleChain(stage, Futures.immediateFuture(cachedResponse)).build();
        }
        final IdleTimer h = Services.instance.delayedTask;
        BooleanFlag timerFlag = ConstantTable.idleTimerEnabled;
        AdSdk sdk = AdSdk.instance;
        if ((Boolean) sdk.flagStore.get(timerFlag)) {
            synchronized (h.lock) {
                h.reset();
                Future pending = h.pending;
                if (pending != null) {
                    pending.cancel(false);
                }
                ScheduledThreadPoolExecutor executorService = BackgroundExecutors.scheduler;
                PingRunnable task = h.task;
                LongPreference longPreference = ConstantTable.idleTimerDelayMs;
                h.pending = executorService.schedule(task, ((Long) sdk.flagStore.get(longPreference)).longValue(), TimeUnit.MILLISECONDS);
            }
        }
        BooleanFlag booleanFlag = ConstantTable.preloadPipelineEnabled;
        // The preload path needs its flag on and the legacy pipeline default off. It runs a
        // client-cache lookup on the request sender, observes that lookup under PREFETCH, and
        // builds a FETCH chain over all three futures. AdLoadCallable combines them, and
        // TaskResultCaster casts the outcome.
        if ((Boolean) sdk.flagStore.get(booleanFlag) && !(Boolean) Defaults.legacyPipeline.get()) {
            AdRequestBundle clientCache = this.clientCache;
            ListenableFuture cached = Futures.transformAsync(listenableFuture, new ClientCacheLookup(clientCache), this.executor);
            SingleFutureChain chain = this.taskRunner.createSingleChain(TaskStage.PREFETCH, cached);
            LoadObserver scheduler = this.scheduler;
            ForwardingFuture observed = chain.then(new LoadObserverTransform(scheduler, 0)).build();
            return this.taskRunner.createChain(TaskStage.FETCH, listenableFuture, cached, observed)
                    .callAsync(new AdLoadCallable(this, listenableFuture, cached, observed))
                    .thenAsync(TaskResultCaster.INSTANCE).build();
        }
        // Without preload, the fetched response passes only through CacheTransform mode 0.
        SingleFutureChain chain = this.taskRunner.createSingleChain(TaskStage.FETCH, listenableFuture);
        ProviderSnapshot cacheFactory = this.cacheFactory;
        return chain.then(new CacheTransform(cacheFactory, 0)).build();
    }
    
    public AdLoadPipeline(final AdStringResolver p1, final AdRequestConfig p2, final ScheduledTaskHandler2 p3, final CacheFileHolder p4, final EngineComponents p5, final MutableSetHolder p6, final EventPair p7, final LoadObserver p8, final PackageInfoTask p9, final RequestSender p10, final ProviderSnapshot p11, final StreamTracker p12, final AdRequestBundle p13, final AdResponseParser p14) {
        this.urlBuilder = p1;
        this.requestInfo = p2;
        this.taskRunner = p3;
        this.signalCollector = p4;
        this.timeProvider = p5;
        this.settings = p6;
        this.cachedResponse = p7;
        this.scheduler = p8;
        this.pingHandler = p9;
        this.executor = p10;
        this.cacheFactory = p11;
        this.errorHandler = p12;
        this.clientCache = p13;
        this.responseParser = p14;
    }
    
    /**
     * The error mapping also consults errorHandler, which this pipeline keeps for that purpose.
     */
    public final AdErrorParcel mapError(final Throwable t) {
        return ErrorMapper.fromThrowableWithRequest(t, this.errorHandler);
    }
}
