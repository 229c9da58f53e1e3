/*
 * Declares the calls an adapter answers over its binder, and each can throw RemoteException
 * because it may cross processes. Most load calls share one shape: a wrapped context, the
 * AdRequestParcel, server parameter strings and an IMediaController listener, with banner and
 * interscroller loads adding an AdSize. The getters hand back further binder-side objects for the
 * caller to query, such as the RendererService proxy for the banner mapper.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.wrapper.ObjectWrapper;

/** A mediation adapter as the ad SDK calls it over its binder (AdMobMediationAdapter answers these calls). */
public interface RemoteTarget extends IInterface {
    boolean isInitialized() throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void onContextChanged2(ObjectWrapper context) throws RemoteException;

    AdListenerDelegate getVideoController2() throws RemoteException;

    /**
     * Unlike the other load calls, this one takes a ParcelableData callback instead of an
     * IMediaController.
     */
    void initializeWithCallback(ObjectWrapper context, AdRequestParcel request, ParcelableData callback, String serverParameters) throws RemoteException;

    void loadRewardedAdFromRequest(AdRequestParcel request, String serverParameters) throws RemoteException;

    /**
     * Interstitial, native, banner and interscroller loads take a second string, networkExtra,
     * after the server parameters.
     */
    void requestInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, String networkExtra, IMediaController listener) throws RemoteException;

    void showInterstitialAd(ObjectWrapper context) throws RemoteException;

    void showInterstitial2() throws RemoteException;

    void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, IMediaController listener) throws RemoteException;

    void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, IMediaController listener) throws RemoteException;

    /**
     * Native loads also carry their options as an AdRequestInfo and a raw list of formats.
     */
    void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, String networkExtra, IMediaController listener, AdRequestInfo nativeOptions, List formats) throws RemoteException;

    RendererService getBannerAdMapper() throws RemoteException;

    PlayerService getNativeAdMapper() throws RemoteException;

    MonitorService getNativeAd() throws RemoteException;

    /**
     * Takes an EventData2 listener and a raw list of adapters alongside the wrapped context.
     */
    void initialize2(ObjectWrapper context, EventData2 listener, List adapters) throws RemoteException;

    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    ClientIdentity getVersionInfo2() throws RemoteException;

    ClientIdentity getSdkVersionInfo() throws RemoteException;

    ObjectWrapper getBannerView2() throws RemoteException;

    /**
     * Takes a list of ad unit ids with the ParcelableData callback.
     */
    void requestUnsupported(ObjectWrapper context, ParcelableData callback, List adUnitIds) throws RemoteException;

    void loadInterscrollerAd(ObjectWrapper context, AdSize adSize, AdRequestParcel request, String serverParameters, String networkExtra, IMediaController listener) throws RemoteException;

    void loadBannerAd(ObjectWrapper context, AdSize adSize, AdRequestParcel request, String serverParameters, String networkExtra, IMediaController listener) throws RemoteException;

    StatusService getInterscrollerAd() throws RemoteException;

    void showRewardedInterstitial(ObjectWrapper context) throws RemoteException;

    void showAppOpenAd(ObjectWrapper context) throws RemoteException;

    void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, IMediaController listener) throws RemoteException;

    /**
     * Of the show calls, only showInterstitial2 and this one take no wrapped context.
     */
    void showRewardedAd() throws RemoteException;

    boolean isAdapterInitialized() throws RemoteException;
}
