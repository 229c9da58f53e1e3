/*
 * Declares the binder calls that drive a remote mediation adapter: one load method per ad format,
 * initialization, the app id, and queries for readiness, initialization, pause state, ad info,
 * config and video controller. Because it extends IInterface, implementations also supply
 * asBinder.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.wrapper.ObjectWrapper;

/** The remote mediation adapter's binder interface that AdServiceProxy3 speaks to: loads each ad format and reports its state. */
public interface AdServiceRemote extends IInterface {
    /**
     * isReady, isInitialized and isPaused each take an ObjectWrapper and answer a boolean across
     * the binder.
     */
    boolean isReady(ObjectWrapper wrapper) throws RemoteException;

    ClientIdentity getAdInfo() throws RemoteException;

    /**
     * Every load method starts with the same ad unit id, ad type, request parcel and wrapper, and
     * every one takes an IMediaController. They differ in the callback type, and loadNativeAd also
     * takes an AdRequestInfo.
     */
    void loadNativeAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, ServiceCallback2 serviceCallback2, IMediaController mediaController, AdRequestInfo adRequestInfo) throws RemoteException;

    ClientIdentity getAdConfig() throws RemoteException;

    void loadBannerAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, ServiceCallback2 serviceCallback2, IMediaController mediaController) throws RemoteException;

    /**
     * Interstitial and rewarded-interstitial loads take an IRemoteListener and a trailing AdSize,
     * unlike banner loads, which take a ServiceCallback2 and no size.
     */
    void loadInterstitialAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, IRemoteListener remoteListener, IMediaController mediaController, AdSize adSize) throws RemoteException;

    /**
     * initialize is the only call that carries two Bundles and a RemoteCallback5.
     */
    void initialize(ObjectWrapper wrapper, String appId, Bundle extras, Bundle optionalBundle, AdSize adSize, RemoteCallback5 remoteCallback5) throws RemoteException;

    void loadRewardedAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardedCallback rewardedCallback, IMediaController mediaController) throws RemoteException;

    boolean isInitialized(ObjectWrapper wrapper) throws RemoteException;

    AdListenerDelegate getVideoController() throws RemoteException;

    void loadAppOpenAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, FullScreenCallback fullScreenCallback, IMediaController mediaController) throws RemoteException;

    void loadAdUnit(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RemoteListener remoteListener, IMediaController mediaController) throws RemoteException;

    boolean isPaused(ObjectWrapper wrapper) throws RemoteException;

    void setAppId(String appId) throws RemoteException;

    void loadSplashAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, FullScreenCallback fullScreenCallback, IMediaController mediaController) throws RemoteException;

    void loadRewardedInterstitialAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, IRemoteListener remoteListener, IMediaController mediaController, AdSize adSize) throws RemoteException;
}
