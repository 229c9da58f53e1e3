/*
 * Server-side binder dispatcher that decodes incoming transactions by numeric code and calls the
 * matching IAdManager operation, which the concrete subclass implements. Cases that take arguments
 * read them from the request parcel in a fixed order, call enforceNoDataAvail, invoke the
 * operation, then write a no-exception header and any result into the reply. Callback arguments
 * arrive as binders and become local objects or proxies before use. Codes 1 to 15 go through the
 * outer switch and the rest through a nested switch, and unrecognised codes return false.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.AppEventListener;
import app.core2.CallbackProxy;
import app.core2.CallbackApi;
import app.core2.IRemoteCallback;
import app.core2.NativeAdOptionsParcel;
import app.core2.NativeAdOptionsCallbackProxy;
import app.core2.ParcelUtils;
import app.core2.RemoteCallbackListener;
import app.core2.RemoteCallbackListenerProxy;
import app.core2.RemoteStub2;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper;

public abstract class AdServiceStub extends RemoteStub2 implements IAdManager {
    /**
     * Returns true once a code is handled and its reply written. False means the code is not
     * handled here and the reply is left empty, as for 27, 28 and any code outside 1 to 15 and 18
     * to 45.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Declared ahead of the switch because code 12 assigns it from getAdSize and code 13
        // reuses it for the incoming size.
        AdSize adSize;
        switch(code){
            case 1:
                var objectWrapper = this.getObjectWrapper();
                // Every handled case writes the no-exception header before any result, because the
                // caller reads that header first; writing a value before it would shift the reply
                // so the caller misreads both.
                reply.writeNoException();
                // The object wrapper goes back through writeStrongInterface, the same path that
                // codes 26, 32, 33 and 41 use for their interface results.
                ParcelUtils.writeStrongInterface(reply, objectWrapper);
                return true;
            case 2:
                this.stop();
                reply.writeNoException();
                return true;
            case 3:
                boolean flag = this.isPreloaded();
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Booleans travel as ints: true is written as 1 and false as 0. Code 23 uses the
                // same encoding.
                reply.writeInt(flag ? 1 : 0);
                return true;
            case 4:
                // The request is read as a typed object using its CREATOR, and the boolean
                // returned by loadAdRequest goes back as 1 or 0.
                AdRequestParcel adRequestParcel = (AdRequestParcel) ParcelUtils.readTypedObject(parcel, AdRequestParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                flag = loadAdRequest(adRequestParcel);
                reply.writeNoException();
                reply.writeInt(flag ? 1 : 0);
                return true;
            case 5:
                this.start();
                reply.writeNoException();
                return true;
            case 6:
                this.pause();
                reply.writeNoException();
                return true;
            case 7:
                // A null binder leaves the listener null. Otherwise queryLocalInterface returns
                // the listener itself when it lives in this process, and a ListenerProxy, which
                // must be an AdListener for this to compile, wraps the binder for a remote caller.
                // Codes 8, 19, 20, 21, 24, 40, 42, 43 and 45 resolve their callbacks the same way
                // with their own proxy classes.
                IBinder iBinder = parcel.readStrongBinder();
                AdListener fullScreenListener = null;
                if (iBinder != null) {
                    var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    fullScreenListener = iInterface instanceof AdListener ? (AdListener)iInterface : new ListenerProxy(iBinder);
                }
                // Called only after the binder has been taken from the parcel; every case that
                // reads arguments makes this call after its last read and before acting.
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setFullScreenListener(fullScreenListener);
                reply.writeNoException();
                return true;
            case 8:
                // iBinder, flag, adRequestParcel and classLoader are declared in earlier cases.
                // Java scopes them to the whole switch, so later cases, including those in the
                // nested switch, assign them afresh before use.
                iBinder = parcel.readStrongBinder();
                EventSender eventSender = null;
                if (iBinder != null) {
                    var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    // For video controller callbacks a remote binder is wrapped in ClientProxy,
                    // which must therefore be an EventSender.
                    eventSender = iInterface instanceof EventSender ? (EventSender)iInterface : new ClientProxy(iBinder);
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setVideoControllerCallback(eventSender);
                reply.writeNoException();
                return true;
            case 9:
                this.prepare();
                reply.writeNoException();
                return true;
            case 10:
                // Code 10 performs no operation and only reports success with an empty result.
                reply.writeNoException();
                return true;
            case 11:
                this.resume();
                reply.writeNoException();
                return true;
            case 12:
                adSize = this.getAdSize();
                reply.writeNoException();
                // The AdSize is written with writeReturnValue, the same helper that code 37 uses
                // for its Bundle.
                ParcelUtils.writeReturnValue(reply, adSize);
                return true;
            case 13:
                // The incoming size is read with the AdSize CREATOR and handed to
                // setAdSizeCallback.
                adSize = (AdSize) ParcelUtils.readTypedObject(parcel, AdSize.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setAdSizeCallback(adSize);
                reply.writeNoException();
                return true;
            case 14:
                // The callback binder is read and resolved before show runs, so the request is
                // consumed in the order it was written. Codes 15 and 36 follow the same pattern
                // before reload and destroy.
                iBinder = parcel.readStrongBinder();
                if (iBinder != null) {
                    var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    if (iInterface instanceof IRemoteCallback) {
                        var iRemoteCallback = (IRemoteCallback)iInterface;
                    }
                    else {
                        StringDecoder.decode("", "");
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                this.show();
                reply.writeNoException();
                return true;
            case 15:
                iBinder = parcel.readStrongBinder();
                if (iBinder != null) {
                    var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    if (iInterface instanceof AppEventListener) {
                        var appEventListener = (AppEventListener)iInterface;
                    }
                    else {
                        StringDecoder.decode("", "");
                    }
                }
                // A string follows the binder in this request and is read to advance past it
                // before the data check.
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.reload();
                reply.writeNoException();
                return true;
            default:
                // Codes not listed above land here; 16 and 17 reach the default and return false.
                switch(code){
                    default:
                        return false;
                    case 18:
                        String adUnitId = this.getAdUnitId();
                        reply.writeNoException();
                        // The unit id is written straight after the header with
                        // Parcel.writeString, which also accepts null. Codes 31 and 35 reply the
                        // same way.
                        reply.writeString(adUnitId);
                        return true;
                    case 19:
                        iBinder = parcel.readStrongBinder();
                        NativeAdOptionsParcel nativeAdOptionsCallback = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            // For a remote caller the binder is wrapped in
                            // NativeAdOptionsCallbackProxy; a local one is cast directly.
                            nativeAdOptionsCallback = iInterface instanceof NativeAdOptionsParcel ? (NativeAdOptionsParcel)iInterface : new NativeAdOptionsCallbackProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setNativeAdOptions(nativeAdOptionsCallback);
                        reply.writeNoException();
                        return true;
                    case 20:
                        iBinder = parcel.readStrongBinder();
                        CancelCallback cancelCallback = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            cancelCallback = iInterface instanceof CancelCallback ? (CancelCallback)iInterface : new CancelCallbackProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setAdListenerStub(cancelCallback);
                        reply.writeNoException();
                        return true;
                    case 21:
                        iBinder = parcel.readStrongBinder();
                        InterstitialProxy interstitialProxy = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            // InterstitialProxy is both the type checked and the wrapper, so a
                            // local object of that class is reused and any other binder gets a new
                            // proxy.
                            interstitialProxy = iInterface instanceof InterstitialProxy ? (InterstitialProxy)iInterface : new InterstitialProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setAdCallback(interstitialProxy);
                        reply.writeNoException();
                        return true;
                    case 22:
                        classLoader = ParcelUtils.classLoader;
                        // Any nonzero int counts as true, so 2 enables immersive mode just as 1
                        // does, and only 0 disables it. Code 34 decodes its flag the same way.
                        flag = parcel.readInt() != 0;
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setImmersiveMode(flag);
                        reply.writeNoException();
                        return true;
                    case 23:
                        flag = this.isReady();
                        reply.writeNoException();
                        classLoader = ParcelUtils.classLoader;
                        reply.writeInt(flag ? 1 : 0);
                        return true;
                    case 24:
                        iBinder = parcel.readStrongBinder();
                        CallbackApi callback = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            callback = iInterface instanceof CallbackApi ? (CallbackApi)iInterface : new CallbackProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setCustomEventListener(callback);
                        reply.writeNoException();
                        return true;
                    case 25:
                        // The string argument is consumed so the parcel is read to its end before
                        // refresh runs. Code 38 does the same before cancel.
                        parcel.readString();
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.refresh();
                        reply.writeNoException();
                        return true;
                    case 26:
                        AdListenerDelegate responseInfoParcel = this.getResponseInfo();
                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, responseInfoParcel);
                        return true;
                    case 27:
                    // Codes 27 and 28 are listed but return false, exactly like the default.
                    case 28:
                        return false;
                    case 29:
                        // Typed reads such as this one, and those for codes 30 and 39, rely on the
                        // CREATOR of the parcel class to rebuild the object.
                        ConsentParams consentParams = (ConsentParams) ParcelUtils.readTypedObject(parcel, ConsentParams.CREATOR);
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setAdOptions(consentParams);
                        reply.writeNoException();
                        return true;
                    case 30:
                        SingleIntParcel singleIntParcel = (SingleIntParcel) ParcelUtils.readTypedObject(parcel, SingleIntParcel.CREATOR);
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.recordImpression();
                        reply.writeNoException();
                        return true;
                    case 31:
                        String adapterClassName = this.getMediationAdapterClassName();
                        reply.writeNoException();
                        reply.writeString(adapterClassName);
                        return true;
                    case 32:
                        // The video controller returned here has the same EventSender type that
                        // code 8 accepts.
                        EventSender videoController = this.getVideoController();
                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, videoController);
                        return true;
                    case 33:
                        // Likewise, the AdListener returned here has the type that code 7 passes
                        // to setFullScreenListener.
                        AdListener adListener = this.getAdListener();
                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, adListener);
                        return true;
                    case 34:
                        classLoader = ParcelUtils.classLoader;
                        flag = parcel.readInt() != 0;
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setManualImpressions(flag);
                        reply.writeNoException();
                        return true;
                    case 35:
                        String mediationType = this.getMediationType();
                        reply.writeNoException();
                        reply.writeString(mediationType);
                        return true;
                    case 36:
                        iBinder = parcel.readStrongBinder();
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            if (iInterface instanceof AdEventCallback) {
                                var adEventCallback = (AdEventCallback)iInterface;
                            }
                            else {
                                StringDecoder.decode("", "");
                            }
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.destroy();
                        reply.writeNoException();
                        return true;
                    case 37:
                        Bundle bundle = this.getAdMetadata();
                        reply.writeNoException();
                        ParcelUtils.writeReturnValue(reply, bundle);
                        return true;
                    case 38:
                        parcel.readString();
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.cancel();
                        reply.writeNoException();
                        return true;
                    case 39:
                        IntResultParcel intResultParcel = (IntResultParcel) ParcelUtils.readTypedObject(parcel, IntResultParcel.CREATOR);
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setAdErrorListener(intResultParcel);
                        reply.writeNoException();
                        return true;
                    case 40:
                        iBinder = parcel.readStrongBinder();
                        RemoteCallbackListener remoteCallbackListener = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            // RemoteCallbackListenerProxy is created only when no local
                            // RemoteCallbackListener answers the query.
                            remoteCallbackListener = iInterface instanceof RemoteCallbackListener ? (RemoteCallbackListener)iInterface : new RemoteCallbackListenerProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setPublisherAdCallback(remoteCallbackListener);
                        reply.writeNoException();
                        return true;
                    case 41:
                        InfoInterface infoInterface = this.getAppEventListener();
                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, infoInterface);
                        return true;
                    case 42:
                        iBinder = parcel.readStrongBinder();
                        PaidEventParcel paidEventListener = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            // The local type checked is PaidEventParcel while the remote wrapper
                            // is ServiceProxy, so ServiceProxy must implement PaidEventParcel for
                            // the assignment to compile.
                            paidEventListener = iInterface instanceof PaidEventParcel ? (PaidEventParcel)iInterface : new ServiceProxy(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setAdRequestCallback(paidEventListener);
                        reply.writeNoException();
                        return true;
                    case 43:
                        // The request parcel is read before the callback binder, so they must be
                        // written in that order; swapping these reads would misparse both
                        // arguments.
                        adRequestParcel = (AdRequestParcel) ParcelUtils.readTypedObject(parcel, AdRequestParcel.CREATOR);
                        iBinder = parcel.readStrongBinder();
                        CallbackInterface callbackInterface = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            callbackInterface = iInterface instanceof CallbackInterface ? (CallbackInterface)iInterface : new CallbackProxy2(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.pingAd(adRequestParcel, callbackInterface);
                        reply.writeNoException();
                        return true;
                    case 44:
                        // Here the binder is converted by ObjectWrapper.Stub.asInterface instead
                        // of the inline queryLocalInterface resolution that other callback codes
                        // use.
                        ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setContextWrapper(contextWrapper);
                        reply.writeNoException();
                        return true;
                    case 45:
                        iBinder = parcel.readStrongBinder();
                        ActionCallback actionCallback = null;
                        if (iBinder != null) {
                            var iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                            // AdEventProxy2 serves as the remote wrapper for ActionCallback, and
                            // the result goes to setVideoControllerListener.
                            actionCallback = iInterface instanceof ActionCallback ? (ActionCallback)iInterface : new AdEventProxy2(iBinder);
                        }
                        ParcelUtils.enforceNoDataAvail(parcel);
                        this.setVideoControllerListener(actionCallback);
                        reply.writeNoException();
                        return true;
                }
        }
    }

    /**
     * The base stub receives a string from StringDecoder at construction, before any transaction
     * is dispatched.
     */
    public AdServiceStub() {
        super(StringDecoder.decode("", ""));
    }
}
