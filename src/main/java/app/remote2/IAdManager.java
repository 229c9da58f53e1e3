/*
 * Declares the operations on an ad manager reached through a binder. These cover reading its
 * metadata, unit id, size, listeners and mediation details; setting callbacks and options; loading
 * requests; and controlling its life through calls such as pause, resume, show and destroy. Every
 * method declares RemoteException, so callers must handle failed binder calls. Three methods have
 * default bodies, so an implementation need not supply them.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.CallbackApi;
import app.core2.NativeAdOptionsParcel;
import app.core2.RemoteCallbackListener;
import app.wrapper.ObjectWrapper;

public interface IAdManager extends IInterface {
    Bundle getAdMetadata() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    /**
     * AdListener here resolves to this package's type, not app.ads2.AdListener, because no import
     * names it; setFullScreenListener takes the same type.
     */
    AdListener getAdListener() throws RemoteException;

    AdSize getAdSize() throws RemoteException;

    EventSender getVideoController() throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    /**
     * Returns InfoInterface, the type that toLoadAdError builds from an error's binder and that
     * setAppEventListener takes.
     */
    InfoInterface getAppEventListener() throws RemoteException;

    AdListenerDelegate getResponseInfo() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getMediationType() throws RemoteException;

    void setManualImpressions(boolean enabled) throws RemoteException;

    void setAdRequestCallback(PaidEventParcel paidEventParcel) throws RemoteException;

    void setAdCallback(InterstitialProxy interstitialProxy) throws RemoteException;

    void setAdSizeCallback(AdSize adSize) throws RemoteException;

    void setVideoControllerListener(ActionCallback actionCallback) throws RemoteException;

    void setAdErrorListener(IntResultParcel intResultParcel) throws RemoteException;

    void setAdListenerStub(CancelCallback cancelCallback) throws RemoteException;

    /**
     * Takes the ConsentParams that AdOptionsCreator rebuilds from a parcel, which holds three
     * flags.
     */
    void setAdOptions(ConsentParams adOptionsParcel) throws RemoteException;

    boolean loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException;

    boolean isReady() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    boolean isPreloaded() throws RemoteException;
    void setVideoControllerCallback(EventSender eventSender) throws RemoteException;
    void setPublisherAdCallback(RemoteCallbackListener callbackListener) throws RemoteException;
    void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel) throws RemoteException;
    void start() throws RemoteException;
    void stop() throws RemoteException;
    void recordImpression() throws RemoteException;
    void setFullScreenListener(AdListener listener) throws RemoteException;
    void refresh() throws RemoteException;
    void destroy() throws RemoteException;
    void show() throws RemoteException;
    void cancel() throws RemoteException;
    void reload() throws RemoteException;
    void prepare() throws RemoteException;
    void setCustomEventListener(CallbackApi callback) throws RemoteException;
    /**
     * Returns the same ObjectWrapper type that setContextWrapper takes and that AdLoaderProxy
     * writes for its context.
     */
    ObjectWrapper getObjectWrapper() throws RemoteException;
    /**
     * Takes the same AdRequestParcel as loadAdRequest, but hands over a callback instead of
     * returning a result.
     */
    void pingAd(AdRequestParcel adRequestParcel, CallbackInterface callback) throws RemoteException;
    void setContextWrapper(ObjectWrapper objectWrapper) throws RemoteException;

    /** The ad options in force; none by default. */
    default ConsentParams getAdOptions() throws RemoteException {
        return null;
    }

    /** Stops a load in progress; nothing to stop by default. */
    default void stopLoading() throws RemoteException {
    }

    /** Sets the listener of the ad's app events; ignored by default. */
    default void setAppEventListener(InfoInterface listener) throws RemoteException {
    }
}
