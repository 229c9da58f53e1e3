/*
 * Binder proxy whose getStub sends an empty request parcel as transaction code 4 and reads an
 * ObjectWrapper binder from the reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.SetProviderFactory;

import app.wrapper.ObjectWrapper;

public final class RemoteServiceProxy extends RemoteProxy4 implements ListenerEvent {
    public RemoteServiceProxy(IBinder iBinder) {
        super(iBinder, StringTable.Decoder.decode("", ""));
    }

    @Override
    public final ObjectWrapper getStub() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // This call uses the reply parcel, unlike a one-way send, and failures surface as
        // RemoteException.
        Parcel transactForReply = transactForReply(4, obtainRequestParcel);
        ObjectWrapper readBinder = SetProviderFactory.readBinder(transactForReply);
        return readBinder;
    }
}
