/*
 * Starts one remote ad load at a time. loadAd validates the request, optionally prepares tracking
 * and test mode, fills the shared request builder, and hands the built config to the request
 * factory, keeping the returned future as pendingRequest. The result reaches a ResponseCallback on
 * the executor, together with the observer, tracker and event built here. buildRequest turns the
 * ConfigHolder4 state into a component builder wired with the context, request config and string
 * storage.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdSize;
import app.events.CoroutineDelay;
import text.StringTable;

public final class AdLoaderImpl implements RemoteAdRequester {
    public final AdsRuntime configProvider;
    public final PlayerListenerHub signalListener;
    public final Executor executor;
    public final Context context;
    @GuardedBy("this")
    public final AdRequestBuilder2 requestState;
    public final ResultSource requestFactory;
    public final StringPair storage;
    public final StatsReporter scheduler;
    @GuardedBy("this")
    public ListenableFuture pendingRequest;

    public AdLoaderImpl(Context context, Executor executor, AdsRuntime adsRuntime, ResultSource requestLoader, PlayerListenerHub playerListenerHub, AdRequestBuilder2 adRequestBuilder2, StringPair stringPair) {
        this.context = context;
        this.executor = executor;
        this.configProvider = adsRuntime;
        this.requestFactory = requestLoader;
        this.signalListener = playerListenerHub;
        this.requestState = adRequestBuilder2;
        this.storage = stringPair;
        // Taken from the runtime once, at construction.
        this.scheduler = adsRuntime.statsReporter();
    }

    @Override // app.core2.RemoteAdRequester
    public final boolean isReady() {
        throw null;
    }

    @Override // app.core2.RemoteAdRequester
    public final boolean loadAd(AdRequestParcel adRequestParcel, String adUnit, CryptoKeyFactory keyFactory, Observer observer) throws RemoteException {
        AdLoadRequest loadRequest = new AdLoadRequest(adRequestParcel, adUnit);
        // A missing ad unit fails fast: an error is logged, ConnectRunnable with code 1 runs on
        // the executor, and false is returned without touching pendingRequest.
        if (loadRequest.adUnit == null) {
            Logger2.errorChunked(StringTable.decode("", ""));
            this.executor.execute(new ConnectRunnable(this, 1));
            return false;
        }
        Future pending = this.pendingRequest;
        // Only one load may be in flight; an absent or finished future lets a new one start.
        if (pending != null && !pending.isDone()) {
            return false;
        }
        AdFormat adFormat = null;
        // Tracking is attached only when sampling is enabled and the factory already has a result;
        // otherwise adFormat stays null and is handed to the callback as null.
        if (((Boolean) SamplingConfig.ENABLED.value()).booleanValue() && this.requestFactory.getResult() != null) {
            adFormat = (AdFormat) ((AbstractAdLoader2) this.requestFactory.getResult()).trackerProvider.get();
            adFormat.setType(5);
            adFormat.setRequestId(loadRequest.adSize.requestId);
        }
        AppLogger.logAppInfo(this.context, loadRequest.adSize.testDevices);
        BooleanFlag flag = ConstantTable.TEST_REQUEST_SYNC;
        // Test mode is switched on only when the flag and the request's test-device marker are
        // both true; it is never switched off here.
        if (((Boolean) AdSdk.INSTANCE.flags.get(flag)).booleanValue() && loadRequest.adSize.testDevices) {
            this.configProvider.getSettings().setTestMode(true);
        }
        AdRequestBuilder2 builder = this.requestState;
        // The builder is reused across calls, so all three fields are overwritten before build.
        builder.adUnitId = loadRequest.adUnit;
        builder.adConfig = AdSize.createAnchored();
        builder.adSizeInfo = loadRequest.adSize;
        AdRequestConfig requestConfig = builder.build();
        EventBuilder event = CoroutineDelay.create(this.context, RequestTypes.typeOf(requestConfig), 5, loadRequest.adSize);
        ConfigHolder4 holder = new ConfigHolder4(null);
        holder.config = requestConfig;
        // pendingRequest is assigned before the callback is attached, so a call arriving while
        // this load runs is refused.
        Futures.addCallback(this.pendingRequest = this.requestFactory.load(new LoadRequest(holder, null), new RequestWrapper(this, 5)), new ResponseCallback(this, observer, adFormat, event, holder), this.executor);
        return true;
    }

    public final ComponentBuilder2 buildRequest(Marker8 state) {
        ConfigHolder4 holder = (ConfigHolder4) state;
        ComponentBuilder2 componentBuilder = this.configProvider.newComponentBuilder();
        AppModuleBuilder moduleBuilder = new AppModuleBuilder();
        moduleBuilder.context = this.context;
        moduleBuilder.requestConfig = holder.config;
        moduleBuilder.stringPair = this.storage;
        componentBuilder.appDeps = moduleBuilder.build();
        componentBuilder.configModule = new Holder(new ListenerRegistryBuilder());
        return componentBuilder;
    }
}
