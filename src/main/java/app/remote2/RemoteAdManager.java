/*
 * Declares a binder interface for an ad manager. One call returns an AdRemoteInterface, two start
 * banner or native loads with their callback objects, and the remaining ten register listeners or
 * options. Every method can throw RemoteException, because an implementation may be a proxy to
 * another process.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import app.core2.AdRequestInfo;
import app.core2.AssetRecord;
import app.core2.CommandCallback;
import app.core2.Clock3;
import app.core2.ManagerCallback;
import app.core2.ResponseListener;
import app.core2.RewardListener;
import app.core2.ServiceCallback;
import app.core2.VersionedLabel;
import app.formats.ClickListener;
import app.formats.ConsentType;

/**
 * Extending IInterface means each implementation supplies asBinder, so it can be written into a
 * Parcel as a strong binder.
 */
public interface RemoteAdManager extends IInterface {
    AdRemoteInterface getAdResponse() throws RemoteException;

    void loadBannerAd(ManagerCallback bannerRequest, AdSize adSize) throws RemoteException;

    void loadNativeAd(String str, CommandCallback nativeAdRequest, AssetRecord assetRecord) throws RemoteException;

    void setAdCallbacks(InterstitialProxy interstitialProxty) throws RemoteException;

    void setAdListener(AdListener adListener) throws RemoteException;

    void setAppEventListener(AdRequestInfo adRequestInfo) throws RemoteException;

    void setCustomClickListener(ClickListener clickListener) throws RemoteException;

    void setFullScreenListener(ResponseListener eventConsumer) throws RemoteException;

    void setNativeAdOptions(VersionedLabel versionedLabel) throws RemoteException;

    void setOnAdMetadataListener(ServiceCallback bundleCallbackProxy) throws RemoteException;

    void setOnPaidEventListener(ConsentType consentType) throws RemoteException;

    void setRewardListener(RewardListener rewardListener) throws RemoteException;

    void setVideoListener(Clock3 clock3) throws RemoteException;
}
