/*
 * Binder interface that supplies a request Parcel and sends it with a transaction code.
 */
package app.core2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
    Parcel obtainRequestParcel();

    void transactVoid(int code, Parcel request) throws RemoteException;
}
