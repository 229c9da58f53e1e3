/*
 * Holds one remote binder and the descriptor its calls carry. It gives subclasses three ways to
 * send a request built by obtainRequestParcel: wait and hand back the reply, wait and drop the
 * reply, or send one-way without waiting. Each of the three recycles the request, so a request
 * parcel serves a single call.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: writes the interface token and runs the numbered transactions. */
public class RemoteProxy4 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy4(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * The returned reply belongs to the caller, who reads and recycles it. readException first
     * turns an exception written by the remote side into one thrown here, and in that case the
     * reply is recycled before the exception propagates.
     */
    public final Parcel transactForReply(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public final void transactVoid(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    public final void transactOneway(int code, Parcel request) throws RemoteException {
        try {
            // With FLAG_ONEWAY and no reply parcel, the call returns without waiting, so
            // exceptions on the remote side are not seen here.
            remote.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }
}
