/*
 * Sends each player event to a remote listener as one binder transaction whose code is the event's
 * place in RemotePlayerListener, from 1 for onRelease to 8 for onError. Every request starts with
 * the interface token written by obtainRequestParcel. Each call waits for the other side, so an
 * exception the listener raises comes back here as the call's own exception.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.MessageBuilder;

/**
 * The remote side of a RemotePlayerListener (the listener TransactionDispatcher's code 3 hands PlayerListenerHub):
 * each event goes over the binder, numbered in the interface's declaration order.
 */
public final class RemotePlayerListenerProxy extends RemoteProxy4 implements RemotePlayerListener {
    public RemotePlayerListenerProxy(IBinder iBinder) {
        // The descriptor given here is the token every request of this proxy carries.
        super(iBinder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void onRelease() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void onPrepared() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void onComplete() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void onBuffering() throws RemoteException {
        transactVoid(6, obtainRequestParcel());
    }

    @Override
    public final void onMetadata(Metadata metadata) throws RemoteException {
        // onMetadata and onError are the only events with a payload, which is written after the
        // token: the metadata as an interface here, and the error code as an int below.
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeInterface(parcel, metadata);
        transactVoid(7, parcel);
    }

    @Override
    public final void onError(int errorCode) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeInt(errorCode);
        transactVoid(8, parcel);
    }
}
