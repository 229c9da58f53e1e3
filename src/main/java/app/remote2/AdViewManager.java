/*
 * Links a host ViewGroup to a remote IAdManager. Callers first set ad sizes and an ad unit id,
 * each only once, plus optional listeners. The first loadAd creates the manager through
 * BannerLoader or AppOpenLoader, pushes all stored settings to it and attaches its view. Every
 * loadAd then sends a request built by AdRequestBuilder. Setters called after creation forward
 * their change at once, lifecycle calls forward only when the manager exists, and RemoteExceptions
 * are logged rather than thrown.
 */
package app.remote2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdListener;
import app.ads2.EventCallback;
import app.ads2.SynchronizedListenerHolder;
import app.ads2.VideoOptions;
import app.core2.AppEventSender;
import app.core2.ClientRegistry;
import app.core2.ConfigKeys;
import app.core2.DensityUtil;
import app.core2.FeatureFlags;
import app.core2.Logger2;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import app.events2.AppEventHandler;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Manages an ad view that a remote ad service creates inside a container.
 */
public final class AdViewManager {
    /** The {@link ViewGroup} that hosts the ad view. */
    @NotOnlyInitialized public final ViewGroup container;
    /**
     * Turns the caller's RequestConfig into the request that each loadAd sends.
     */
    public final AdRequestBuilder adRequestHelper;

    public AdListener adRequestOptions;

    /**
     * Must be non-null before the first loadAd. getAdSize falls back to its first element when the
     * remote size is unavailable.
     */
    public app.ads2.AdSize[] adSizes;
    /**
     * Required for the first loadAd. getAdUnitId can also fill this from the remote manager while
     * it is still null.
     */
    public String adUnitId;

    public AppEventHandler appEventHandler;

    /**
     * Stays null until the first loadAd creates it. Every other method checks for null before
     * calling into it.
     */
    public IAdManager remoteAdService;

    /**
     * Handed only to AppOpenLoader when the manager is created.
     */
    public final ClientRegistry clientRegistry;
    public final SynchronizedListenerHolder videoController;

    /**
     * Wrapped in an AdListenerForwarder and always installed as the manager's full-screen listener
     * at creation.
     */
    public final ForwardingAdListener listenerAdapter;

    /**
     * These listeners are stored here so loadAd can apply them to a manager that is created after
     * they were set.
     */
    public AdClickListener adListener;
    public VideoOptions adMetadataListener;
    public EventCallback adOptions;

    /**
     * A value of 1 makes buildAdRequest mark the size as outOfBand. The constructor sets 0.
     */
    public int mode;
    /**
     * Passed to setImmersiveMode only when the manager is created, not on later changes.
     */
    public boolean manualImpressionsEnabled;

    public AdViewManager(final ViewGroup container) {
        final AdRequestBuilder adRequestHelper = AdRequestBuilder.instance;
        clientRegistry = new ClientRegistry();
        videoController = new SynchronizedListenerHolder();
        listenerAdapter = new ForwardingAdListener(this);
        this.container = container;
        this.adRequestHelper = adRequestHelper;
        remoteAdService = null;
        new AtomicBoolean(false);
        mode = 0;
    }

    /**
     * Any SMART_BANNER entry short-circuits to an inline size, ignoring mode and all other sizes.
     * For example, {BANNER, SMART_BANNER} gives createInline(). Otherwise every size is wrapped
     * together and outOfBand is true only for mode 1.
     */
    public static AdSize buildAdRequest(
            final Context context, app.ads2.AdSize[] sizes, int mode) {
        for (final app.ads2.AdSize size : sizes) {
            if (size.equals(app.ads2.AdSize.SMART_BANNER)) {
                return AdSize.createInline();
            }
        }
        final boolean isOpenAppAd = mode == 1;
        final AdSize adSize = new AdSize(context, sizes);
        adSize.outOfBand = isOpenAppAd;
        return adSize;
    }

