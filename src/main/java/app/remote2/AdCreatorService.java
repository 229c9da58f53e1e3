/*
 * Declares a binder interface whose methods each take one or more wrapped objects and return a
 * remote object for one kind of ad or helper, such as banner, interstitial, rewarded, native
 * loader, overlay or app-open. Callers pass wrapped objects and, on most methods, a
 * RemoteAppService and an int. They get back a proxy to use for later calls. Every method can fail
 * with RemoteException when the binder call does.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import app.core2.AdLoader;
import app.core2.ContentInfoProvider;
import app.core2.NativeViewDelegate;
import app.core2.RemoteAppService;
import app.core2.RemoteRequestService;
import app.core2.ServiceCallback3;
import app.wrapper.ObjectWrapper;

public interface AdCreatorService extends IInterface {
    NativeViewDelegate createAppOpenAd(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException;

    RemoteRequestService createAdOverlay(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int i10) throws RemoteException;

    ViewMapListener createAdLoader(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int i10) throws RemoteException;

    ServiceCallback3 createAdapterCreator(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int i10) throws RemoteException;

    /**
     * createBannerAd, createBannerAdAsync, createInterstitialAd and createNativeAdLoader all
     * return IAdManager and take an AdSize and a String; only createBannerAd omits the
     * RemoteAppService.
     */
    IAdManager createBannerAd(ObjectWrapper objectWrapper, AdSize adSize, String str, int i10) throws RemoteException;

    IAdManager createBannerAdAsync(ObjectWrapper objectWrapper, AdSize adSize, String str, RemoteAppService remoteAppService, int i10) throws RemoteException;

    ContentInfoProvider createMobileAds(ObjectWrapper objectWrapper) throws RemoteException;

    IAdManager createInterstitialAd(ObjectWrapper objectWrapper, AdSize adSize, String str, RemoteAppService remoteAppService, int i10) throws RemoteException;

    IAdManager createNativeAdLoader(ObjectWrapper objectWrapper, AdSize adSize, String str, RemoteAppService remoteAppService, int i10) throws RemoteException;

    RemoteAdManager createRewardedAd(ObjectWrapper objectWrapper, String str, RemoteAppService remoteAppService) throws RemoteException;

    AdLoader createSearchAd(ObjectWrapper objectWrapper, String str, RemoteAppService remoteAppService, int i10) throws RemoteException;
}
