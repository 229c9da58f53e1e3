/*
 * Starts an ad load for a remote caller and reports whether the latest load has finished. The
 * synchronized loadAd first checks the request. It then fills the shared request builder, wires
 * listeners into a component graph and launches a load future with a timeout; the result reaches
 * the caller's observer through a callback. isReady checks the PendingAdLoad that loadAd leaves in
 * loadTask. Both methods lock the handler, so one call's builder writes and its loadTask swap
 * can't interleave with another call's.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.EventSender;
import ads.webview.AdServices;
import strings.StringTable;
import app.events.CoroutineDelay;
import app.util.WebUtils;

public final class AdRequestHandler implements RemoteAdRequester {
    public AdRequestHandler(final AdsRuntime runtime, final Context context, final ComponentHolder3 holder, final AdRequestBuilder2 builder) {
        super();
        this.appContext = runtime;
        this.context = context;
        this.adConfig = holder;
        this.requestState = builder;
        this.logger = runtime.statsReporter();
        // Gives the builder the holder's store; loadAd later registers the app event listener and
        // the state listener on that same store.
        builder.sourceRef = holder.store;
    }
    
    @Override
    public final synchronized boolean isReady() {
        final PendingAdLoad loadTask = this.loadTask;
        // False before the first loadAd and while the newest load is still running; each loadAd
        // replaces the task, so only the newest load counts.
        return loadTask != null && loadTask.done;
    }
    
    @Override
    public final synchronized boolean loadAd(final AdRequestParcel adSizeInfo, final String adUnitId, final CryptoKeyFactory set, final Observer observer) throws RemoteException {
        final WebUtils utils = AdServices.INSTANCE.utils;
        // Rejected requests queue follow-up work on the runtime executor instead of running it
        // under this lock, and then return false.
        if (WebUtils.hasMetaDataValue(this.context) && adSizeInfo.keywords == null) {
            Logger2.errorChunked(StringTable.lookup("", ""));
            this.appContext.getExecutor().execute(new ConnectRunnable(this, 0));
            return false;
        }
        // A null ad unit id is rejected the same way, with DeferredTask in mode 3 queued instead.
        if (adUnitId == null) {
            Logger2.errorChunked(StringTable.lookup("", ""));
            this.appContext.getExecutor().execute(new DeferredTask(this, 3));
            return false;
        }
        AppLogger.logAppInfo(this.context, adSizeInfo.testDevices);
        final BooleanFlag settingsKey = ConfigKeys.testModeSettingsEnabled;
        if ((Boolean) AdSdk.INSTANCE.flags.get(settingsKey) && adSizeInfo.testDevices) {
            this.appContext.getSettings().setTestMode(true);
        }
        // The factory argument must be an ErrorWithCode, or this cast throws ClassCastException;
        // its code becomes the requested ad count.
        final int code = ((ErrorWithCode)set).code;
        // The builder is shared by every call and changed in place, which is why it is guarded by
        // the handler's lock.
        final AdRequestBuilder2 requestState = this.requestState;
        requestState.adSizeInfo = adSizeInfo;
        requestState.adCount = code;
        final AdRequestConfig policy = requestState.build();
        final EventBuilder event = CoroutineDelay.create(this.context, RequestTypes.typeOf(policy), 8, adSizeInfo);
        final EventSender eventListener = policy.policy;
        // The store's app event listener is only set when the built config carries a sender;
        // otherwise this call doesn't touch it.
        if (eventListener != null) {
            this.adConfig.store.setAppEventListener(eventListener);
        }
        final ComponentBuilder i = this.appContext.componentBuilder();
        final RequestPayload componentBuilder = new RequestPayload();
        componentBuilder.context = this.context;
        componentBuilder.config = policy;
        i.requestRecord = new ConfigHolder(componentBuilder.config);
        final ListenerRegistryBuilder componentBuilder2 = new ListenerRegistryBuilder();
        componentBuilder2.addStateListener(this.adConfig.store, this.appContext.getExecutor());
        i.holder = new Holder(componentBuilder2);
        final ComponentHolder3 adConfig = this.adConfig;
        final AppContext idTranslator = adConfig.config;
        final app.remote2.AdListener scope = adConfig.store.getAdListener();
        i.callback = new ScopeImpl(idTranslator, scope);
        i.adListener = new AdListener(null);
        final MediaComponentFactory build = i.build();
        AdFormat adFormat;
        // With sampling off, no AdFormat is created and the load callback receives null for it.
        if ((Boolean) SamplingConfig.enabled.get()) {
            adFormat = (AdFormat)((AppComponent)build).cacheProvider.get();
            adFormat.setType(8);
            adFormat.setFlags(adSizeInfo.flags);
        } else {
            adFormat = null;
        }
        this.appContext.getStats().setState(1);
        final ListeningExecutorService b = BackgroundExecutors.DEFAULT_EXECUTOR;
        CodecUtil.checkNotNull(b);
        final ScheduledExecutorService service = this.appContext.getScheduledExecutor();
        final AdLoadPipeline decoder = build.createPrimaryDecoder();
        final ListenableFuture future = decoder.withTimeout(decoder.resolveRequest());
        // Replaces any earlier task, so isReady follows this load from now on even if an earlier
        // one is still pending.
        final PendingAdLoad loadTask = this.loadTask = new PendingAdLoad(b, service, future);
        final AdRequestLoadCallback callback = new AdRequestLoadCallback(this, observer, adFormat, event, build);
        // The callback runs on the default background executor; returning true only means the load
        // was started, not that an ad arrived.
        Futures.addCallback(future, new PendingAdLoadCallback(loadTask, callback), b);
        return true;
    }
    
    public final ComponentHolder3 adConfig;
    @GuardedBy("this")
    public final AdRequestBuilder2 requestState;
    public final AdsRuntime appContext;
    public final StatsReporter logger;
    /**
     * Holds the latest load started by loadAd and stays null until the first request passes both
     * checks.
     */
    @GuardedBy("this")
    public PendingAdLoad loadTask;
    public final Context context;
}
