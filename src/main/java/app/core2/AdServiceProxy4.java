/*
 * Client-side binder proxy that sends string-keyed calls to a remote service. Each method writes
 * its string argument into a request parcel from obtainRequestParcel and sends it through
 * transactForReply with a fixed transaction code: 1 for getSession, 2 for isAvailable, 3 for
 * getStatus and 4 for isConnected. It then reads one value from the reply and recycles the reply
 * before returning. The codes must match the numbering on the receiving side.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ic.StringTable;

public final class AdServiceProxy4 extends RemoteProxy4 implements RemoteAppService {

    public AdServiceProxy4(IBinder binder) {
        super(binder, StringTable.lookup("", ""));
    }

    @Override
    public final RemoteInterface getSession(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        RemoteInterface remoteInterface;
        // A null binder in the reply yields null rather than a proxy.
        if (readStrongBinder == null) {
            remoteInterface = null;
        } else {
            // If the binder lives in this process, queryLocalInterface returns the real object,
            // which is used directly; otherwise calls are marshalled through a new RemoteProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringTable.lookup("", ""));
            if (queryLocalInterface instanceof RemoteInterface) {
                remoteInterface = (RemoteInterface) queryLocalInterface;
            } else {
                remoteInterface = new RemoteProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it, since a recycled
        // parcel must not be read again.
        transactForReply.recycle();
        return remoteInterface;
    }

    @Override
    public final boolean isAvailable(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        Parcel transactForReply = transactForReply(2, obtainRequestParcel);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // Booleans travel as an int: any nonzero value reads as true, zero as false.
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override
    public final boolean isConnected(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        Parcel transactForReply = transactForReply(4, obtainRequestParcel);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override
    public final AdServiceRemote getStatus(String str) throws RemoteException {
        AdServiceRemote adService;
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        Parcel transactForReply = transactForReply(3, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        int stubCode = AdServiceStub.code;
        if (readStrongBinder == null) {
            adService = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringTable.lookup("", ""));
            // Same local-or-proxy choice as getSession, with AdServiceProxy3 as the cross-process
            // wrapper.
            if (queryLocalInterface instanceof AdServiceRemote) {
                adService = (AdServiceRemote) queryLocalInterface;
            } else {
                adService = new AdServiceProxy3(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return adService;
    }
}
