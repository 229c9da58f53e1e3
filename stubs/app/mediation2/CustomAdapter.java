// Stand-in for the Google Mobile Ads mediation API's adapter (the class a third-party network's adapter extends):
// its version answers, its initialization and one load per ad format, each ending on the load callback it is
// handed. No network adapter is bundled, so nothing implements it here (the ad service is absent).
package app.mediation2;

import android.content.Context;

import java.util.List;

import app.listeners2.InitializationListener;
import mediation.LoadCallback;

public interface CustomAdapter {
    VersionInfo getVersionInfo();

    VersionInfo getSDKVersionInfo();

    void initialize(Context context, InitializationListener listener, List configurations);

    void loadBannerAd(BannerRequestConfig config, LoadCallback callback);

    void loadInterscrollerAd(BannerRequestConfig config, LoadCallback callback);

    void loadInterstitialAd(InterstitialRequestConfig config, LoadCallback callback);

    void loadNativeAd(NativeRequestConfig config, LoadCallback callback);

    void loadAppOpenAd(AppOpenRequestConfig config, LoadCallback callback);

    void loadRewardedAd(RewardedRequestConfig config, LoadCallback callback);

    void loadRewardedInterstitialAd(RewardedRequestConfig config, LoadCallback callback);
}
