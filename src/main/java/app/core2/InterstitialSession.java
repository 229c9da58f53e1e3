/*
 * Remote ad-service stub for an interstitial. loadAdRequest gates the request on flags and
 * metadata, then passes it to InterstitialLoader, and the load, status and lifecycle callbacks all
 * lead to finishWithResult. onFinished records a start time and may schedule a timeout task.
 * finishWithResult runs once per load: it cancels that task, reports the elapsed time and a result
 * code to the presenter's listener, then stops. Most other interface methods return null or false,
 * or do nothing.
 */
package app.core2;

import ad.overlay.OverlayListener2;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import app.base.Preconditions;
import ads.webview.AdServices;
import app.remote2.ActionCallback;
import app.remote2.AdListener;
import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdServiceStub;
import app.remote2.AdSize;
import app.remote2.CallbackInterface;
import app.remote2.CancelCallback;
import app.remote2.ConsentParams;
import app.remote2.EventSender;
import app.remote2.InfoInterface;
import app.remote2.IntResultParcel;
import app.remote2.InterstitialProxy;
import app.remote2.PaidEventParcel;
import app.text.StringCipher;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

public final class InterstitialSession extends AdServiceStub implements OverlayListener2, SessionListener {
    public final String adUnitId;

    /**
     * Presenter for the current ad; each method that reads it checks for null first and returns,
     * or skips reporting, when it is null.
     */
    @GuardedBy("this")
    public AdPresenter adResponse;
    public final AdsRuntime config;
    public final Context context;
    public final InterstitialLoader requestLoader;
    public final AdEventRelay bridge;
    /**
     * Lets finishWithResult run only once; loadAdRequest replaces it with a fresh false instance
     * so the next load can finish again.
     */
    public AtomicBoolean destroyed = new AtomicBoolean();

    @GuardedBy("this")
    public RefreshTimer timeoutTask;
    public final AdConfig clientInfo;

    /**
     * Elapsed-realtime millis set in onFinished; while it is still -1, finishWithResult reports -1
     * as the elapsed time.
     */
    @GuardedBy("this")
    public long startTime = -1;

    public InterstitialSession(AdsRuntime adsRuntime, Context context, String str, InterstitialLoader requestLoader, AdEventRelay adEventRelay, AdConfig adConfig) {
        this.config = adsRuntime;
        this.context = context;
        this.adUnitId = str;
        this.requestLoader = requestLoader;
        this.bridge = adEventRelay;
        this.clientInfo = adConfig;
        // Registers this session as the relay's access listener as soon as it is built.
        adEventRelay.accessListener.set(this);
    }

    @Override
    public final synchronized ConsentParams getAdOptions() {
        return null;
    }

    @Override
    public final synchronized void setAdOptions(ConsentParams adOptions) {
    }

    @Override
    public final EventSender getVideoController() {
        return null;
    }

    @Override
    public final AdListener getAdListener() {
        return null;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return null;
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return this.adUnitId;
    }

    @Override
    public final synchronized String getMediationType() {
        return null;
    }

    @Override
    public final InfoInterface getAppEventListener() {
        return null;
    }

    @Override
    public final synchronized AdListenerDelegate getResponseInfo() {
        return null;
    }

    @Override
    public final synchronized AdSize getAdSize() {
        return null;
    }

    @Override
    public final synchronized void stopLoading() {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final synchronized void setImmersiveMode(boolean z) {
    }

    @Override
    public final void setManualImpressions(boolean z) {
    }

    @Override
    public final void setAdCallback(InterstitialProxy interstitialProxy) {
    }

    @Override
    public final void setAdRequestCallback(PaidEventParcel paidEventParcel) {
    }

    @Override
    public final synchronized void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final synchronized void pause() {
        Preconditions.checkMainThread(StringCipher.decode("", ""));
    }

    @Override
    public final void show() {
    }

    @Override
    public final void setCustomEventListener(CallbackApi customEventListener) {
    }

    @Override
    public final synchronized void setVideoControllerListener(ActionCallback actionCallback) {
    }

    @Override
    public final void setVideoControllerCallback(EventSender eventSender) {
    }

    @Override
    public final void setFullScreenListener(AdListener adListener) {
    }

    @Override
    public final void setContextWrapper(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void setAppEventListener(InfoInterface infoInterface) {
    }

    @Override
    public final synchronized void setAdListenerStub(CancelCallback cancelCallback) {
    }

    @Override
    public final synchronized void start() {
        Preconditions.checkMainThread(StringCipher.decode("", ""));
    }

    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        return null;
    }

    @Override
    public final void setPublisherAdCallback(RemoteCallbackListener eventCallback) {
        this.bridge.appEventListener.set(eventCallback);
    }

    @Override
    public final synchronized void onFinished() {
        AdPresenter adPresenter = this.adResponse;
        if (adPresenter == null) {
            return;
        }
        AdServices adServices = AdServices.INSTANCE;
        Objects.requireNonNull(adServices.clock);
        // The timestamp is taken before the delay check, so elapsed time is recorded even when no
        // timeout task is scheduled.
        this.startTime = SystemClock.elapsedRealtime();
        int i = this.adResponse.adIndex;
        // The timeout task is only scheduled for a positive delay.
        if (i <= 0) {
            return;
        }
        this.timeoutTask = new RefreshTimer(this.config.getScheduledExecutor(), adServices.clock);
        // The delay is the presenter's adIndex, and the timer runs on the runtime's scheduled
        // executor with the shared clock.
        this.timeoutTask.schedule(i, new DeferredTask(this, 4));
    }

    public final synchronized void finishWithResult(int i) {
        // compareAndSet lets only the first caller per load through; a later call, for example a
        // status change after onResumed, does nothing until loadAdRequest replaces the flag.
        if (this.destroyed.compareAndSet(false, true)) {
            this.bridge.initialize();
            RefreshTimer timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                // Removes the pending timeout from the shared timer manager before the result is
                // reported.
                AdServices.INSTANCE.timerManager.remove(timeoutTask);
            }
            if (this.adResponse != null) {
                long j = -1;
                if (this.startTime != -1) {
                    Objects.requireNonNull(AdServices.INSTANCE.clock);
                    // Example: startTime 10000 and a current time of 12500 give j = 2500; if
                    // onFinished never ran, j stays -1.
                    j = SystemClock.elapsedRealtime() - this.startTime;
                }
                this.adResponse.adListener.report(j, i);
            }
            // Finishing always ends with stop, which clears the presenter's state when there is
            // one.
            stop();
        }
    }

