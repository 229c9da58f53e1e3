/*
 * Serves two fixed strings over a binder: the local getters return them directly, onTransact
 * answers remote calls by transaction code, and asInterface gives callers either the local object
 * or a RemoteStringProxy.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.strings.StringDecoder;

public final class PairService extends RemoteStub2 implements RemoteStringSource {
    public final String primary;
    public final String secondary;

    public PairService(String str, String str2) {
        super(StringDecoder.decode("", ""));
        this.primary = str;
        this.secondary = str2;
    }

    public static RemoteStringSource asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
        if (queryLocalInterface instanceof RemoteStringSource) {
            return (RemoteStringSource) queryLocalInterface;
        }
        return new RemoteStringProxy(iBinder);
    }

    @Override
    public final String getTitle() throws RemoteException {
        return this.secondary;
    }

    @Override
    public final String getName() throws RemoteException {
        return this.primary;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 replies with primary and code 2 with secondary, matching getName and getTitle;
        // any other code returns false and writes nothing to the reply.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            String str = this.secondary;
            // The no-exception marker goes before the string so the reading side can check for a
            // remote exception first.
            parcel2.writeNoException();
            parcel2.writeString(str);
            return true;
        }
        String str2 = this.primary;
        parcel2.writeNoException();
        parcel2.writeString(str2);
        return true;
    }
}
