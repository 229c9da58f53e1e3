/*
 * Client-side binder proxy: the constructor hands the binder and a decoded interface descriptor to
 * RemoteProxy4. Each method fills a request parcel and sends one numbered transaction. Transaction
 * 5 returns a binder that is converted into an InfoInterface, and transaction 4 sends a handle and
 * a listener without reading a reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.InfoInterface;
import app.remote2.InfoStub;
import app.strings.StringTable;
import app.wrapper.ObjectWrapper;

public final class RemoteBinderProxy extends RemoteProxy4 implements RemoteServiceApi {
    public RemoteBinderProxy(IBinder remote) {
        super(remote, StringTable.decode("", ""));
    }
    @Override
    public final InfoInterface fetchInterface() throws RemoteException {
        Parcel reply = transactForReply(5, obtainRequestParcel());
        InfoInterface r = InfoStub.asInterface(reply.readStrongBinder());
        // The binder is read before recycling, because a recycled parcel must not be read again.
        reply.recycle();

        return r;
    }
    @Override
    public final void registerCallback(ObjectWrapper handle, ResultCallback7 listener)
        throws RemoteException {
        var param = obtainRequestParcel();
        // Parcel contents are read back in write order, so the handle must precede the listener.
        ParcelUtils.write(param, handle);
        ParcelUtils.write(param, listener);
        transactVoid(4, param);
    }
}
