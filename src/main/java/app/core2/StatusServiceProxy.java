/*
 * Calls a remote StatusService through a binder. Each method sends a fresh request parcel under
 * its transaction code, reads one value from the reply and then recycles the reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Client side of a remote StatusService: 1 asks for its view token, 2 whether it is ready (as PlayerViewStub answers). */
public final class StatusServiceProxy extends RemoteProxy4 implements StatusService {
    public StatusServiceProxy(IBinder remote) {
        super(remote, StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final ObjectWrapper getToken() throws RemoteException {
        Parcel reply = transactForReply(1, obtainRequestParcel());
        ObjectWrapper token = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The token is read out first, because a recycled parcel goes back to the pool and must
        // not be read again.
        reply.recycle();
        return token;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel reply = transactForReply(2, obtainRequestParcel());
        // Any nonzero int counts as ready.
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }
}
