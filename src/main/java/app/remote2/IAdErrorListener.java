/*
 * Declares the binder callback that receives an ad error parcel, which may be null.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface IAdErrorListener extends IInterface {
    void notifyError(@Nullable AdErrorParcel adErrorParcel) throws RemoteException;
}
