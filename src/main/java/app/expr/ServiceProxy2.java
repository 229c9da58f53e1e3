/*
 * Client-side binder proxy that sends one Bundle to a remote service and returns the Bundle that
 * service sends back.
 */
package app.expr;

import app.core2.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.text.StringDecoder;

public final class ServiceProxy2 extends RemoteProxy implements BundleService {
    public ServiceProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    public final Bundle exchangeBundle(Bundle bundle) throws RemoteException {
        // The request begins with the interface token written by the base class, ahead of the
        // bundle.
        Parcel request = obtainAndWriteInterfaceToken();
        ParcelUtils.writeTypedObject(request, bundle);
        // Sends the request with transaction code 1 and gets the reply parcel back.
        Parcel reply = transactAndReadException(1, request);
        Bundle result = (Bundle) ParcelUtils.readTypedObject(reply, Bundle.CREATOR);
        // The reply is recycled only after the bundle has been read out of it.
        reply.recycle();
        return result;
    }
}
