/*
 * Marshals a VersionInfo into a request parcel and passes it to the wrapped binder through
 * RemoteProxy4's helpers, with no reply value returned to the caller.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.strings.StringDecoder;

// ServiceProxy: client-side binder proxy; dispatch sends the given VersionInfo as transaction 1.
public final class ServiceProxy extends RemoteProxy4 implements PaidEventParcel {
    public ServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final void dispatch(VersionInfo versionInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, versionInfo);
        // Code 1 has to match the code the receiving stub dispatches on for this call.
        transactVoid(1, obtainRequestParcel);
    }
}
