/*
 * Client-side binder proxy for RemoteAdManager that turns each method into one transaction with a
 * fixed code. Load and setter methods write their arguments into a request parcel in order and
 * send it with transactVoid. getAdResponse is the only call here that reads a reply, taking a
 * binder for the ad object from it. The codes and the write order are a contract with the remote
 * implementation: changing a code or reordering writes would make the other side misread the call.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.AdRequestInfo;
import app.core2.AssetRecord;
import app.core2.Clock3;
import app.core2.CommandCallback;
import app.core2.ManagerCallback;
import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.core2.ResponseListener;
import app.core2.RewardListener;
import app.core2.ServiceCallback;
import app.core2.VersionedLabel;
import app.formats.ClickListener;
import app.formats.ConsentType;
import app.strings.StringDecoder;

/**
 * Transaction codes by method: getAdResponse 1, setAdListener 2, setOnAdMetadataListener 3,
 * setRewardListener 4, loadNativeAd 5, setAppEventListener 6, setAdCallbacks 7, loadBannerAd 8,
 * setFullScreenListener 10, setCustomClickListener 11, setVideoListener 12, setNativeAdOptions 13,
 * setOnPaidEventListener 14.
 */
public final class RemoteProxy extends RemoteProxy4 implements RemoteAdManager {
    public RemoteProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    /**
     * Sends code 1 with no arguments and takes one strong binder from the reply.
     */
    @Override // app.remote2.RemoteAdManager
    public final AdRemoteInterface getAdResponse() throws RemoteException {
        AdRemoteInterface adRemoteInterface;
        Parcel transactForReply = transactForReply(1, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // A null binder in the reply yields a null result.
        if (readStrongBinder == null) {
            adRemoteInterface = null;
        } else {
            String decode = StringDecoder.decode("", "");
            // An in-process binder is used directly as AdRemoteInterface; a remote one is wrapped
            // in AdRemoteProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(decode);
            if (queryLocalInterface instanceof AdRemoteInterface) {
                adRemoteInterface = (AdRemoteInterface) queryLocalInterface;
            } else {
                adRemoteInterface = new AdRemoteProxy(readStrongBinder);
            }
        }
        // Recycled only after the binder has been read, which returns the reply parcel to the
        // pool.
        transactForReply.recycle();
        return adRemoteInterface;
    }

    /**
     * Writes the string first, then nativeAdOptions, then assetRecord; the remote side must read
     * them in that order.
     */
    @Override // app.remote2.RemoteAdManager
    public final void loadNativeAd(String str, CommandCallback nativeAdOptions, AssetRecord assetRecord) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainRequestParcel, nativeAdOptions);
        ParcelUtils.writeParcelable(obtainRequestParcel, assetRecord);
        transactVoid(5, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setAdListener(AdListener adListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, adListener);
        transactVoid(2, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setAppEventListener(AdRequestInfo adRequestInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Unlike the other setters, this one writes its argument with ParcelUtils.writeListener
        // instead of writeParcelable.
        ParcelUtils.writeListener(obtainRequestParcel, adRequestInfo);
        transactVoid(6, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setFullScreenListener(ResponseListener responseListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, responseListener);
        transactVoid(10, obtainRequestParcel);
    }

    /**
     * Writes the request before the size; both go into the same parcel under code 8.
     */
    @Override // app.remote2.RemoteAdManager
    public final void loadBannerAd(ManagerCallback bannerRequest, AdSize adSize) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bannerRequest);
        ParcelUtils.writeParcelable(obtainRequestParcel, adSize);
        transactVoid(8, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setAdCallbacks(InterstitialProxy interstitialProxy) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, interstitialProxy);
        transactVoid(7, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setCustomClickListener(ClickListener clickListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, clickListener);
        transactVoid(11, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setNativeAdOptions(VersionedLabel versionedLabel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, versionedLabel);
        transactVoid(13, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setOnAdMetadataListener(ServiceCallback serviceCallback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, serviceCallback);
        transactVoid(3, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setOnPaidEventListener(ConsentType consentType) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, consentType);
        transactVoid(14, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setRewardListener(RewardListener rewardListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, rewardListener);
        transactVoid(4, obtainRequestParcel);
    }

    @Override // app.remote2.RemoteAdManager
    public final void setVideoListener(Clock3 clock3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, clock3);
        transactVoid(12, obtainRequestParcel);
    }
}
