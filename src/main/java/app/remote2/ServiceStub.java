/*
 * Decodes binder transactions for an ad manager and forwards each one to the matching abstract
 * method the subclass implements. Every listener or callback argument is decoded the same way. A
 * null binder gives a null argument, a binder from this process is used as its own local object,
 * and a remote binder is wrapped in a proxy class for that argument type. Parcelable arguments are
 * rebuilt through their CREATOR. Codes 1 to 10 and 13 to 15 are handled, and each writes a
 * no-exception header before returning true; code 1 also writes a returned interface after the
 * header.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.AdRequestInfo;
import app.core2.AssetRecord;
import app.core2.RemoteStub2;
import app.core2.CallbackProxy2;
import app.core2.CallbackProxy3;
import app.core2.CallbackServiceProxy;
import app.core2.CommandCallback;
import app.core2.ContentOptions;
import app.core2.ManagerCallback;
import app.core2.ParcelUtils;
import app.core2.ProxyAdapter;
import app.core2.ServiceCallback;
import app.core2.RemoteCallbackProxy;
import app.core2.RemoteCallbackProxy3;
import app.core2.Command;
import app.core2.CommandProxy;
import app.core2.ResponseListener;
import app.core2.RewardListener;
import app.model.AdLoadOptions;
import app.model.PaidEventConfig;
import app.text.StringDecoder;

public abstract class ServiceStub extends RemoteStub2 implements RemoteAdManager {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Code 6 carries one AdRequestInfo parcelable, which is passed on to setAppEventListener.
        if (code == 6) {
            AdRequestInfo requestInfo = (AdRequestInfo) ParcelUtils.createTypedObject(data, AdRequestInfo.CREATOR);
            // The argument check runs only after every read, and the reads must follow the order
            // in which the caller wrote the arguments.
            ParcelUtils.enforceNoData(data);
            setAppEventListener(requestInfo);
            reply.writeNoException();
            return true;
        } else if (code == 7) {
            IBinder readStrongBinder = data.readStrongBinder();
            // Code 7 carries one binder for interstitial callbacks; the callback stays null when
            // the caller sent a null binder.
            InterstitialProxy remoteCallbackService = null;
            if (readStrongBinder != null) {
                // queryLocalInterface returns an object only when the binder belongs to this
                // process and was registered under the queried descriptor; otherwise it returns
                // null.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
                if (queryLocalInterface instanceof InterstitialProxy) {
                    remoteCallbackService = (InterstitialProxy) queryLocalInterface;
                } else {
                    remoteCallbackService = new InterstitialProxy(readStrongBinder);
                }
            }
            ParcelUtils.enforceNoData(data);
            setAdCallbacks(remoteCallbackService);
            reply.writeNoException();
            return true;
        } else if (code == 8) {
            // Code 8 reads the callback binder first and the AdSize parcelable second, and both go
            // to loadBannerAd.
            IBinder readStrongBinder2 = data.readStrongBinder();
            ManagerCallback bannerCallback = null;
            if (readStrongBinder2 != null) {
                IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface(StringDecoder.decode("", ""));
                if (queryLocalInterface2 instanceof ManagerCallback) {
                    bannerCallback = (ManagerCallback) queryLocalInterface2;
                } else {
                    // A binder owned by another process is wrapped in CallbackProxy3, which stands
                    // in as the ManagerCallback.
                    bannerCallback = new CallbackProxy3(readStrongBinder2);
                }
            }
            AdSize adSize = (AdSize) ParcelUtils.createTypedObject(data, AdSize.CREATOR);
            ParcelUtils.enforceNoData(data);
            loadBannerAd(bannerCallback, adSize);
            reply.writeNoException();
            return true;
        } else if (code == 9) {
            // Code 9 carries a PaidEventConfig parcelable for the paid-event listener.
            PaidEventConfig paidEventConfig = (PaidEventConfig) ParcelUtils.createTypedObject(data, PaidEventConfig.CREATOR);
            ParcelUtils.enforceNoData(data);
            setOnPaidEventListener(paidEventConfig);
            reply.writeNoException();
            return true;
        } else if (code != 10) {
            switch (code) {
                case 1:
                    // Code 1 is the only query here; the no-exception header must be written
                    // before the interface because the caller reads them in that order.
                    AdRemoteInterface adResponse = getAdResponse();
                    reply.writeNoException();
                    ParcelUtils.writeInterface(reply, adResponse);
                    return true;
                case 2:
                    // Code 2 carries a single ad listener binder, wrapped in ListenerProxy when it
                    // is remote.
                    AdListener adListener = null;
                    IBinder readStrongBinder3 = data.readStrongBinder();
                    if (readStrongBinder3 != null) {
                        IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface3 instanceof AdListener) {
                            adListener = (AdListener) queryLocalInterface3;
                        } else {
                            adListener = new ListenerProxy(readStrongBinder3);
                        }
                    }
                    ParcelUtils.enforceNoData(data);
                    setAdListener(adListener);
                    reply.writeNoException();
                    return true;
                case 3:
                    // Code 3 carries an ad metadata listener, wrapped in RemoteCallbackProxy when
                    // it is remote.
                    ServiceCallback metadataListener = null;
                    IBinder readStrongBinder4 = data.readStrongBinder();
                    if (readStrongBinder4 != null) {
                        IInterface queryLocalInterface4 = readStrongBinder4.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface4 instanceof ServiceCallback) {
                            metadataListener = (ServiceCallback) queryLocalInterface4;
                        } else {
                            metadataListener = new RemoteCallbackProxy(readStrongBinder4);
                        }
                    }
                    ParcelUtils.enforceNoData(data);
                    setOnAdMetadataListener(metadataListener);
                    reply.writeNoException();
                    return true;
                case 4:
                    // Code 4 carries a reward listener, wrapped in CallbackProxy2 when it is
                    // remote.
                    RewardListener rewardListener = null;
                    IBinder readStrongBinder5 = data.readStrongBinder();
                    if (readStrongBinder5 != null) {
                        IInterface queryLocalInterface5 = readStrongBinder5.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface5 instanceof RewardListener) {
                            rewardListener = (RewardListener) queryLocalInterface5;
                        } else {
                            rewardListener = new CallbackProxy2(readStrongBinder5);
                        }
                    }
                    ParcelUtils.enforceNoData(data);
                    setRewardListener(rewardListener);
                    reply.writeNoException();
                    return true;
                case 5:
                    // Code 5 reads three arguments in this order: a string, a command callback
                    // binder and an asset binder. Either binder may be null.
                    String readString = data.readString();
                    CommandCallback nativeCallback = null;
                    IBinder readStrongBinder6 = data.readStrongBinder();
                    if (readStrongBinder6 == null) {
                        nativeCallback = null;
                    } else {
                        IInterface queryLocalInterface6 = readStrongBinder6.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface6 instanceof CommandCallback) {
                            nativeCallback = (CommandCallback) queryLocalInterface6;
                        } else {
                            nativeCallback = new RemoteCallbackProxy3(readStrongBinder6);
                        }
                    }
                    AssetRecord assetRecord = null;
                    IBinder readStrongBinder7 = data.readStrongBinder();
                    if (readStrongBinder7 != null) {
                        IInterface queryLocalInterface7 = readStrongBinder7.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface7 instanceof AssetRecord) {
                            assetRecord = (AssetRecord) queryLocalInterface7;
                        } else {
                            assetRecord = new CallbackServiceProxy(readStrongBinder7);
                        }
                    }
                    ParcelUtils.enforceNoData(data);
                    // All three values go to loadNativeAd together, even when one or both binders
                    // were null.
                    loadNativeAd(readString, nativeCallback, assetRecord);
                    reply.writeNoException();
                    return true;
                case 13:
                    // Code 13 carries a ContentOptions parcelable.
                    ContentOptions contentOptions = (ContentOptions) ParcelUtils.createTypedObject(data, ContentOptions.CREATOR);
                    ParcelUtils.enforceNoData(data);
                    setContentOptions(contentOptions);
                    reply.writeNoException();
                    return true;
                case 14:
                    // Code 14 carries a Command binder, wrapped in CommandProxy when it is remote.
                    Command requestCallback = null;
                    IBinder readStrongBinder9 = data.readStrongBinder();
                    if (readStrongBinder9 != null) {
                        IInterface queryLocalInterface9 = readStrongBinder9.queryLocalInterface(StringDecoder.decode("", ""));
                        if (queryLocalInterface9 instanceof Command) {
                            requestCallback = (Command) queryLocalInterface9;
                        } else {
                            requestCallback = new CommandProxy(readStrongBinder9);
                        }
                    }
                    ParcelUtils.enforceNoData(data);
                    setRequestCallback(requestCallback);
                    reply.writeNoException();
                    return true;
                case 15:
                    // Code 15 carries an AdLoadOptions parcelable.
                    AdLoadOptions adLoadOptions = (AdLoadOptions) ParcelUtils.createTypedObject(data, AdLoadOptions.CREATOR);
                    ParcelUtils.enforceNoData(data);
                    setAdLoadOptions(adLoadOptions);
                    reply.writeNoException();
                    return true;
                default:
                    // Returning false tells Binder the code is not recognised, and nothing is
                    // written to the reply.
                    return false;
            }
        } else {
            // Code 10 carries a response listener for full-screen events, wrapped in ProxyAdapter
            // when it is remote.
            ResponseListener responseListener = null;
            IBinder readStrongBinder8 = data.readStrongBinder();
            if (readStrongBinder8 != null) {
                IInterface queryLocalInterface8 = readStrongBinder8.queryLocalInterface(StringDecoder.decode("", ""));
                if (queryLocalInterface8 instanceof ResponseListener) {
                    responseListener = (ResponseListener) queryLocalInterface8;
                } else {
                    // ProxyAdapter forwards calls back across the binder to the caller's listener
                    // object.
                    responseListener = new ProxyAdapter(readStrongBinder8);
                }
            }
            ParcelUtils.enforceNoData(data);
            setFullScreenListener(responseListener);
            reply.writeNoException();
            return true;
        }
    }

    public ServiceStub() {
        super(StringDecoder.decode("", ""));
    }

    /** The stub's calls that RemoteAdManager doesn't declare (codes 9, 13, 14 and 15). */
    public abstract void setOnPaidEventListener(PaidEventConfig paidEventConfig) throws RemoteException;

    public abstract void setContentOptions(ContentOptions contentOptions) throws RemoteException;

    public abstract void setRequestCallback(Command requestCallback) throws RemoteException;

    public abstract void setAdLoadOptions(AdLoadOptions adLoadOptions) throws RemoteException;
}
