/*
 * Client-side binder proxy for IAdManager. Each method obtains a request parcel, writes its
 * arguments in a fixed order and sends them under a numeric transaction code. transactForReply is
 * used when a result is read back, and transactVoid when none is. Replies are read and then
 * recycled. Returned binders become same-process objects when possible and proxies otherwise. The
 * codes and argument order must match what the receiving side expects, or a call reaches the wrong
 * method or misreads its arguments.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.CallbackApi;
import app.core2.NativeAdOptionsParcel;
import app.core2.ParcelUtils;
import app.core2.RemoteCallbackListener;
import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class RemoteAdProxy extends RemoteProxy4 implements IAdManager {

    @Override
    public final AdSize getAdSize() throws RemoteException {
        // Code 12. The AdSize is built from the reply with AdSize.CREATOR before the reply is
        // recycled, because a recycled parcel can be handed out again and must not be read.
        Parcel transactForReply = transactForReply(12, obtainRequestParcel());
        AdSize adSize = (AdSize) ParcelUtils.readParcelable(transactForReply, AdSize.CREATOR);
        transactForReply.recycle();
        return adSize;
    }

    @Override
    public final InfoInterface getAppEventListener() throws RemoteException {
        // A null binder in the reply yields null. Otherwise queryLocalInterface returns the
        // same-process InfoInterface, and a remote binder is wrapped in ServiceInfoProxy.
        Parcel transactForReply = transactForReply(41, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        InfoInterface infoInterface = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface instanceof InfoInterface) {
                infoInterface = (InfoInterface) queryLocalInterface;
            } else {
                infoInterface = new ServiceInfoProxy(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return infoInterface;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        Parcel transactForReply = transactForReply(1, obtainRequestParcel());
        // readBinder recycles the reply itself, so this method must not recycle it again.
        ObjectWrapper readBinder = SetProviderFactory.readBinder(transactForReply);
        return readBinder;
    }

    @Override
    public final AdListenerDelegate getResponseInfo() throws RemoteException {
        Parcel transactForReply = transactForReply(26, obtainRequestParcel());
        // Code 26 follows the same binder-to-interface pattern as getAppEventListener, with
        // ServiceProxy3 as the wrapper for a remote binder.
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        AdListenerDelegate adListenerDelegate = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface instanceof AdListenerDelegate) {
                adListenerDelegate = (AdListenerDelegate) queryLocalInterface;
            } else {
                adListenerDelegate = new ServiceProxy3(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return adListenerDelegate;
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        Parcel transactForReply = transactForReply(31, obtainRequestParcel());
        // The adapter class name comes back as a string and is null when the remote side wrote
        // null.
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final boolean loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The request carries one AdRequestParcel. The reply's int is decoded as a boolean, so 0
        // gives false and any other value, such as 1, gives true.
        ParcelUtils.writeNullableParcelable(obtainRequestParcel, adRequestParcel);
        Parcel transactForReply = transactForReply(4, obtainRequestParcel);
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override
    public final void pause() throws RemoteException {
        // Calls without arguments send the bare request parcel: code 6 here, 5 for start, 2 for
        // stop, 9 for prepare and 11 for resume.
        transactVoid(6, obtainRequestParcel());
    }

    @Override
    public final void pingAd(AdRequestParcel adRequestParcel, CallbackInterface callbackInterface) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The ad request is written before the callback. Swapping the two writes would misalign
        // what the remote side reads.
        ParcelUtils.writeNullableParcelable(obtainRequestParcel, adRequestParcel);
        ParcelUtils.writeParcelable(obtainRequestParcel, callbackInterface);
        transactVoid(43, obtainRequestParcel);
    }

    @Override
    public final void setAdErrorListener(IntResultParcel intResultParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Optional request objects go through writeNullableParcelable; listener-type arguments
        // elsewhere use writeParcelable.
        ParcelUtils.writeNullableParcelable(obtainRequestParcel, intResultParcel);
        transactVoid(39, obtainRequestParcel);
    }

    @Override
    public final void setAdListenerStub(CancelCallback cancelCallback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, cancelCallback);
        transactVoid(20, obtainRequestParcel);
    }

    @Override
    public final void setAdOptions(ConsentParams boxSource) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeNullableParcelable(obtainRequestParcel, boxSource);
        transactVoid(29, obtainRequestParcel);
    }

    @Override
    public final void setAdRequestCallback(PaidEventParcel paidEventParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, paidEventParcel);
        transactVoid(42, obtainRequestParcel);
    }

    @Override
    public final void setAdSizeCallback(AdSize adSize) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeNullableParcelable(obtainRequestParcel, adSize);
        transactVoid(13, obtainRequestParcel);
    }

    @Override
    public final void setContextWrapper(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, objectWrapper);
        transactVoid(44, obtainRequestParcel);
    }

    @Override
    public final void setFullScreenListener(AdListener adListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, adListener);
        transactVoid(7, obtainRequestParcel);
    }

    @Override
    public final void setImmersiveMode(boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans are sent as ints, 1 for true and 0 for false, matching how isReady and
        // isPreloaded decode their replies.
        obtainRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(22, obtainRequestParcel);
    }

    @Override
    public final void setManualImpressions(boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Same int encoding as setImmersiveMode, sent under code 34.
        obtainRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(34, obtainRequestParcel);
    }

    @Override
    public final void setVideoControllerCallback(EventSender eventSenderVar) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, eventSenderVar);
        transactVoid(8, obtainRequestParcel);
    }

    @Override
    public final void setVideoControllerListener(ActionCallback actionCallback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, actionCallback);
        transactVoid(45, obtainRequestParcel);
    }

    @Override
    public final void start() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    public RemoteAdProxy(IBinder iBinder) {
        // Hands the binder and a decoded descriptor string to RemoteProxy4. The
        // obtainRequestParcel and transact methods that every call here uses come through that
        // superclass.
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final void setPublisherAdCallback(RemoteCallbackListener remoteCallbackListener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, remoteCallbackListener);
        transactVoid(40, obtainRequestParcel);
    }

    @Override
    public final Bundle getAdMetadata() throws RemoteException {
        Parcel reply = transactForReply(37, obtainRequestParcel());
        // Code 37. The Bundle is built with Bundle.CREATOR before the reply is recycled.
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        Parcel reply = transactForReply(18, obtainRequestParcel());
        // Strings are read with readString and may be null.
        String adUnitId = reply.readString();
        reply.recycle();
        return adUnitId;
    }

    @Override
    public final AdListener getAdListener() throws RemoteException {
        Parcel reply = transactForReply(33, obtainRequestParcel());
        IBinder binder = reply.readStrongBinder();
        AdListener adListener = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode("", ""));
            // A null binder gives null, a same-process AdListener is used directly, and a remote
            // binder is wrapped in ListenerProxy.
            adListener = local instanceof AdListener ? (AdListener) local : new ListenerProxy(binder);
        }
        reply.recycle();
        return adListener;
    }

    @Override
    public final EventSender getVideoController() throws RemoteException {
        Parcel reply = transactForReply(32, obtainRequestParcel());
        IBinder binder = reply.readStrongBinder();
        EventSender eventSender = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode("", ""));
            // Same pattern under code 32, with ClientProxy wrapping a remote binder.
            eventSender = local instanceof EventSender ? (EventSender) local : new ClientProxy(binder);
        }
        reply.recycle();
        return eventSender;
    }

    @Override
    public final String getMediationType() throws RemoteException {
        Parcel reply = transactForReply(35, obtainRequestParcel());
        String mediationType = reply.readString();
        reply.recycle();
        return mediationType;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel reply = transactForReply(23, obtainRequestParcel());
        // Any nonzero int in the reply means ready, and 0 means not ready.
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }

    @Override
    public final boolean isPreloaded() throws RemoteException {
        Parcel reply = transactForReply(3, obtainRequestParcel());
        // Same decoding under code 3: nonzero means true.
        boolean preloaded = reply.readInt() != 0;
        reply.recycle();
        return preloaded;
    }

    @Override
    public final void setAdCallback(InterstitialProxy interstitialProxy) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeParcelable(request, interstitialProxy);
        transactVoid(21, request);
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Only arguments that also implement IInterface are sent, as their binder. Anything else,
        // including null, goes out as a null binder.
        request.writeStrongBinder(nativeAdOptionsParcel instanceof IInterface ? ((IInterface) nativeAdOptionsParcel).asBinder() : null);
        transactVoid(19, request);
    }

    @Override
    public final void setCustomEventListener(CallbackApi callback) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Same rule as setNativeAdOptions: the callback's binder if it is an IInterface, else a
        // null binder, under code 24.
        request.writeStrongBinder(callback instanceof IInterface ? ((IInterface) callback).asBinder() : null);
        transactVoid(24, request);
    }

    @Override
    public final void prepare() throws RemoteException {
        transactVoid(9, obtainRequestParcel());
    }

    @Override
    public final void resume() throws RemoteException {
        transactVoid(11, obtainRequestParcel());
    }

    @Override
    public final void show() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The request holds only a null binder, so no object goes with code 14.
        request.writeStrongBinder(null);
        transactVoid(14, request);
    }

    @Override
    public final void reload() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Two placeholders are written in this order, a null binder and then a null string, before
        // code 15 is sent.
        request.writeStrongBinder(null);
        request.writeString(null);
        transactVoid(15, request);
    }

    @Override
    public final void refresh() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // A single null string is the whole argument list for code 25.
        request.writeString(null);
        transactVoid(25, request);
    }

    @Override
    public final void recordImpression() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // A null parcelable is written through writeNullableParcelable, the same writer used for
        // the optional request objects above.
        ParcelUtils.writeNullableParcelable(request, null);
        transactVoid(30, request);
    }

    @Override
    public final void destroy() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Only a null binder is sent with code 36.
        request.writeStrongBinder(null);
        transactVoid(36, request);
    }

    @Override
    public final void cancel() throws RemoteException {
        Parcel request = obtainRequestParcel();
        // Only a null string is sent with code 38.
        request.writeString(null);
        transactVoid(38, request);
    }
}
