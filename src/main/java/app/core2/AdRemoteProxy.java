/*
 * Client-side binder proxy for the AdRemote interface. Each method takes a fresh request parcel
 * from the base class, writes its arguments in a fixed order and sends one transaction whose
 * integer code tells the remote side which operation to run. Only lookupWrapper waits for a reply
 * and reads a binder back from it; all the others use transactVoid. The write order of each method
 * must match the order in which the receiving side reads, or the arguments will be misread.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ObjectWrapperFactory;
import app.strings.MessageBuilder;

public final class AdRemoteProxy extends RemoteProxy4 implements AdRemote {
    public AdRemoteProxy(IBinder iBinder) {
        // The base class is given the interface descriptor string that this proxy presents to the
        // remote side.
        super(iBinder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void registerListener(ListenerEvent listener) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, null);
        // Transaction code 8; the payload is a single value entry.
        transactVoid(8, parcel);
    }

    @Override
    public final void bindAdUnit(String adUnitId, ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // The string is written before the wrapper; the remote side must read them in this same
        // order.
        parcel.writeString(adUnitId);
        ParcelUtils.writeValue(parcel, wrapper);
        transactVoid(1, parcel);
    }

    @Override
    public final ObjectWrapper lookupWrapper(String key) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeString(key);
        // Code 2 is the only call here that waits for a reply; the reply parcel is handed to
        // readBinder, which turns it into the returned wrapper.
        return app.remote2.SetProviderFactory.readBinder(transactForReply(2, parcel));
    }

    @Override
    public final void unregisterWrapper(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactVoid(7, parcel);
    }

    @Override
    public final void detach(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactVoid(3, parcel);
    }

    @Override
    public final void dispose(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactVoid(6, parcel);
    }

    @Override
    public final void setCode(ObjectWrapper wrapper, int code) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        parcel.writeInt(code);
        // The int comes after the wrapper in the parcel, so swapping the two writes would change
        // what the remote side reads.
        transactVoid(5, parcel);
    }

    @Override
    public final void release(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactVoid(9, parcel);
    }
}
