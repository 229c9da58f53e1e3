/*
 * Client-side Binder proxy for a remote service: each method writes the interface token and its
 * arguments into a Parcel and transacts with a fixed method code. onEvent sends two strings, a
 * Bundle and a long as call 1 and returns nothing, while getVersion sends call 2 and reads one int
 * from the reply.
 */
package app.expr;

import app.core2.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;

public final class MeasurementServiceProxy2
        extends RemoteProxy
        implements IRemoteService
{
    public MeasurementServiceProxy2(IBinder binder) {
        super(binder, StringDecoder.decode("", ""));
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) throws RemoteException {
        Parcel request = this.obtainAndWriteInterfaceToken();
        // Arguments are written in the order the remote side reads them; changing the order or the
        // types breaks the call.
        request.writeString(str);
        request.writeString(str2);
        ParcelUtils.writeBundle(request, bundle);
        request.writeLong(j);
        int methodId = 1;
        this.transactAndReadExceptionReturnVoid(methodId, request);
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel request = this.obtainAndWriteInterfaceToken();
        int n = 2;
        Parcel response = this.transactAndReadException(n, request);
        int result = response.readInt();
        // The reply Parcel is recycled only after the int has been read from it.
        response.recycle();
        return result;
    }
}
