package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.expr.RemoteProxy;

/** The caller's end of a binder interface, as the service proxies call it: a token-stamped parcel, a transaction. */
public class RemoteProxyBase extends RemoteProxy {
    public RemoteProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainParcel() {
        return obtainAndWriteInterfaceToken();
    }

    public final Parcel transact(int method, Parcel request) throws RemoteException {
        return transactAndReadException(method, request);
    }
}
