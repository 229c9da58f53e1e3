/*
 * Implements ServiceStub by accepting every configuration call and ignoring it, except that it
 * keeps the AdListener passed to setAdListener. getAdResponse returns a new ThreadedCallback
 * holding this object, so that callback can reach the stored listener through the public field.
 */
package app.remote2;

import android.os.RemoteException;

import app.formats.ClickListener;
import app.formats.ConsentType;
import app.core2.AdRequestInfo;
import app.core2.AssetRecord;
import app.core2.CommandCallback;
import app.core2.Clock3;
import app.core2.Command;
import app.core2.ContentOptions;
import app.model.AdLoadOptions;
import app.model.PaidEventConfig;
import app.core2.ManagerCallback;
import app.core2.RewardListener;
import app.core2.ResponseListener;
import app.core2.ServiceCallback;
import app.core2.VersionedLabel;

public final class EmptyAdListener extends ServiceStub {
    /**
     * Null until setAdListener is called; a later call replaces it.
     */
    public AdListener remoteListener;

    @Override
    public final AdRemoteInterface getAdResponse() throws RemoteException {
        // A new ThreadedCallback is created on each call, each holding a reference to this same
        // object.
        return new ThreadedCallback(this);
    }

    @Override
    public final void loadBannerAd(ManagerCallback bannerRequest, AdSize adSize) throws RemoteException {
    }

    @Override
    public final void loadNativeAd(String str, CommandCallback nativeAdRequest, AssetRecord assetRecord) throws RemoteException {
    }

    @Override
    public final void setAdCallbacks(InterstitialProxy interstitialProxy) throws RemoteException {
    }

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {
        this.remoteListener = adListener;
    }

    @Override
    public final void setAppEventListener(AdRequestInfo adRequestInfo) throws RemoteException {
    }

    @Override
    public final void setCustomClickListener(ClickListener customClickListener) throws RemoteException {
    }

    @Override
    public final void setFullScreenListener(ResponseListener responseListener) throws RemoteException {
    }

    @Override
    public final void setNativeAdOptions(VersionedLabel versionedLabel) throws RemoteException {
    }

    @Override
    public final void setOnAdMetadataListener(ServiceCallback serviceCallback) throws RemoteException {
    }

    @Override
    public final void setOnPaidEventListener(ConsentType paidEventListener) throws RemoteException {
    }

    @Override
    public final void setRewardListener(RewardListener rewardListener) throws RemoteException {
    }

    @Override
    public final void setVideoListener(Clock3 clock3) throws RemoteException {
    }

    @Override
    public final void setOnPaidEventListener(PaidEventConfig paidEventConfig) throws RemoteException {
    }

    @Override
    public final void setContentOptions(ContentOptions contentOptions) throws RemoteException {
    }

    @Override
    public final void setRequestCallback(Command requestCallback) throws RemoteException {
    }

    @Override
    public final void setAdLoadOptions(AdLoadOptions adLoadOptions) throws RemoteException {
    }
}
