/*
 * Wraps one mediation adapter object and serves it through a remote interface, whose methods throw
 * android.os.RemoteException, by turning each call into a call on whichever adapter interface the
 * wrapped object implements. Every request path checks the wrapped object's type: it tries the
 * Google Mobile Ads mediation interfaces (MediationBannerAdapter, MediationInterstitialAdapter,
 * MediationNativeAdapter) first and otherwise falls back to CustomAdapter with a request-config
 * object. Load paths share three helpers: buildAdRequestBundle turns the JSON server parameters
 * into a Bundle, getAdapterExtras picks the adapter's own extras, and extractServerParameter reads
 * one JSON value. Show methods read loaded ads from public fields, and the rewarded paths that
 * reuse the context wrapper and callback need initializeWithCallback to have stored them first.
 * Most failures are logged and rethrown as a bare RemoteException.
 */
package app.core2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdFormat;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import app.listeners2.InitializationListener;
import app.mediation2.AdapterConfiguration;
import app.mediation2.AppOpenAdShower;
import app.mediation2.AppOpenRequestConfig;
import app.mediation2.BannerRequestConfig;
import app.mediation2.ContextAwareAdapter;
import app.mediation2.CustomAdapter;
import app.mediation2.ImmersiveModeAdapter;
import app.mediation2.InterstitialAdShower;
import app.mediation2.InterstitialRequestConfig;
import app.mediation2.LifecycleAdapter;
import app.mediation2.NativeRequestConfig;
import app.mediation2.RewardedAdShower;
import app.mediation2.RewardedRequestConfig;
import app.mediation2.SessionHandle;
import app.mediation2.VideoControllerProvider;
import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.SessionHolder;
import app.strings2.MessageBuilder;
import ui.BaseFragment;

/**
 * Each instance owns exactly one wrapped adapter, fixed at construction. Every method dispatches
 * on that object's runtime type, so the same instance answers some calls and rejects others.
 */
public final class AdMobMediationAdapter extends AbstractMediationAdapter {
    /**
     * Read by showAppOpenAd. While it is null, showAppOpenAd logs and throws RemoteException.
     */
    public AppOpenAdShower appOpenAd;
    /**
     * Stored by initializeWithCallback. isInitialized reports whether it is non-null, and
     * loadRewardedAdInternal passes it to RewardedLegacyListener.
     */
    public ParcelableData adCallback;
    /**
     * Context wrapper stored by initializeWithCallback. showRewardedAd and loadRewardedAdInternal
     * unwrap it later instead of taking a context argument, so those two depend on
     * initializeWithCallback having run.
     */
    public ObjectWrapper callbackWrapper;
    /**
     * Either a CustomAdapter or a LifecycleAdapter, depending on the constructor used. The
     * instanceof checks in each method decide which features it supports.
     */
    public final Object adapter;
    /**
     * Returned wrapped by getBannerView2 when the adapter is a CustomAdapter. It is wrapped even
     * while still null.
     */
    public View bannerView;
    /**
     * Set to the same constant by both constructors and passed unchanged into the interstitial,
     * banner and native request configs of the CustomAdapter paths.
     */
    public final String adUnitId;
    /**
     * When non-null, getInterscrollerAd wraps it in a PlayerViewStub. Otherwise that method
     * returns null.
     */
    public BaseFragment interscrollerAd;
    /**
     * Read by showInterstitialAd on the CustomAdapter path. A null value makes the show fail with
     * RemoteException.
     */
    public InterstitialAdShower interstitialAd;
    /**
     * Native ad handle for the CustomAdapter path. getNativeAd wraps it when set and returns null
     * when it is not.
     */
    public SessionHandle nativeAd;
    /**
     * Created in loadNativeAd for MediationNativeAdapter and kept here so getNativeAd can later
     * read the sessionHandle it carries.
     */
    public RemoteCallbackHandler nativeAdListener;
    /**
     * Shared by showRewardedInterstitial and showRewardedAd. Both throw RemoteException while it
     * is null.
     */
    public RewardedAdShower rewardedAd;

    /**
     * The adapter gets every CustomAdapter capability: loads, shows, initialization and version
     * info.
     */
    public AdMobMediationAdapter(CustomAdapter customAdapter) {
        this.adUnitId = "";
        this.adapter = customAdapter;
    }

    /**
     * Only the lifecycle forwarding in pause, resume and destroy applies, unless the object also
     * implements other adapter interfaces checked below.
     */
    public AdMobMediationAdapter(LifecycleAdapter lifecycleAdapter) {
        this.adUnitId = "";
        this.adapter = lifecycleAdapter;
    }

