/*
 * Starts one ad load at a time and builds the request object each loaded ad is created from.
 * loadAd checks threading and the ad unit id, fills the shared requestBuilder, records the store's
 * load future in pendingLoad and attaches a LoadCallback on the executor. buildAdRequest turns the
 * RequestBuilderHolder passed back to it into an AdConfigRequest plus a listener registry, then
 * hands both to the subclass through createAd. pendingLoad and requestBuilder are guarded by this
 * object's lock, which loadAd and buildAdRequest both hold. isReady reads pendingLoad to report
 * whether a load is still running.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.base.Preconditions;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdSize;
import app.text.StringTable;
import app.events.CoroutineDelay;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public abstract class AbstractAdLoader implements RemoteAdRequester {
    /**
     * Future of the load started by loadAd. While it is non-null, later loadAd calls return false,
     * and isReady reports true until the future is done.
     */
    @Nullable
    @GuardedBy("this")
    public ListenableFuture pendingLoad;
    public final Context context;
    public final Executor executor;
    public final AdsRuntime config;
    public final FrameLayout container;
    public final ResultSource store;
    public final AdEventRelay signals;
    public final AdConfig clock;
    @GuardedBy("this")
    public final AdRequestBuilder2 requestBuilder;
    public final StatsReporter viewFactory;


    public AbstractAdLoader(Context ctx, Executor e, AdsRuntime config, ResultSource store, AdEventRelay signals, AdRequestBuilder2 requestBuilder, AdConfig clock) {
        this.context = ctx;
        this.executor = e;
        this.config = config;
        this.store = store;
        this.signals = signals;
        this.requestBuilder = requestBuilder;
        this.clock = clock;
        this.container = new FrameLayout(ctx);
        this.viewFactory = config.statsReporter();
    }

    @Override
    public final synchronized boolean loadAd(AdRequestParcel adRequestParcel, String string, CryptoKeyFactory cryptoKeyFactory, Observer observer) throws RemoteException {
        int n;
        // n becomes 1 only when both the video flag and the background-load flag are on; any other
        // combination gives 0.
        if ((Boolean) FeatureFlags.videoFlag.get()) {
            BooleanFlag backgroundFlag = ConstantTable.backgroundLoadEnabled;
            if ((Boolean) AdSdk.instance.flagStore.get(backgroundFlag)) {
                n = 1;
            } else {
                n = 0;
            }
        } else {
            n = 0;
        }
        // Example: with clientVersion 5 and a minimum of 6, the main-thread check runs even when n
        // is 1. With version 6 and n equal to 1, the check is skipped.
        int version = this.clock.clientVersion;
        IntPreference minVersion = ConstantTable.backgroundLoadMinVersion;
        AdSdk sdk = AdSdk.instance;
        // Loading off the main thread is allowed only when enabled and the client is new enough.
        if (version < ((Integer) sdk.flagStore.get(minVersion)).intValue() || n == 0) {
            Preconditions.checkMainThread(StringTable.get("", ""));
        }
        // A null ad unit id schedules LoaderTask mode 2 on the executor and reports failure
        // without starting a load or setting pendingLoad.
        if (string == null) {
            Logger2.debugChunked(StringTable.get("", ""));
            this.executor.execute(new LoaderTask(this, 2));
            return false;
        }
        if (this.pendingLoad != null) {
            return false;
        }
        ResultSource runner;
        AdFormat owner3;
        // A trace is made only when sampling is on and the store already holds a result. It is
        // typed 7 and tagged with the parcel's request id; otherwise the callback receives null.
        if ((Boolean) SamplingConfig.enabled.get() && (runner = this.store).getResult() != null) {
            owner3 = ((TraceComponent) runner.getResult()).newTrace();
            owner3.setType(7);
            owner3.setRequestId(adRequestParcel.restOfData2);
        } else {
            owner3 = null;
        }
        AppLogger.logAppInfo(this.context, adRequestParcel.testDevices);
        BooleanFlag testFlag = ConstantTable.testModeFlagEnabled;
        // Test mode is turned on in the shared runtime settings only when both the flag and the
        // parcel's testDevices are true. It is never turned off here.
        if ((Boolean) sdk.flagStore.get(testFlag) && adRequestParcel.testDevices) {
            this.config.getSettings().setTestMode(true);
        }
        // The builder is shared and guarded by this lock, so its three fields must be set and
        // built inside this synchronized method. Otherwise concurrent loads could mix ad unit ids
        // or sizes.
        AdRequestBuilder2 builder = this.requestBuilder;
        builder.adUnitId = string;
        builder.adConfig = AdSize.createBanner();
        builder.adSizeInfo = adRequestParcel;
        AdRequestConfig requestInfo = builder.build();
        EventBuilder builder2 = CoroutineDelay.create(this.context, RequestTypes.typeOf(requestInfo), 7, adRequestParcel);
        RequestBuilderHolder requestBuilderHolder = new RequestBuilderHolder(null);
        requestBuilderHolder.builder = requestInfo;
        // pendingLoad is assigned as the argument is evaluated, so it is already set before the
        // callback is attached. The callback receives the observer, the trace, the event builder
        // and the holder, and runs on this.executor.
        Futures.addCallback(
                this.pendingLoad = this.store.load(new LoadRequest(requestBuilderHolder, null), new AdCreator(this, 7)),
                new LoadCallback(this, observer, owner3, builder2, requestBuilderHolder), this.executor);
        return true;
    }

    /**
     * Expects the RequestBuilderHolder created in loadAd; any other Marker8 fails the cast. Both
     * branches build the AdConfigRequest from this context and the holder's request config; they
     * differ only in which listeners are registered.
     */
    public final synchronized ResultBuilder buildAdRequest(Marker8 bootstrapConfig) {
        RequestBuilderHolder holder = (RequestBuilderHolder)bootstrapConfig;
        BooleanFlag simpleFlag = ConstantTable.simpleListenerSetup;
        // With the simple setup, this.signals itself is registered only as the error and event
        // listener.
        if ((Boolean) AdSdk.instance.flagStore.get(simpleFlag)) {
            AdConfigRequestBuilder configBuilder = new AdConfigRequestBuilder();
            configBuilder.context = this.context;
            configBuilder.requestConfig = holder.builder;
            AdConfigRequest config = new AdConfigRequest(configBuilder);
            ListenerRegistryBuilder callbacks = new ListenerRegistryBuilder();
            callbacks.addErrorListener(this.signals, this.executor);
            callbacks.addEventListener(this.signals, this.executor);
            return this.createAd(config, new Holder(callbacks));
        }
        AdEventRelay signals = this.signals;
        // The new relay shares signals.helper and forwards to signals through delegate. It is
        // registered for result, start, finish, timeout, error and event callbacks, all on
        // this.executor, and set as the registry owner.
        AdEventRelay adEventRelay = new AdEventRelay(signals.helper);
        adEventRelay.delegate = signals;
        ListenerRegistryBuilder adEventListenerRegistryBuilder = new ListenerRegistryBuilder();
        adEventListenerRegistryBuilder.addResultListener(adEventRelay, this.executor);
        Executor executor = this.executor;
        adEventListenerRegistryBuilder.startListeners.add(new ListenerRegistration(adEventRelay, executor));
        Executor executor2 = this.executor;
        adEventListenerRegistryBuilder.finishListeners.add(new ListenerRegistration(adEventRelay, executor2));
        adEventListenerRegistryBuilder.addTimeoutListener(adEventRelay, this.executor);
        adEventListenerRegistryBuilder.addErrorListener(adEventRelay, this.executor);
        adEventListenerRegistryBuilder.addEventListener(adEventRelay, this.executor);
        adEventListenerRegistryBuilder.owner = adEventRelay;
        AdConfigRequestBuilder configBuilder = new AdConfigRequestBuilder();
        configBuilder.context = this.context;
        configBuilder.requestConfig = holder.builder;
        return this.createAd(new AdConfigRequest(configBuilder), new Holder(adEventListenerRegistryBuilder));
    }

    @Override
    public final boolean isReady() {
        Future future = this.pendingLoad;
        return future != null && !future.isDone();
    }

    /**
     * Subclass hook that creates the ad from the built request and its listener registry.
     */
    public abstract ResultBuilder createAd(AdConfigRequest var1, Holder var2);
}
