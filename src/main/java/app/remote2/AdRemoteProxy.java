/*
 * Turns each AdRemoteInterface call into a binder transaction whose code matches the case
 * ResolveResponse handles. Codes 1 and 5 send an AdRequestParcel (5 also sends an int) and read no
 * value back. Codes 2 to 4 send only the request header from obtainRequestParcel and read one
 * value from the reply.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.strings.StringDecoder;

// AdRemoteProxy: the client side of an ad loader across the binder (the calls ResolveResponse answers).
public final class AdRemoteProxy extends RemoteProxy4 implements AdRemoteInterface {
    public AdRemoteProxy(IBinder binder) {
        super(binder, StringDecoder.decode("", ""));
    }

    @Override
    public final void registerCallback(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeTypedObject(request, adRequestParcel);
        transactVoid(1, request);
    }

    @Override
    public final String getMediationName() throws RemoteException {
        // The reply is recycled only after its value has been read out, so the returned name is
        // already a separate String.
        Parcel reply = transactForReply(2, obtainRequestParcel());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final boolean isTestMode() throws RemoteException {
        Parcel reply = transactForReply(3, obtainRequestParcel());
        // A boolean crosses as an int, and any nonzero value counts as true, which matches the 1
        // or 0 that ResolveResponse writes.
        boolean testMode = reply.readInt() != 0;
        reply.recycle();
        return testMode;
    }

    @Override
    public final String getAdUnitName() throws RemoteException {
        Parcel reply = transactForReply(4, obtainRequestParcel());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final void initialize(AdRequestParcel adRequestParcel, int count) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeTypedObject(request, adRequestParcel);
        // The count goes after the request, which is the order case 5 of ResolveResponse reads
        // them in.
        request.writeInt(count);
        transactVoid(5, request);
    }
}
