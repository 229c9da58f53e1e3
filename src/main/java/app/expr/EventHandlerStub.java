/*
 * Dispatches incoming binder transactions for an event listener. onRequest decodes code 1 into
 * forwardEvent, answers code 2 with identityHash, and returns false for any other code. The final
 * onEvent and getVersion methods route direct calls to the same two abstract methods, so a
 * subclass implements only forwardEvent and identityHash.
 */
package app.expr;

import app.strings.StringDecoder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/** Receives the measurement service's events: transaction 1 forwards one, transaction 2 asks who is listening. */
public abstract class EventHandlerStub extends BinderStub implements IRemoteService {
    public EventHandlerStub() {
        super(StringDecoder.decode("", ""));
    }

    public abstract void forwardEvent(String origin, String name, Bundle params, long timestamp);

    public abstract int identityHash();

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        forwardEvent(origin, name, params, timestamp);
    }

    @Override
    public final int getVersion() {
        return identityHash();
    }

    @Override
    public final boolean onRequest(int code, Parcel request, Parcel reply) throws RemoteException {
        if (code == 1) {
            String origin = request.readString();
            String name = request.readString();
            // A nonzero int flag comes before the bundle, and zero means params is null. The read
            // order of origin, name, flag, bundle and timestamp must match the order the sender
            // wrote them in.
            Bundle params = request.readInt() != 0 ? Bundle.CREATOR.createFromParcel(request) : null;
            long timestamp = request.readLong();
            forwardEvent(origin, name, params, timestamp);
            reply.writeNoException();
            return true;
        }
        if (code == 2) {
            int hash = identityHash();
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        return false;
    }
}
