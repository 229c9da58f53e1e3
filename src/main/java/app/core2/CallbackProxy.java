/*
 * Client-side binder proxy that sends an object wrapper to the remote side and returns the binder
 * it answers with.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.stringtable.MessageBuilder;

public final class CallbackProxy extends RemoteProxy4 implements CallbackApi {
    public CallbackProxy(IBinder remote) {
        super(remote, MessageBuilder.decode("", ""));
    }

    @Override
    public IBinder obtainBinder(ObjectWrapper arg) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeInterface(request, arg);
        // Sends transaction code 1. The reply parcel is recycled once its binder is read, so it
        // must not be touched afterwards.
        Parcel reply = transactForReply(1, request);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
