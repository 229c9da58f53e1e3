/*
 * Client side of a binder interface: each getter sends a request parcel from obtainRequestParcel
 * under a fixed transaction code, waits for the reply and reads one object from it, turning a
 * returned binder into an interface through the matching stub. Getters that read the binder or
 * bundle themselves recycle the reply afterwards; the three view getters hand the whole reply to
 * SetProviderFactory.readBinder. A failed transaction surfaces to the caller as RemoteException.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.remote2.SessionServiceFactory;
import app.remote2.SetProviderFactory;
import app.wrapper.ObjectWrapper;
import text.MessageBuilder;

/**
 * A mediated content native ad across the binder (the adapter's older mapper): its assets, views and video.
 * Its text assets are read by their codes where RemoteActionInvoker reads them; the other parts' codes follow in the
 * mapper's order after the ones AdClickHandler2 calls.
 */
public final class PlayerService extends RemoteProxy4 {
    public PlayerService(IBinder binder) {
        super(binder, MessageBuilder.build("", ""));
    }

    /**
     * newParcel and transact expose the base class's request and reply calls, so callers can send
     * codes that no getter here covers.
     */
    public final Parcel newParcel() {
        return obtainRequestParcel();
    }

    public final Parcel transact(int code, Parcel data) throws RemoteException {
        return transactForReply(code, data);
    }

    public final RemoteMetadata getBinderMetadata() throws RemoteException {
        Parcel parcel = transactForReply(5, obtainRequestParcel());
        // The binder is read before recycle, since a recycled parcel must not be read again.
        RemoteMetadata icon = RemoteMetadataStub.fromBinder(parcel.readStrongBinder());
        parcel.recycle();
        return icon;
    }

    public final Bundle getExtras() throws RemoteException {
        Parcel parcel = transactForReply(13, obtainRequestParcel());
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    public final AdListenerDelegate getRemoteBinder() throws RemoteException {
        Parcel parcel = transactForReply(15, obtainRequestParcel());
        AdListenerDelegate videoController = SessionServiceFactory.fromBinder(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    /**
     * Codes 16, 18 and 19 differ only in their code; each reply goes whole to readBinder.
     */
    public final ObjectWrapper getPrimaryView() throws RemoteException {
        return SetProviderFactory.readBinder(transactForReply(16, obtainRequestParcel()));
    }

    public final ServiceInterface3 getServiceInterface() throws RemoteException {
        Parcel parcel = transactForReply(17, obtainRequestParcel());
        ServiceInterface3 info = ListenerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return info;
    }

    public final ObjectWrapper getSecondaryView() throws RemoteException {
        return SetProviderFactory.readBinder(transactForReply(18, obtainRequestParcel()));
    }

    public final ObjectWrapper getAssetObject() throws RemoteException {
        return SetProviderFactory.readBinder(transactForReply(19, obtainRequestParcel()));
    }
}
