/*
 * Acts as a banner ad control behind a remote service stub, holding a FrameLayout that callers get
 * wrapped through getObjectWrapper. loadAdRequest checks thread and metadata rules, then hands the
 * request to requestHandler with a BannerLoadListener bound to this view. release stamps
 * loadStartTime and, when the current adData carries a positive refresh interval, schedules a
 * RefreshTimer. onAdClosed and onOverlayClosed both end in destroyInternal, which tears down at
 * most once per load and reports the elapsed time since release. adData is guarded by this
 * object's monitor, and the destroyed flag is replaced on each accepted load so a later ad can be
 * torn down again.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

import ads.webview.AdServices;
import ad.overlay.OverlayListener;
import app.base.Preconditions;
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
import app.remote2.InterstitialProxy;
import app.remote2.IntResultParcel;
import app.remote2.PaidEventParcel;
import stringtable.StringDecoder;
import app.wrapper.ObjectWrapper2;
import app.wrapper.ObjectWrapper;

public final class BannerAdView extends AdServiceStub implements OverlayListener, BannerEventListener, Releasable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestHandler requestHandler;
    public final AdEventRelay eventRelay;
    public final AdConfig config;
    public final FrameLayout adContainer;
    /**
     * Stays null unless release ran with a positive refresh interval; destroyInternal removes it
     * from the shared timer manager only when it is set.
     */
    public RefreshTimer adLoader;
    /**
     * Stays null until a response is stored here; getAdSize, stop and destroyInternal check for
     * null before use, but createResponseInfo does not.
     */
    @GuardedBy("this")
    public AdData adData;
    public final AdsRuntime adConfig;
    /**
     * Flipped to true by the first destroyInternal call through compareAndSet; loadAdRequest swaps
     * in a new false flag so a fresh load can be destroyed again.
     */
    public AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * -1 means release has not stamped a start time, and destroyInternal then reports -1 as the
     * elapsed duration instead of computing one.
     */
    public long loadStartTime = -1;

    public BannerAdView(final AdsRuntime adConfig, final Context context, final String adUnitId, final AdRequestHandler requestHandler, final AdEventRelay eventRelay, final AdConfig config) {
        this.adContainer = new FrameLayout(context);
        this.adConfig = adConfig;
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestHandler = requestHandler;
        this.eventRelay = eventRelay;
        // Registers this view as the relay's video listener at construction, so it is reachable
        // from the relay before any load starts.
        this.eventRelay.videoListener.set(this);
        this.config = config;
    }

    @Override
    public final void release() {
        // Without ad data there is nothing to refresh, so neither the start time nor the timer is
        // touched.
        if (this.adData == null) {
            return;
        }
        AdServices.instance.clock.getClass();
        // elapsedRealtime counts milliseconds since boot and does not jump with wall-clock
        // changes, so the later subtraction in destroyInternal yields a real duration.
        this.loadStartTime = SystemClock.elapsedRealtime();
        int l = this.adData.refreshInterval;
        // An interval of zero or less leaves adLoader unset and disables automatic refresh.
        if (l > 0) {
            this.adLoader = new RefreshTimer(this.adConfig.getScheduledExecutor(), AdServices.instance.clock);
            this.adLoader.schedule(l, new DispatchRunnable(this, 3));
        }
    }

    @Override
    public final boolean loadAdRequest(final AdRequestParcel adRequestParcel) throws RemoteException {
        synchronized (this) {
            boolean b;
            // b is true only when both the video flag and the load-off-main-thread flag are on.
            if ((Boolean) FeatureFlags.videoFlag.value() && (Boolean) AdSdk.instance.flags.get(ConfigKeys.loadOffMainThreadEnabled)) {
                b = true;
            } else {
                b = false;
            }
            // The main-thread check still applies when config.version is below the configured
            // minimum, even with both flags on; for example, version 5 with a minimum of 7 is
            // checked.
            if (this.config.version < (Integer) AdSdk.instance.flags.get(ConfigKeys.loadOffMainThreadMinVersion) || !b) {
                Preconditions.checkMainThread(StringDecoder.decode("", ""));
            }
            // When the context carries the checked metadata value and the request has no keywords,
            // the relay gets an error state built from code 4 and the load is refused before
            // requestHandler is touched.
            if (AdServices.instance.utils.hasMetaDataValue(this.context) && adRequestParcel.keywords == null) {
                Logger2.errorChunked(StringDecoder.decode("", ""));
                this.eventRelay.onStateChanged(ErrorMapper.create(4, null, null));
                return false;
            }
            // Re-entering the same monitor is allowed by Java's reentrant locks, so this nested
            // block does not block the thread that already holds it.
            synchronized (this) {
                // While requestHandler reports ready, a second load is refused and the destroyed
                // flag keeps its current value.
                if (this.requestHandler.isReady()) {
                    return false;
                }
                // A new flag is set before loadAd so that teardown guarded by the old flag does
                // not block teardown of this new load.
                this.destroyed = new AtomicBoolean();
                final EmptyFailure failure = new EmptyFailure();
                return this.requestHandler.loadAd(adRequestParcel, this.adUnitId, failure, new BannerLoadListener(this));
            }
        }
    }

    @Override
    public final synchronized boolean isReady() {
        return this.requestHandler.isReady();
    }

    @Override
    public final synchronized AdListenerDelegate getResponseInfo() {
        return null;
    }

    @Override
    public final synchronized AdSize getAdSize() {
        // The size is built from the first chip of the stored response, so adData.response.chips
        // must hold at least one entry.
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        if (this.adData != null) {
            return CollectionUtils2.buildAdSizes(this.context, Collections.singletonList(this.adData.response.chips.get(0)));
        }
        return null;
    }

    @Override
    public final synchronized String getMediationType() {
        return null;
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return this.adUnitId;
    }

    @Override
    public final synchronized void setAdOptions(final ConsentParams params) {
    }

    @Override
    public final void setAdErrorListener(final IntResultParcel intResultParcel) {
        // The value is stored on the request handler's shared request state, not on this view.
        this.requestHandler.requestState.mediationOptions = intResultParcel;
    }

    @Override
    public final void setPublisherAdCallback(final RemoteCallbackListener remoteCallbackListener) {
        // The listener is kept by the event relay, which this view shares with its load flow.
        this.eventRelay.appEventListener.set(remoteCallbackListener);
    }

    @Override
    public final synchronized void resume() {
    }

    @Override
    public final void setCustomEventListener(final CallbackApi callback2) {
    }

    @Override
    public final synchronized void setAdCallback(final InterstitialProxy proxy) {
    }

    @Override
    public final synchronized void pause() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
    }

    @Override
    public final void setVideoControllerCallback(final EventSender eventSender) {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void onAdClosed() {
        // Close reason 3 is passed unchanged to the close reporter inside destroyInternal.
        this.destroyInternal(3);
    }

    @Override
    public final void onOverlayClosed() {
        // Close reason 4 distinguishes an overlay close from an ad close in the reported event.
        this.destroyInternal(4);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void setAdRequestCallback(final PaidEventParcel callback) {
    }

    @Override
    public final void setVideoControllerListener(final ActionCallback listener) {
    }

    @Override
    public final void pingAd(final AdRequestParcel adRequestParcel, final CallbackInterface loadCallback) {
    }

    @Override
    public final EventSender getVideoController() {
        return null;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        // Each call makes a new wrapper, but every wrapper refers to the same container created in
        // the constructor.
        return new ObjectWrapper2<>(this.adContainer);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final synchronized void setImmersiveMode(final boolean b) {
    }

    @Override
    public final void setManualImpressions(final boolean b) {
    }

    @Override
    public final void setAdListenerStub(final CancelCallback callback) {
    }

    @Override
    public final synchronized InfoInterface getAppEventListener() {
        return null;
    }

    @Override
    public final boolean isPreloaded() {
        return false;
    }

    @Override
    public final void setContextWrapper(final ObjectWrapper wrapper) {
    }

    @Override
    public final AdListener getAdListener() {
        return null;
    }

    @Override
    public final synchronized void setNativeAdOptions(final NativeAdOptionsParcel nativeAdOptions) {
    }

    @Override
    public final void setFullScreenListener(final AdListener listener) {
    }

    @Override
    public final synchronized String getAdUnitId() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final synchronized void stop() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        // The ad data is destroyed but the field keeps its reference, so later null checks on
        // adData still pass.
        if (this.adData != null) {
            this.adData.destroy();
        }
    }

    @Override
    public final synchronized void setAdSizeCallback(final AdSize adSize) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
    }

    @Override
    public final synchronized void start() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
    }

    /**
     * Runs teardown at most once per destroyed flag: the service proxy goes to the relay before
     * the relay is initialised, child views are cleared, the refresh timer is removed, the elapsed
     * time and close reason n are reported, and stop runs last. Because stop checks for the main
     * thread, this path needs the main thread whenever adData processing reaches it. For example,
     * start 10000 and now 12500 reports 2500 with reason n.
     */
    public final synchronized void destroyInternal(final int n) {
        if (this.destroyed.compareAndSet(false, true)) {
            if (this.adData != null) {
                final AdServiceProxy2 serviceProxy = this.adData.serviceProxy;
                if (serviceProxy != null) {
                    this.eventRelay.responseListener.set(serviceProxy);
                }
            }
            this.eventRelay.initialize();
            this.adContainer.removeAllViews();
            if (this.adLoader != null) {
                AdServices.instance.timerManager.remove(this.adLoader);
            }
            if (this.adData != null) {
                long elapsedMillis;
                // Without a stamped start time the duration cannot be computed, so -1 is reported.
                if (this.loadStartTime == -1L) {
                    elapsedMillis = -1L;
                }
                else {
                    AdServices.instance.clock.getClass();
                    elapsedMillis = SystemClock.elapsedRealtime() - this.loadStartTime;
                }
                this.adData.closeReporter.report(elapsedMillis, n);
            }
            this.stop();
        }
    }

    /**
     * Builds the same single-chip size list as getAdSize, but without the null or thread checks,
     * so adData must already be set.
     */
    public static AdSize createResponseInfo(final BannerAdView bannerAdView) {
        return CollectionUtils2.buildAdSizes(bannerAdView.context, Collections.singletonList(bannerAdView.adData.response.chips.get(0)));
    }
}
