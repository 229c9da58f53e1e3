/*
 * Serves as the remote-facing endpoint for one ad view: it records request settings in a request
 * builder it shares with its AdComponents, and forwards lifecycle calls to the current
 * ViewAdSession when one is set. Loads go from maybeLoad or loadAdRequest into loadAd, which
 * either rejects the request and reports error code 4 through the event relay, or passes it to
 * host.load with a new AdCallbackListener. Many setters run the main-thread check only when
 * getPolicyState says so. The pause, resume and destroy methods gate that check on a feature flag,
 * a setting and the session config's version. State touched by loads and lifecycle calls is
 * guarded by this object's monitor.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.base.Preconditions;
import app.callbacks.AdCallbackListener;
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
import ads.webview.AdServices;
import app.strings.MessageBuilder;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper2;

import java.util.Collections;

import javax.annotation.concurrent.GuardedBy;

public final class AdViewProxy extends AdServiceStub implements AdViewInterface {
    public final Context context;
    public final AdComponents host;
    /**
     * Set by the constructor and by setAdSizeCallback; before each loadAdRequest its anchored flag
     * is copied into requestState.published.
     */
    public AdSize adSize;
    public final String adUnitId;
    public final AdEventRelay2 callbacks;

    /**
     * The same builder object as host.requestBuilder, so every value written here is what the host
     * sees on the next load.
     */
    @GuardedBy("this")
    public final AdRequestBuilder2 requestState;
    public final AdConfig sessionInfo;

    @GuardedBy("this")
    public ViewAdSession currentAd;

    public AdViewProxy(
            Context context,
            AdSize adSize,
            String str,
            AdComponents adComponents,
            AdEventRelay2 callbacks,
            AdConfig sessionInfo
    ) {
        this.context = context;
        this.host = adComponents;
        this.adSize = adSize;
        this.adUnitId = str;
        this.callbacks = callbacks;
        this.requestState = adComponents.requestBuilder;
        this.sessionInfo = sessionInfo;
        // Registration is the constructor's last step, so every field is assigned before the
        // dispatcher can hold a reference to this object.
        adComponents.dispatcher.register(this, adComponents.listenerKey);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Bundle getAdMetadata() {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        return new Bundle();
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return this.adUnitId;
    }

    @Override
    public final synchronized void pause() {
        // The main-thread check is skipped only when pauseFlag and the pauseKey setting are both
        // true and the session version is at least the fetchKey value. For example, with both true
        // and a threshold of 3, version 5 skips the check and version 2 runs it.
        if ((Boolean) FeatureFlags.pauseFlag.get()) {
            if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.pauseKey)) {
                int version = this.sessionInfo.version;
                if (version < ((Integer) AdSdk.INSTANCE.settings.get(ConstantTable.fetchKey)).intValue()) {
                    Preconditions.checkMainThread(MessageBuilder.build("", ""));
                }
            } else {
                Preconditions.checkMainThread(MessageBuilder.build("", ""));
            }
        } else {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        ViewAdSession baseAd = this.currentAd;
        if (baseAd != null) {
            // Pauses through the session's controller, passing null as its argument.
            baseAd.controller.pause(null);
        }
    }

    @Override
    public final synchronized void resume() {
        // Same gating rule as pause, but it reads resumeFlag and the resumeKey setting.
        if ((Boolean) FeatureFlags.resumeFlag.get()) {
            if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.resumeKey)) {
                int version = this.sessionInfo.version;
                if (version < ((Integer) AdSdk.INSTANCE.settings.get(ConstantTable.fetchKey)).intValue()) {
                    Preconditions.checkMainThread(MessageBuilder.build("", ""));
                }
            } else {
                Preconditions.checkMainThread(MessageBuilder.build("", ""));
            }
        } else {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        ViewAdSession baseAd = this.currentAd;
        if (baseAd != null) {
            baseAd.resume();
        }
    }

    @Override
    public final synchronized void setImmersiveMode(boolean z) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        // The flag is only stored in the shared builder, so it takes effect on the next load
        // rather than on the current session.
        this.requestState.testMode = z;
    }

    @Override
    public final void setManualImpressions(boolean z) {
    }

    @Override
    public final synchronized void stop() {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        ViewAdSession loadedAd = this.currentAd;
        if (loadedAd != null) {
            loadedAd.stop();
        }
    }

    @Override
    public final void setAdErrorListener(IntResultParcel intResultParcel) {
    }

    @Override
    public final synchronized InfoInterface getAppEventListener() {
        // Returns null when the enableInfo setting is off or when no session exists; otherwise it
        // returns the session's info object.
        if (!(Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.enableInfo)) {
            return null;
        }
        ViewAdSession baseAd = this.currentAd;
        if (baseAd == null) {
            return null;
        }
        return baseAd.info;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        FrameLayout adContainer = this.host.adContainer;
        // Wraps the host's container, not a view created here, so callers get the same FrameLayout
        // the session draws into.
        return new ObjectWrapper2<>(adContainer);
    }

    @Override
    public final synchronized AdListenerDelegate getResponseInfo() {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        ViewAdSession loadedAd = this.currentAd;
        if (loadedAd != null) {
            return loadedAd.getResponseInfo();
        }
        return null;
    }

    @Override
    public final synchronized String getAdUnitId() {
        ViewAdSession baseAd = this.currentAd;
        if (baseAd == null) {
            return null;
        }
        SessionInfo2 sessionInfo2 = baseAd.info;
        if (sessionInfo2 == null) {
            return null;
        }
        return sessionInfo2.sessionValue;
    }

    @Override
    public final void setAdListenerStub(CancelCallback cancelCallback) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        CallbackHolder callbackHolder = this.host.callbackHolder;
        // Locks the holder itself because this method is not synchronized on the proxy.
        synchronized (callbackHolder) {
            callbackHolder.callback = cancelCallback;
        }
    }

    @Override
    public final void setFullScreenListener(AdListener adListener) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        // The listener is kept by the relay, which getAdListener later reads back.
        this.callbacks.setAdListener(adListener);
    }

    @Override
    public final void setCustomEventListener(CallbackApi callback2) {
    }

    @Override
    public final synchronized String getMediationType() {
        ViewAdSession baseAd = this.currentAd;
        if (baseAd == null) {
            return null;
        }
        SessionInfo2 sessionInfo2 = baseAd.info;
        if (sessionInfo2 == null) {
            return null;
        }
        return sessionInfo2.sessionValue;
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void setPublisherAdCallback(RemoteCallbackListener remoteCallbackListener) {
    }

    @Override
    public final void setAdRequestCallback(PaidEventParcel paidEventParcel) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        // The paid-event parcel is handed to the relay as its rewarded listener; nothing is stored
        // on the proxy.
        this.callbacks.setRewardedListener(paidEventParcel);
    }

    @Override
    public final void setContextWrapper(ObjectWrapper wrapper) {
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void pingAd(AdRequestParcel adRequestParcel, CallbackInterface callbackInterface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setVideoControllerListener(ActionCallback actionCallback) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final AdListener getAdListener() {
        return this.callbacks.getAdListener();
    }

    @Override
    public final synchronized boolean isReady() {
        // Readiness is decided entirely by the host components.
        return this.host.isReady();
    }

    @Override
    public final boolean isPreloaded() {
        return false;
    }

    @Override
    public final synchronized void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        // Stored on the host, not in requestState, so it applies to whatever the host loads next.
        this.host.nativeAdOptions = nativeAdOptions;
    }

    @Override
    public final synchronized void setAdOptions(ConsentParams consentParams) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        // The consent parameters become requestState.requestInfo for the next request.
        this.requestState.requestInfo = consentParams;
    }

    @Override
    public final void show() {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
    }

    @Override
    public final synchronized void setAdCallback(InterstitialProxy interstitialProxy) {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        this.requestState.templateConfig = interstitialProxy;
    }

    @Override
    public final void maybeLoad() {
        // When the host is loadable, this picks a size and loads requestState.adSizeInfo.
        // Otherwise it copies the updater's threshold into the dispatcher mode. The inner
        // synchronized (this) re-enters the lock already held, so it never blocks.
        synchronized (this) {
            AdComponents adComponents = this.host;
            if (adComponents.isLoadable()) {
                AdSize adSize = this.requestState.adConfig;
                ViewAdSession loadedAd = this.currentAd;
                // Defaults to the requested size, but a session's fallback size wins when one
                // exists and the builder is marked published. For example, a session whose
                // fallback size is set and published true loads with a one-item size list built
                // from that fallback.
                if (loadedAd != null && loadedAd.getFallbackSize() != null && this.requestState.published) {
                    adSize = CollectionUtils2.buildAdSizes(this.context, Collections.singletonList(this.currentAd.getFallbackSize()));
                }
                AdRequestBuilder2 builder;
                synchronized (this) {
                    builder = this.requestState;
                    builder.adConfig = adSize;
                    builder.published = this.adSize.anchored;
                }
                try {
                    loadAd(builder.adSizeInfo);
                } catch (RemoteException unused) {
                    Logger2.warnChunked(MessageBuilder.build("", ""));
                }
            } else {
                Dispatcher dispatcher = adComponents.dispatcher;
                ConfigUpdater config = adComponents.updater;
                int threshold;
                // Reads the threshold under the updater's own lock, since other code may change
                // it.
                synchronized (config) {
                    threshold = config.threshold;
                }
                dispatcher.setMode(threshold);
            }
        }
    }

    @Override
    public final boolean loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException {
        // Resets adConfig to this.adSize and published to its anchored flag before loading, which
        // replaces any fallback size an earlier maybeLoad chose.
        synchronized (this) {
            AdSize adSize = this.adSize;
            synchronized (this) {
                AdRequestBuilder2 builder = this.requestState;
                builder.adConfig = adSize;
                builder.published = this.adSize.anchored;
            }
            return loadAd(adRequestParcel);
        }
    }

    @Override
    public final synchronized AdSize getAdSize() {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        ViewAdSession loadedAd = this.currentAd;
        // With a live session, the reported size comes from the session's current size. Without
        // one, it is the size last requested in the builder.
        if (loadedAd != null) {
            return CollectionUtils2.buildAdSizes(this.context, Collections.singletonList(loadedAd.currentSize()));
        }
        return this.requestState.adConfig;
    }

    @Override
    public final synchronized void setAdSizeCallback(AdSize adSize) {
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        // Updates both the request builder and the field, then resizes the live session inside the
        // host container so the change shows at once.
        this.requestState.adConfig = adSize;
        this.adSize = adSize;
        ViewAdSession loadedAd = this.currentAd;
        if (loadedAd != null) {
            loadedAd.applySize(this.host.adContainer, adSize);
        }
    }

    @Override
    public final EventSender getVideoController() {
        AdEventRelay2 adEventRelay2 = this.callbacks;
        // Reads the relay's listener under the relay's lock.
        synchronized (adEventRelay2) {
            return (EventSender) adEventRelay2.appEventListener.get();
        }
    }

    @Override
    public final synchronized void destroy() {
        // Same gating rule as pause, but it reads verifiedFlag and the disableKey setting.
        if ((Boolean) FeatureFlags.verifiedFlag.get()) {
            if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.disableKey)) {
                int version = this.sessionInfo.version;
                if (version < ((Integer) AdSdk.INSTANCE.settings.get(ConstantTable.fetchKey)).intValue()) {
                    Preconditions.checkMainThread(MessageBuilder.build("", ""));
                }
            } else {
                Preconditions.checkMainThread(MessageBuilder.build("", ""));
            }
        } else {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        ViewAdSession baseAd = this.currentAd;
        if (baseAd != null) {
            // Tears the session down through its controller, passing null as its argument.
            baseAd.controller.destroy(null);
        }
    }

    public final synchronized boolean loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        WebUtils webUtils = AdServices.instance.webUtils;
        // A request is refused when the context has the metadata value and the request's keywords
        // are null. In that case it logs, sends error code 4 with null details to the relay, and
        // returns false without calling the host.
        if (WebUtils.hasMetaDataValue(this.context) && adRequestParcel.keywords == null) {
            Logger2.errorChunked(MessageBuilder.build("", ""));
            AdEventRelay2 adEventRelay2 = this.callbacks;
            if (adEventRelay2 != null) {
                adEventRelay2.onStateChanged(ErrorMapper.create(4, null, null));
            }
            return false;
        }
        // On the accepted path it logs app info with the request's testDevices flag, then returns
        // whatever host.load reports.
        AppLogger.logAppInfo(this.context, adRequestParcel.testDevices);
        return this.host.load(adRequestParcel, this.adUnitId, null, new AdCallbackListener(this, 7));
    }

    @Override
    public final void setVideoControllerCallback(EventSender eventSender) {
        if (getPolicyState()) {
            Preconditions.checkMainThread(MessageBuilder.build("", ""));
        }
        this.callbacks.setAppEventListener(eventSender);
    }

    // true when callers have to pass the main-thread check
    public final boolean getPolicyState() {
        // z is true only when retryFlag and the policyKey setting are both true.
        boolean z = false;
        if (((Boolean) FeatureFlags.retryFlag.get()).booleanValue() && ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.policyKey)).booleanValue()) {
            z = true;
        }
        // Returns false only when z is true and the session version is at least the
        // policyMinVersionKey value. For example, with both flags on and a minimum of 3, version 4
        // gives false and version 2 gives true. With either flag off it is always true.
        return this.sessionInfo.version < ((Integer) AdSdk.INSTANCE.settings.get(ConstantTable.policyMinVersionKey)).intValue() || !z;
    }
}