    /**
     * Returns true at once when the request's testDevices flag is set. Otherwise the result is
     * whatever DeviceUtils.isEmulator() reports. The value is passed as a boolean into every
     * request config and options object.
     */
    public static final boolean isAdAllowed(AdRequestParcel adRequestParcel) {
        if (adRequestParcel.testDevices) {
            return true;
        }
        DensityUtil config = SessionHolder.INSTANCE.config;
        // The config read on the line above does not enter the result. Only the emulator check
        // decides.
        return DeviceUtils.isEmulator();
    }

    /**
     * Parses serverParameters as a JSON object and reads one string key from it. If the text is
     * not valid JSON or the key is absent, JSONException is caught and the request's url field is
     * returned instead.
     */
    public static final String extractServerParameter(String serverParameters, AdRequestParcel adRequestParcel) {
        // Default kept for the fallback case, so the method returns a value whenever parsing fails
        // with JSONException.
        String parameter = adRequestParcel.url;
        try {
            parameter = new JSONObject(serverParameters).getString(MessageBuilder.decode("", ""));
        } catch (JSONException ignored) {
            // keeps the request's value when the key is missing
        }
        return parameter;
    }

    /**
     * Returns null when the adapter does not implement VideoControllerProvider, or when
     * getVideoController throws. The throwable is logged, so callers see no exception.
     */
    @Override
    public final AdListenerDelegate getVideoController2() {
        Object adapterInstance = this.adapter;
        if (!(adapterInstance instanceof VideoControllerProvider)) {
            return null;
        }
        try {
            return ((VideoControllerProvider) adapterInstance).getVideoController();
        } catch (Throwable throwable) {
            Logger2.errorWithThrowable("", throwable);
            return null;
        }
    }

    /**
     * Throws RemoteException when the adapter is not a CustomAdapter. Otherwise it returns true
     * only after initializeWithCallback has stored a non-null adCallback.
     */
    @Override
    public final boolean isInitialized() throws RemoteException {
        // The warning names the expected interface and the adapter's actual class, which shows why
        // the call was rejected.
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        } else if (this.adCallback != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unwraps the new Context and forwards it only when the adapter implements
     * ContextAwareAdapter. For other adapters the call has no effect beyond the unwrap.
     */
    @Override
    public final void onContextChanged2(ObjectWrapper objectWrapper) throws RemoteException {
        Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
        if (this.adapter instanceof ContextAwareAdapter) {
            ((ContextAwareAdapter) this.adapter).onContextChanged(context);
        }
    }

    /**
     * Forwards to onDestroy only for a LifecycleAdapter, so other adapters ignore it. Any
     * throwable from the adapter is logged and turned into RemoteException.
     */
    @Override
    public final void destroy() throws RemoteException {
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof LifecycleAdapter) {
            try {
                ((LifecycleAdapter) adapterInstance).onDestroy();
            } catch (Throwable throwable) {
                Logger2.errorWithThrowable("", throwable);
                throw new RemoteException();
            }
        }
    }