    @Override
    public final void onResumed() {
        // Resuming ends the session with result 3, the same code that status event 3 produces.
        finishWithResult(3);
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void pingAd(AdRequestParcel adRequestParcel, CallbackInterface callbackInterface) {
    }

    @Override
    public final synchronized void prepare() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final synchronized void resume() {
        AdPresenter adPresenter = this.adResponse;
        if (adPresenter == null) {
            return;
        }
        Objects.requireNonNull(AdServices.INSTANCE.clock);
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        // Reports with code 1 but leaves the destroyed flag untouched, so finishWithResult can
        // still run for this load afterwards.
        adPresenter.adListener.report(elapsed, 1);
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void onStatusChanged(int i) {
        // Event codes 1 to 4 map to the finish results 2, 4, 3 and 6.
        int i2 = i - 1;
        // A zero code throws NullPointerException through throw null; codes above 4 fall through
        // and are ignored.
        if (i == 0) {
            throw null;
        }
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                    finishWithResult(6);
                    return;
                } else {
                    finishWithResult(3);
                    return;
                }
            }
            finishWithResult(4);
            return;
        }
        finishWithResult(2);
    }

    @Override
    public final synchronized void setAdSizeCallback(AdSize adSize) {
        Preconditions.checkMainThread(StringCipher.decode("", ""));
    }

    @Override
    public final synchronized void stop() {
        Preconditions.checkMainThread(StringCipher.decode("", ""));
        AdPresenter adPresenter = this.adResponse;
        if (adPresenter != null) {
            adPresenter.clearState();
        }
    }

    @Override
    public final synchronized boolean isPreloaded() {
        // Delegates to the loader; loadAdRequest makes the same call to decide whether to refuse a
        // new load.
        return this.requestLoader.isReady();
    }

    @Override
    public final void setAdErrorListener(IntResultParcel intResultParcel) {
        this.requestLoader.handler.listener = intResultParcel;
    }

    @Override
    public final boolean loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException {
        synchronized (this) {
            boolean flagEnabled = ((Boolean) FeatureFlags.videoFlag.get()).booleanValue() && ((Boolean) AdSdk.services.settings.get(ConfigKeys.loadFlag)).booleanValue();
            // The check below runs only when the client version is under the configured minimum or
            // either of the two flags is off.
            if (this.clientInfo.clientVersion < ((Integer) AdSdk.services.settings.get(ConfigKeys.minClientVersion)).intValue() || !flagEnabled) {
                Preconditions.checkMainThread(StringCipher.decode("", ""));
            }
            WebUtils webUtils = AdServices.INSTANCE.webUtils;
            // When WebUtils.hasMetaDataValue holds for the context, a request without keywords is
            // rejected: error code 4 goes to the bridge and false is returned.
            if (WebUtils.hasMetaDataValue(this.context) && adRequestParcel.keywords == null) {
                Logger2.errorChunked(StringCipher.decode("", ""));
                this.bridge.onStateChanged(ErrorMapper.create(4, null, null));
                return false;
            }
            boolean loading;
            // The outer block already holds this lock, and Java monitors are reentrant, so this
            // inner block never waits.
            synchronized (this) {
                loading = this.requestLoader.isReady();
            }
            // If the loader already reports ready, the request is refused with false, and neither
            // the destroyed flag nor the loader changes.
            if (loading) {
                return false;
            }
            // Fresh flag so finishWithResult can run once for this new load.
            this.destroyed = new AtomicBoolean();
            // The loader's result is returned unchanged; the Adapter passed as the last argument
            // receives this session.
            boolean loaded = this.requestLoader.loadAd(adRequestParcel, this.adUnitId, new CryptoKeyFactory(), new Adapter(this, 7));
            return loaded;
        }
    }
}
