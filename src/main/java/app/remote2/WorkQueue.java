package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteStub2;
import app.strings.StringDecoder;

// WorkQueue: the service side of the paid-event listener; call 1 hands on the value of a paid event.
public abstract class WorkQueue extends RemoteStub2 implements PaidEventParcel {
    public WorkQueue() {
        super(StringDecoder.decode("", ""));
    }

    /** The paid-event listener a binder stands for: the local one, or a proxy that calls across the binder. */
    public static PaidEventParcel asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringDecoder.decode("", ""));
        return local instanceof PaidEventParcel ? (PaidEventParcel) local : new ServiceProxy(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) ParcelUtils.readTypedObject(data, VersionInfo.CREATOR);
        ParcelUtils.enforceNoDataAvail(data);
        dispatch(versionInfo);
        reply.writeNoException();
        return true;
    }
}