    /**
     * Prefers the manager's live size, converted to the public AdSize type. A missing manager, a
     * null size or a RemoteException falls through to the first configured size, or null if no
     * sizes were set.
     */
    public final app.ads2.AdSize getAdSize() {
        try {
            if (remoteAdService != null) {
                final AdSize adSize = remoteAdService.getAdSize();
                if (adSize != null) {
                    return new app.ads2.AdSize(adSize.width, adSize.height, adSize.sizeDescriptor);
                }
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }

        if (adSizes != null) {
            return adSizes[0];
        }
        return null;
    }

    /**
     * Returns null when there is no manager or the remote call fails.
     */
    public final AdListenerDelegate getResponseInfo() {
        if (remoteAdService != null) {
            try {
                return remoteAdService.getResponseInfo();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(ic.a_2.a("", ""), e);
            }
        }
        return null;
    }

    public final String getAdUnitId() {
        // The remote lookup runs only while adUnitId is null, so a value from setAdUnitId is never
        // replaced. Once a value is fetched, setAdUnitId will throw.
        if (adUnitId == null && remoteAdService != null) {
            try {
                adUnitId = remoteAdService.getMediationAdapterClassName();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(ic.a_2.a("", ""), e);
            }
        }
        return adUnitId;
    }

    /**
     * Forwards to the manager's stop(); before the first load this does nothing.
     */
    public final void pause() {
        try {
            if (remoteAdService != null) {
                remoteAdService.stop();
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Creates the manager lazily on the first call; later calls skip straight to sending a new
     * request.
     */
    public final void loadAd(final RequestConfig RequestConfig) {
        try {
            if (remoteAdService == null) {
                if (adSizes == null || adUnitId == null) {
                    // Sizes and unit id are both required before creation; this exception is not
                    // caught by the RemoteException handler.
                    throw new IllegalStateException(ic.a_2.a("", ""));
                }
                final Context context = container.getContext();
                final AdSize adSize = buildAdRequest(context, adSizes, mode);
                // Comparing the computed size descriptor with a fixed string chooses the loader;
                // only AppOpenLoader receives the client registry.
                if (ic.a_2.a("", "").equals(adSize.sizeDescriptor)) {
                    remoteAdService = (IAdManager) new BannerLoader(SessionHolder.INSTANCE.manager,
                            context, adSize, adUnitId).createAdInstance(context, false);
                } else {
                    remoteAdService = (IAdManager) new AppOpenLoader(SessionHolder.INSTANCE.manager,
                            context, adSize, adUnitId, clientRegistry).createAdInstance(context, false);
                }
                // The full-screen listener and the request callback are always installed, the
                // latter even when adOptions is null. The other stored listeners are installed
                // only if set.
                remoteAdService.setFullScreenListener(new StubCallbackListener.AdListenerForwarder(listenerAdapter));
                if (adListener != null) {
                    remoteAdService.setAdListenerStub(new AdClickStub(adListener));
                }
                if (appEventHandler != null) {
                    remoteAdService.setVideoControllerCallback(new AppEventSender(appEventHandler));
                }
                if (adMetadataListener != null) {
                    remoteAdService.setAdOptions(new ConsentParams(adMetadataListener));
                }
                remoteAdService.setAdRequestCallback(new CallbackWrapper(adOptions));
                remoteAdService.setImmersiveMode(manualImpressionsEnabled);
                if (remoteAdService != null) {
                    try {
                        // Attaching the remote view has its own try block, so a failure here is
                        // logged and the request at the end is still sent.
                        final ObjectWrapper objectWrapper = remoteAdService.getObjectWrapper();
                        if (objectWrapper != null) {
                            // When both flags are true, attaching is posted to the main handler as
                            // a DeferredAdTask; otherwise the unwrapped view is added to the
                            // container synchronously.
                            if ((Boolean) FeatureFlags.retryFlag.resolve()
                                    && (Boolean) AdSdk.instance.flags.get(
                                    ConfigKeys.AD_VIEW_CONFIG)) {
                                DensityUtil.mainHandler.post(
                                        new DeferredAdTask(this, objectWrapper, 0));
                            } else {
                                container.addView((View) ObjectWrapper2.unwrap(objectWrapper));
                            }
                        }
                    } catch (RemoteException e) {
                        Logger2.warnWithCaller(ic.a_2.a("", ""), e);
                    }
                }
            }
            final IAdManager remoteAdService = Objects.requireNonNull(this.remoteAdService);
            // Reads the field again because the local name shadows it and the manager may have
            // just been created above.
            remoteAdService.loadAdRequest(
                    adRequestHelper.buildAdRequest(container.getContext(), RequestConfig));
        } catch (RemoteException e) {
            // A RemoteException from any creation-time setter skips the remaining setup and the
            // request.
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Forwards to the manager's start() only if the manager exists.
     */
    public final void resume() {
        try {
            if (remoteAdService != null) {
                remoteAdService.start();
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Forwards to the manager's pause(); the manager reference is kept afterwards.
     */
    public final void destroy() {
        try {
            if (remoteAdService != null) {
                remoteAdService.pause();
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Stores the listener for a later creation. Passing null also clears the stub on an existing
     * manager.
     */
    public final void setAdListener(final AdClickListener adListener) {
        try {
            this.adListener = adListener;
            if (remoteAdService != null) {
                remoteAdService.setAdListenerStub(
                    adListener != null ? new AdClickStub(adListener) : null);
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Sizes may be set only once through this method; applyAdSizes replaces them without that
     * check.
     */
    public final void setAdSizes(app.ads2.AdSize... adSizes) {
        if (this.adSizes != null) {
            throw new IllegalStateException(ic.a_2.a("", ""));
        }
        applyAdSizes(adSizes);
    }

    /**
     * Stores the sizes and recomputes the size for an existing manager. It always calls
     * requestLayout so the container remeasures, even if the remote call fails.
     */
    public final void applyAdSizes(app.ads2.AdSize... adSizes) {
        this.adSizes = adSizes;
        try {
            if (remoteAdService != null) {
                remoteAdService.setAdSizeCallback(buildAdRequest(container.getContext(), this.adSizes, mode));
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
        container.requestLayout();
    }

    /**
     * Stores the handler for later creation. A null handler clears the manager's callback.
     */
    public final void setAppEventHandler(final AppEventHandler handler) {
        try {
            appEventHandler = handler;
            if (remoteAdService != null) {
                remoteAdService.setVideoControllerCallback(
                        handler != null ? new AppEventSender(handler) : null);
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Throws if an id is already present, including one that getAdUnitId fetched from the manager.
     */
    public final void setAdUnitId(final String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException(ic.a_2.a("", ""));
        }
        this.adUnitId = adUnitId;
    }
}
