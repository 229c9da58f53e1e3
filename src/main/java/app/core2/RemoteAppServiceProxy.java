package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.MessageBuilder;

/** Client side of RemoteAppService, with the transaction codes InterfaceStub answers. */
public final class RemoteAppServiceProxy extends RemoteProxy4 implements RemoteAppService {
    public RemoteAppServiceProxy(IBinder remote) {
        super(remote, MessageBuilder.build("", ""));
    }

    @Override
    public final RemoteInterface getSession(String name) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        Parcel reply = transactForReply(1, request);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MessageBuilder.build("", ""));
        return local instanceof RemoteInterface ? (RemoteInterface) local : new RemoteProxy(binder);
    }

    @Override
    public final boolean isAvailable(String name) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        Parcel reply = transactForReply(2, request);
        boolean available = reply.readInt() != 0;
        reply.recycle();
        return available;
    }

    @Override
    public final AdServiceRemote getStatus(String name) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        Parcel reply = transactForReply(3, request);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MessageBuilder.build("", ""));
        return local instanceof AdServiceRemote ? (AdServiceRemote) local : new AdServiceProxy3(binder);
    }

    @Override
    public final boolean isConnected(String name) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        Parcel reply = transactForReply(4, request);
        boolean connected = reply.readInt() != 0;
        reply.recycle();
        return connected;
    }
}