    /**
     * Same pattern as destroy: forwarded only to a LifecycleAdapter, with adapter failures
     * becoming RemoteException.
     */
    @Override
    public final void pause() throws RemoteException {
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof LifecycleAdapter) {
            try {
                ((LifecycleAdapter) adapterInstance).onPause();
            } catch (Throwable throwable) {
                Logger2.errorWithThrowable("", throwable);
                throw new RemoteException();
            }
        }
    }

    /**
     * Same pattern as pause, calling onResume instead.
     */
    @Override
    public final void resume() throws RemoteException {
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof LifecycleAdapter) {
            try {
                ((LifecycleAdapter) adapterInstance).onResume();
            } catch (Throwable throwable) {
                Logger2.errorWithThrowable("", throwable);
                throw new RemoteException();
            }
        }
    }

    /**
     * Unlike the lifecycle calls, failures here are logged and swallowed, so the caller never sees
     * an exception from an adapter error.
     */
    @Override
    public final void setImmersiveMode(boolean enabled) throws RemoteException {
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof ImmersiveModeAdapter) {
            try {
                ((ImmersiveModeAdapter) adapterInstance).onImmersiveModeUpdated(enabled);
            } catch (Throwable throwable) {
                // No rethrow: the immersive-mode update is treated as best effort.
                Logger2.errorWithThrowable("", throwable);
            }
        } else {
            // Non-supporting adapters get only a debug message, not the warning and exception used
            // elsewhere.
            Logger2.debugChunked(android.support.v4.media.session.c_2.c(ImmersiveModeAdapter.class.getCanonicalName())
                    .append(MessageBuilder.decode("", "")).append(this.adapter.getClass().getCanonicalName())
                    .toString());
        }
    }

    /**
     * Converts the adapter's own version info through ClientIdentity.fromVersionInfo. Returns null
     * for adapters that are not CustomAdapter.
     */
    @Override
    public final ClientIdentity getVersionInfo2() {
        Object adapterInstance = this.adapter;
        if (!(adapterInstance instanceof CustomAdapter)) {
            return null;
        }
        return ClientIdentity.fromVersionInfo(((CustomAdapter) adapterInstance).getVersionInfo());
    }

    /**
     * Same as getVersionInfo2, but for the SDK version the adapter reports.
     */
    @Override
    public final ClientIdentity getSdkVersionInfo() {
        Object adapterInstance = this.adapter;
        if (!(adapterInstance instanceof CustomAdapter)) {
            return null;
        }
        return ClientIdentity.fromVersionInfo(((CustomAdapter) adapterInstance).getSDKVersionInfo());
    }

    /**
     * The legacy banner adapter supplies its view directly, while a CustomAdapter relies on
     * bannerView having been stored after a load. Any other adapter type causes a warning and
     * RemoteException.
     */
    @Override
    public final ObjectWrapper getBannerView2() throws RemoteException {
        Object adapterInstance = this.adapter;
        // Checked before CustomAdapter, so an object implementing both uses its own getBannerView.
        if (adapterInstance instanceof MediationBannerAdapter) {
            try {
                return new ObjectWrapper2(((MediationBannerAdapter) adapterInstance).getBannerView());
            } catch (Throwable throwable) {
                Logger2.errorWithThrowable("", throwable);
                throw new RemoteException();
            }
        } else if (adapterInstance instanceof CustomAdapter) {
            // The stored view is wrapped without a null check. Before a banner load has stored it,
            // the wrapper holds null.
            return new ObjectWrapper2(this.bannerView);
        } else {
            // The warning lists both accepted interfaces followed by the adapter's actual class.
            StringBuilder message = android.support.v4.media.session.c_2.c(MediationBannerAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
    }

    /**
     * Accepts MediationInterstitialAdapter or CustomAdapter. The legacy path receives a callback
     * handler and an AdRequestOptions object, while the CustomAdapter path receives an
     * InterstitialRequestConfig and a ConnectionCallback2 bound to this instance.
     */
    @Override
    public final void requestInterstitialAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String networkExtra, IMediaController remoteCallback2) throws RemoteException {
        Object adapterInstance = this.adapter;
        // The outer check decides whether the call is supported at all. The inner checks pick the
        // path, and the legacy interface wins when both match.
        if ((adapterInstance instanceof MediationInterstitialAdapter) || (adapterInstance instanceof CustomAdapter)) {
            Logger2.debugChunked(MessageBuilder.decode("", ""));
            Object currentAdapter = this.adapter;
            if (currentAdapter instanceof MediationInterstitialAdapter) {
                try {
                    MediationInterstitialAdapter mediationInterstitialAdapter = (MediationInterstitialAdapter) currentAdapter;
                    List list = adRequestParcel.keywords;
                    // Keywords are copied into a set, which drops duplicates, or left null when
                    // the request carries none.
                    HashSet hashSet = list != null ? new HashSet(list) : null;
                    // A timestamp of -1 marks "no birthday" and becomes a null Date. Any other
                    // value, for example 0, becomes a Date at that epoch millisecond.
                    long birthdayMillis = adRequestParcel.timestamp;
                    extractServerParameter(serverParameters, adRequestParcel);
                    // The last argument is the nested extras Bundle stored under the adapter's
                    // class name. It is null when the request has no extras or no such entry,
                    // unlike getAdapterExtras, which returns an empty Bundle.
                    mediationInterstitialAdapter.requestInterstitialAd((Context) ObjectWrapper2.unwrap(objectWrapper), new RemoteCallbackHandler(remoteCallback2), buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra), new AdRequestOptions(birthdayMillis == -1 ? null : new Date(birthdayMillis), adRequestParcel.tagForChildDirectedTreatment, hashSet, isAdAllowed(adRequestParcel), adRequestParcel.restOfData, adRequestParcel.chatGroup), adRequestParcel.extras != null ? adRequestParcel.extras.getBundle(mediationInterstitialAdapter.getClass().getName()) : null);
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            } else if (currentAdapter instanceof CustomAdapter) {
                // The config gets non-null adapter extras from getAdapterExtras and the server
                // parameter value from extractServerParameter. The ConnectionCallback2 receives
                // this instance along with the remote callback.
                try {
                    ((CustomAdapter) currentAdapter).loadInterstitialAd(new InterstitialRequestConfig((Context) ObjectWrapper2.unwrap(objectWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), this.adUnitId), new ConnectionCallback2(this, remoteCallback2));
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            }
        } else {
            StringBuilder message = android.support.v4.media.session.c_2.c(MediationInterstitialAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
    }

    /**
     * The legacy adapter is shown through showInterstitial2, which does not use the passed
     * context. A CustomAdapter needs interstitialAd to be set and receives the unwrapped context.
     */
    @Override
    public final void showInterstitialAd(ObjectWrapper objectWrapper) throws RemoteException {
        Object adapterInstance = this.adapter;
        if ((adapterInstance instanceof CustomAdapter) || (adapterInstance instanceof MediationInterstitialAdapter)) {
            // Checked first, so an object implementing both interfaces takes the legacy show path.
            if (adapterInstance instanceof MediationInterstitialAdapter) {
                showInterstitial2();
                return;
            }
            Logger2.debugChunked(MessageBuilder.decode("", ""));
            // Showing before the load has produced an interstitialAd ends in the error log and
            // RemoteException below.
            InterstitialAdShower interstitialAdShower = this.interstitialAd;
            if (interstitialAdShower != null) {
                interstitialAdShower.showAd((Context) ObjectWrapper2.unwrap(objectWrapper));
                return;
            }
            Logger2.errorChunked(MessageBuilder.decode("", ""));
            throw new RemoteException();
        }
        StringBuilder message = android.support.v4.media.session.c_2.c(MediationInterstitialAdapter.class.getCanonicalName());
        message.append(MessageBuilder.decode("", ""));
        message.append(CustomAdapter.class.getCanonicalName());
        message.append(MessageBuilder.decode("", ""));
        message.append(this.adapter.getClass().getCanonicalName());
        Logger2.warnChunked(message.toString());
        throw new RemoteException();
    }

    /**
     * Works only for MediationInterstitialAdapter. Adapter failures and other adapter types both
     * end in RemoteException.
     */
    @Override
    public final void showInterstitial2() throws RemoteException {
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof MediationInterstitialAdapter) {
            Logger2.debugChunked(MessageBuilder.decode("", ""));
            try {
                ((MediationInterstitialAdapter) this.adapter).showInterstitial();
            } catch (Throwable throwable) {
                Logger2.errorWithThrowable("", throwable);
                throw new RemoteException();
            }
        } else {
            StringBuilder message = android.support.v4.media.session.c_2.c(MediationInterstitialAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(adapterInstance.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
    }

    /**
     * Throws RemoteException on every call after a warning, whatever the arguments.
     */
    @Override
    public final void requestUnsupported(ObjectWrapper objectWrapper, ParcelableData parcelableData, List list) throws RemoteException {
        Logger2.warnChunked(MessageBuilder.decode("", ""));
        throw new RemoteException();
    }

    /**
     * Supported only for CustomAdapter. The remote size becomes an app.ads2.AdSize marked as
     * interscroller, and the request goes through loadInterscrollerAd with an
     * InterscrollerLoadListener that also holds the adapter.
     */
    @Override
    public final void loadInterscrollerAd(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String serverParameters, String networkExtra, IMediaController remoteCallback2) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            // The listener receives this instance, the remote callback and the adapter itself.
            InterscrollerLoadListener interscrollerLoadListener = new InterscrollerLoadListener(this, remoteCallback2, customAdapter);
            Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
            Bundle buildAdRequestBundle = buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra);
            Bundle adapterExtras = getAdapterExtras(adRequestParcel);
            boolean isAdAllowed = isAdAllowed(adRequestParcel);
            Location location = adRequestParcel.gender;
            int childDirectedTag = adRequestParcel.restOfData;
            int maxAdContentRating = adRequestParcel.visibilityMode;
            String extractServerParameter = extractServerParameter(serverParameters, adRequestParcel);
            int width = adSize.width;
            int height = adSize.height;
            // Built from width and height alone, then flagged. For a 320 by 50 request the spec is
            // 320 x 50 with interscrollerHeight 50.
            app.ads2.AdSize adSizeSpec = new app.ads2.AdSize(width, height);
            // Copying the height into interscrollerHeight keeps the requested height on the spec
            // alongside the interscroller flag.
            adSizeSpec.interscroller = true;
            adSizeSpec.interscrollerHeight = height;
            customAdapter.loadInterscrollerAd(new BannerRequestConfig(context, "", buildAdRequestBundle, adapterExtras, isAdAllowed, location, childDirectedTag, maxAdContentRating, extractServerParameter, adSizeSpec, ""), interscrollerLoadListener);
        } catch (Exception exception) {
            // Only Exception is caught here, so an Error thrown by the adapter propagates instead
            // of becoming RemoteException.
            Logger2.errorWithThrowable("", exception);
            throw new RemoteException();
        }
    }

    /**
     * Converts the remote AdSize once, then dispatches to the legacy requestBannerAd or to
     * CustomAdapter.loadBannerAd with a BannerAdLoadCallback bound to this instance.
     */
    @Override
    public final void loadBannerAd(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String serverParameters, String networkExtra, IMediaController remoteCallback2) throws RemoteException {
        app.ads2.AdSize adSizeSpec;
        ObjectWrapper contextWrapper = objectWrapper;
        Object adapterInstance = this.adapter;
        if ((adapterInstance instanceof MediationBannerAdapter) || (adapterInstance instanceof CustomAdapter)) {
            Logger2.debugChunked(MessageBuilder.decode("", ""));
            // Fluid sizes keep width and height and copy the height into fluidHeight. Fixed sizes
            // also carry the size descriptor, which the fluid branch drops.
            if (adSize.fluid) {
                int width = adSize.width;
                int height = adSize.height;
                app.ads2.AdSize fluidSizeSpec = new app.ads2.AdSize(width, height);
                fluidSizeSpec.fluid = true;
                fluidSizeSpec.fluidHeight = height;
                adSizeSpec = fluidSizeSpec;
            } else {
                adSizeSpec = new app.ads2.AdSize(adSize.width, adSize.height, adSize.sizeDescriptor);
            }
            Object currentAdapter = this.adapter;
            // The legacy banner adapter is preferred when the object implements both interfaces,
            // matching getBannerView2.
            if (currentAdapter instanceof MediationBannerAdapter) {
                try {
                    MediationBannerAdapter mediationBannerAdapter = (MediationBannerAdapter) currentAdapter;
                    List list = adRequestParcel.keywords;
                    HashSet hashSet = list != null ? new HashSet(list) : null;
                    long birthdayMillis = adRequestParcel.timestamp;
                    extractServerParameter(serverParameters, adRequestParcel);
                    // Keyword set, birthday date and per-class extras are built the same way as in
                    // requestInterstitialAd, so a timestamp of -1 again gives a null date.
                    mediationBannerAdapter.requestBannerAd((Context) ObjectWrapper2.unwrap(contextWrapper), new RemoteCallbackHandler(remoteCallback2), buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra), adSizeSpec, new AdRequestOptions(birthdayMillis == -1 ? null : new Date(birthdayMillis), adRequestParcel.tagForChildDirectedTreatment, hashSet, isAdAllowed(adRequestParcel), adRequestParcel.restOfData, adRequestParcel.chatGroup), adRequestParcel.extras != null ? adRequestParcel.extras.getBundle(mediationBannerAdapter.getClass().getName()) : null);
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            } else if (currentAdapter instanceof CustomAdapter) {
                try {
                    CustomAdapter customAdapter = (CustomAdapter) currentAdapter;
                    // The fixed adUnitId is passed here, while the interscroller path passes its
                    // own constant in that position.
                    customAdapter.loadBannerAd(new BannerRequestConfig((Context) ObjectWrapper2.unwrap(contextWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), adSizeSpec, this.adUnitId), new BannerAdLoadCallback(this, remoteCallback2));
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            }
        } else {
            StringBuilder message = android.support.v4.media.session.c_2.c(MediationBannerAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
    }

    /**
     * Never throws. It returns null until interscrollerAd has been set.
     */
    @Override
    public final StatusService getInterscrollerAd() {
        BaseFragment interscrollerHolder = this.interscrollerAd;
        if (interscrollerHolder != null) {
            return new PlayerViewStub(interscrollerHolder);
        }
        return null;
    }

    /**
     * Supported only for CustomAdapter. It builds a RewardedRequestConfig and hands it to
     * loadRewardedInterstitialAd with a RewardedLoadListener bound to this instance.
     */
    @Override
    public final void loadRewardedInterstitialAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, IMediaController remoteCallback2) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this, remoteCallback2);
            // No network extra is forwarded, so for an AdMobAdapter buildAdRequestBundle stores
            // null under that key. Only Exception is caught below, so an Error from the adapter
            // propagates.
            customAdapter.loadRewardedInterstitialAd(new RewardedRequestConfig((Context) ObjectWrapper2.unwrap(objectWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, (String) null), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), ""), rewardedLoadListener);
        } catch (Exception exception) {
            Logger2.errorWithThrowable("", exception);
            throw new RemoteException();
        }
    }

    /**
     * Uses the same rewardedAd field as showRewardedAd but takes its context from the argument
     * rather than from callbackWrapper.
     */
    @Override
    public final void showRewardedInterstitial(ObjectWrapper objectWrapper) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        RewardedAdShower rewardedAdShower = this.rewardedAd;
        if (rewardedAdShower != null) {
            rewardedAdShower.showAd((Context) ObjectWrapper2.unwrap(objectWrapper));
            return;
        }
        Logger2.errorChunked(MessageBuilder.decode("", ""));
        throw new RemoteException();
    }

    /**
     * Returns null on every call.
     */
    @Override
    public final PlayerService getNativeAdMapper() {
        return null;
    }

    /**
     * Legacy native adapters expose their ad through the handle held by nativeAdListener, and
     * CustomAdapter ones through the nativeAd field. Null is returned when neither is available.
     */
    @Override
    public final MonitorService getNativeAd() {
        SessionHandle sessionHandle;
        Object adapterInstance = this.adapter;
        if (adapterInstance instanceof MediationNativeAdapter) {
            RemoteCallbackHandler remoteCallbackHandler = this.nativeAdListener;
            // Null both before loadNativeAd has created the listener and while the listener has no
            // session handle yet.
            if (remoteCallbackHandler == null || (sessionHandle = remoteCallbackHandler.sessionHandle) == null) {
                return null;
            }
            return new MediatedNativeAdWrapper(sessionHandle);
        } else if (!(adapterInstance instanceof CustomAdapter) || (sessionHandle = this.nativeAd) == null) {
            return null;
        } else {
            return new MediatedNativeAdWrapper(sessionHandle);
        }
    }

    /**
     * Accepts MediationNativeAdapter or CustomAdapter. The legacy path also receives the caller's
     * resultListener and list inside NativeRequestOptions.
     */
    @Override
    public final void loadNativeAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String networkExtra, IMediaController remoteCallback2, AdRequestInfo resultListener, List list) throws RemoteException {
        Object adapterInstance = this.adapter;
        if ((adapterInstance instanceof MediationNativeAdapter) || (adapterInstance instanceof CustomAdapter)) {
            Logger2.debugChunked(MessageBuilder.decode("", ""));
            Object currentAdapter = this.adapter;
            if (currentAdapter instanceof MediationNativeAdapter) {
                try {
                    MediationNativeAdapter mediationNativeAdapter = (MediationNativeAdapter) currentAdapter;
                    List list2 = adRequestParcel.keywords;
                    HashSet hashSet = null;
                    if (list2 != null) {
                        hashSet = new HashSet(list2);
                    }
                    long birthdayMillis = adRequestParcel.timestamp;
                    extractServerParameter(serverParameters, adRequestParcel);
                    // Same keyword and birthday handling as the other legacy loads, with the extra
                    // native-only arguments added.
                    NativeRequestOptions nativeRequestOptions = new NativeRequestOptions(birthdayMillis == -1 ? null : new Date(birthdayMillis), adRequestParcel.tagForChildDirectedTreatment, hashSet, isAdAllowed(adRequestParcel), adRequestParcel.restOfData, resultListener, list, adRequestParcel.chatGroup);
                    Bundle bundle = adRequestParcel.extras != null ? adRequestParcel.extras.getBundle(mediationNativeAdapter.getClass().getName()) : null;
                    // Stored on the field before requestNativeAd runs, so getNativeAd can reach
                    // the handler however the adapter later reports its result.
                    this.nativeAdListener = new RemoteCallbackHandler(remoteCallback2);
                    Bundle buildAdRequestBundle = buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra);
                    mediationNativeAdapter.requestNativeAd((Context) ObjectWrapper2.unwrap(objectWrapper), this.nativeAdListener, buildAdRequestBundle, nativeRequestOptions, bundle);
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            } else if (currentAdapter instanceof CustomAdapter) {
                // The CustomAdapter path ignores the native options and the list and uses a
                // NativeAdLoadListener bound to this instance.
                try {
                    ((CustomAdapter) currentAdapter).loadNativeAd(new NativeRequestConfig((Context) ObjectWrapper2.unwrap(objectWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, networkExtra), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), this.adUnitId), new NativeAdLoadListener(this, remoteCallback2));
                } catch (Throwable throwable) {
                    Logger2.errorWithThrowable("", throwable);
                    throw new RemoteException();
                }
            }
        } else {
            StringBuilder message = android.support.v4.media.session.c_2.c(MediationNativeAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
    }

    /**
     * Returns null on every call.
     */
    @Override
    public final RendererService getBannerAdMapper() {
        return null;
    }

    /**
     * Supported only for CustomAdapter. It stores the context wrapper and callback that the
     * rewarded paths reuse, then reports the wrapped adapter to the callback.
     */
    @Override
    public final void initializeWithCallback(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, ParcelableData parcelableData, String serverParameters) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        // Stored before the callback is notified, so isInitialized turns true even if
        // onAdapterAttached throws.
        this.callbackWrapper = objectWrapper;
        this.adCallback = parcelableData;
        // parcelableData is dereferenced here, so it must be non-null.
        parcelableData.onAdapterAttached(new ObjectWrapper2(this.adapter));
    }

    /**
     * Needs appOpenAd from an earlier load. Without it the call logs an error and throws
     * RemoteException.
     */
    @Override
    public final void showAppOpenAd(ObjectWrapper objectWrapper) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        AppOpenAdShower appOpenAdShower = this.appOpenAd;
        if (appOpenAdShower != null) {
            // the context is unwrapped but the ad is shown without it
            Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
            appOpenAdShower.show();
            return;
        }
        Logger2.errorChunked(MessageBuilder.decode("", ""));
        throw new RemoteException();
    }

    /**
     * Supported only for CustomAdapter. It sends an AppOpenRequestConfig without a network extra
     * and uses a MessageCallback bound to this instance.
     */
    @Override
    public final void loadAppOpenAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, IMediaController remoteCallback2) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            MessageCallback messageCallback = new MessageCallback(this, remoteCallback2);
            // Only Exception is caught, as in the other CustomAdapter-only loads, so an Error from
            // the adapter propagates.
            customAdapter.loadAppOpenAd(new AppOpenRequestConfig((Context) ObjectWrapper2.unwrap(objectWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, (String) null), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), ""), messageCallback);
        } catch (Exception exception) {
            Logger2.errorWithThrowable("", exception);
            throw new RemoteException();
        }
    }

    /**
     * Loads a rewarded ad using the context wrapper and callback saved by initializeWithCallback
     * rather than values passed in, wrapping that callback in a RewardedLegacyListener together
     * with the adapter.
     */
    public final void loadRewardedAdInternal(AdRequestParcel adRequestParcel, String serverParameters) throws RemoteException {
        Object adapterInstance = this.adapter;
        if (!(adapterInstance instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(adapterInstance.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        // Calls the public loadRewardedAd, so the same type check, config construction and
        // exception handling apply.
        loadRewardedAd(this.callbackWrapper, adRequestParcel, serverParameters, new RewardedLegacyListener((CustomAdapter) adapterInstance, this.adCallback));
    }

    /**
     * Only delegates, so it inherits the ordering need on initializeWithCallback.
     */
    @Override
    public final void loadRewardedAdFromRequest(AdRequestParcel adRequestParcel, String serverParameters) throws RemoteException {
        loadRewardedAdInternal(adRequestParcel, serverParameters);
    }

    /**
     * Supported only for CustomAdapter. It builds a RewardedRequestConfig and passes it to
     * loadRewardedAd with a RewardedLoadListener bound to this instance.
     */
    @Override
    public final void loadRewardedAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, IMediaController remoteCallback2) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        Logger2.debugChunked(MessageBuilder.decode("", ""));
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this, remoteCallback2);
            // Same config shape as the rewarded interstitial load, also without a network extra.
            customAdapter.loadRewardedAd(new RewardedRequestConfig((Context) ObjectWrapper2.unwrap(objectWrapper), "", buildAdRequestBundle(serverParameters, adRequestParcel, (String) null), getAdapterExtras(adRequestParcel), isAdAllowed(adRequestParcel), adRequestParcel.gender, adRequestParcel.restOfData, adRequestParcel.visibilityMode, extractServerParameter(serverParameters, adRequestParcel), ""), rewardedLoadListener);
        } catch (Exception exception) {
            Logger2.errorWithThrowable("", exception);
            throw new RemoteException();
        }
    }

    /**
     * Takes no context argument and unwraps callbackWrapper instead, so it relies on
     * initializeWithCallback having run as well as on rewardedAd being loaded.
     */
    @Override
    public final void showRewardedAd() throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            StringBuilder message = android.support.v4.media.session.c_2.c(CustomAdapter.class.getCanonicalName());
            message.append(MessageBuilder.decode("", ""));
            message.append(this.adapter.getClass().getCanonicalName());
            Logger2.warnChunked(message.toString());
            throw new RemoteException();
        }
        RewardedAdShower rewardedAdShower = this.rewardedAd;
        if (rewardedAdShower == null) {
            Logger2.errorChunked(MessageBuilder.decode("", ""));
            throw new RemoteException();
        }
        // The context comes from the wrapper saved at initialization, not from the caller.
        rewardedAdShower.showAd((Context) ObjectWrapper2.unwrap(this.callbackWrapper));
    }

    /**
     * Looks up the nested Bundle keyed by the wrapped adapter's fully qualified class name.
     * Callers therefore always get a Bundle, never null.
     */
    public final Bundle getAdapterExtras(AdRequestParcel adRequestParcel) {
        Bundle bundle = adRequestParcel.extras;
        if (bundle != null) {
            // Keyed by getName, the binary class name, as are the legacy paths' per-class lookups.
            Bundle adapterBundle = bundle.getBundle(this.adapter.getClass().getName());
            if (adapterBundle != null) {
                return adapterBundle;
            }
        }
        // A fresh empty Bundle is returned when the request has no extras or no entry for this
        // adapter.
        return new Bundle();
    }

    /**
     * Converts the server-parameter JSON object into a flat Bundle of strings, adds extra entries
     * for AdMobAdapter and removes one key. Any failure, including invalid JSON, is logged and
     * rethrown as RemoteException.
     */
    public final Bundle buildAdRequestBundle(String serverParameters, AdRequestParcel adRequestParcel, String networkExtra) throws RemoteException {
        Logger2.debugChunked(MessageBuilder.decode("", "") + serverParameters);
        try {
            Bundle bundle = new Bundle();
            // A null serverParameters yields an empty Bundle rather than an error.
            if (serverParameters != null) {
                JSONObject jSONObject = new JSONObject(serverParameters);
                bundle = new Bundle();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Values are read with getString, so a non-string JSON value such as 5 is
                    // stored as the text "5". A JSON null value makes getString throw, which ends
                    // in RemoteException.
                    bundle.putString(next, jSONObject.getString(next));
                }
            }
            // Only the AdMobAdapter gets the network extra and the request's restOfData value.
            if (this.adapter instanceof AdMobAdapter) {
                bundle.putString(MessageBuilder.decode("", ""), networkExtra);
                // With a null request the int entry is skipped while the string entry is still
                // written.
                if (adRequestParcel != null) {
                    bundle.putInt(MessageBuilder.decode("", ""), adRequestParcel.restOfData);
                }
            }
            // Runs after all entries are copied, so this key never reaches the adapter even when
            // the JSON or the additions above set it.
            bundle.remove(MessageBuilder.decode("", ""));
            return bundle;
        } catch (Throwable throwable) {
            // The catch covers Throwable, so JSON errors and runtime failures alike become
            // RemoteException.
            Logger2.errorWithThrowable("", throwable);
            throw new RemoteException();
        }
    }

    /**
     * Supported only for CustomAdapter, and throws without logging otherwise. Each tagged
     * configuration in the list is mapped to an AdFormat, and the resulting configurations go to
     * the adapter's initialize with an InitializationListener bound to this instance.
     */
    @Override
    public final void initialize2(ObjectWrapper objectWrapper, EventData2 eventData2, List list) throws RemoteException {
        // Unlike the other CustomAdapter-only methods, this one throws without writing a warning
        // first.
        if (!(this.adapter instanceof CustomAdapter)) {
            throw new RemoteException();
        }
        // The listener gets this instance and eventData2, so initialization results reach the
        // caller through eventData2.
        InitializationListener initializationListener = new InitializationListener(this, eventData2, 1);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NamedBundleParcelable namedBundleParcelable = (NamedBundleParcelable) it.next();
            String tag = namedBundleParcelable.tag;
            AdFormat adFormat = null;
            // maps each configuration tag to an ad format
            int formatIndex = -1;
            // Switching on the tag's hashCode narrows the match, and the equals check confirms it,
            // so a tag that merely shares a hash keeps formatIndex at -1.
            switch (tag.hashCode()) {
                case -1396342996:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 0;
                        break;
                    }
                    break;
                case -1052618729:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 4;
                        break;
                    }
                    break;
                case -239580146:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 2;
                        break;
                    }
                    break;
                case 604727084:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 1;
                        break;
                    }
                    break;
                case 1167692200:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 5;
                        break;
                    }
                    break;
                case 1911491517:
                    if (tag.equals(MessageBuilder.decode("", ""))) {
                        formatIndex = 3;
                        break;
                    }
                    break;
            }
            // The six indexes map one-to-one to BANNER, INTERSTITIAL, REWARDED,
            // REWARDED_INTERSTITIAL, NATIVE and APP_OPEN_AD.
            if (formatIndex == 0) {
                adFormat = AdFormat.BANNER;
            } else if (formatIndex == 1) {
                adFormat = AdFormat.INTERSTITIAL;
            } else if (formatIndex == 2) {
                adFormat = AdFormat.REWARDED;
            } else if (formatIndex == 3) {
                adFormat = AdFormat.REWARDED_INTERSTITIAL;
            } else if (formatIndex == 4) {
                adFormat = AdFormat.NATIVE;
            } else if (formatIndex == 5) {
                adFormat = AdFormat.APP_OPEN_AD;
            }
            // Entries with an unrecognised tag are dropped, so the adapter can receive fewer
            // configurations than the list held, or none at all.
            if (adFormat != null) {
                arrayList.add(new AdapterConfiguration(adFormat, namedBundleParcelable.extras));
            }
        }
        ((CustomAdapter) this.adapter).initialize((Context) ObjectWrapper2.unwrap(objectWrapper), initializationListener, arrayList);
    }

    /**
     * Returns false on every call, whatever has been initialized.
     */
    @Override
    public final boolean isAdapterInitialized() {
        return false;
    }
}
