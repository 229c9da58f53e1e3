// Stands in for the ads module's creator service (the class Play services' ads dynamite module serves behind
// ClientApiStub): that module is not carried here, so each creator answers absent (no ad object is made) and the
// runtime's own codes go through AdsRuntime.getInstance's stand-in component.
package com.google.android.gms.ads.internal;

import app.core2.AdLoader;
import app.core2.ContentInfoProvider;
import app.core2.NativeViewDelegate;
import app.core2.RemoteAppService;
import app.core2.RemoteRequestService;
import app.core2.ServiceCallback3;
import app.remote2.AdSize;
import app.remote2.ClientApiStub;
import app.remote2.IAdManager;
import app.remote2.RemoteAdManager;
import app.remote2.ViewMapListener;
import app.wrapper.ObjectWrapper;

/**
 * Every creator here returns null, so callers get no ad manager, loader, overlay or adapter
 * creator, unlike the ads SDK's ClientApi, which builds and returns the object asked for.
 */
public final class ClientApi extends ClientApiStub {
    @Override
    public NativeViewDelegate createAppOpenAd(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) {
        return null;
    }

    @Override
    public RemoteRequestService createAdOverlay(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public ViewMapListener createAdLoader(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public ServiceCallback3 createAdapterCreator(ObjectWrapper objectWrapper, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public IAdManager createBannerAd(ObjectWrapper objectWrapper, AdSize adSize, String adUnitId, int version) {
        return null;
    }

    @Override
    public IAdManager createBannerAdAsync(ObjectWrapper objectWrapper, AdSize adSize, String adUnitId, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public ContentInfoProvider createMobileAds(ObjectWrapper objectWrapper) {
        return null;
    }

    @Override
    public IAdManager createInterstitialAd(ObjectWrapper objectWrapper, AdSize adSize, String adUnitId, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public IAdManager createNativeAdLoader(ObjectWrapper objectWrapper, AdSize adSize, String adUnitId, RemoteAppService remoteAppService, int version) {
        return null;
    }

    @Override
    public RemoteAdManager createRewardedAd(ObjectWrapper objectWrapper, String adUnitId, RemoteAppService remoteAppService) {
        return null;
    }

    @Override
    public AdLoader createSearchAd(ObjectWrapper objectWrapper, String adUnitId, RemoteAppService remoteAppService, int version) {
        return null;
    }
}
