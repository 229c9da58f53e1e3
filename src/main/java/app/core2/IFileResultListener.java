/*
 * Binder callback interface with two calls, one taking an ErrorStatus and one a
 * ParcelFileDescriptor, each of which may throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.util.ErrorStatus;

public interface IFileResultListener extends IInterface {
    void onResultReady(final ErrorStatus parcelable) throws RemoteException;

    void onFileReceived(final ParcelFileDescriptor parcelFileDescriptor) throws RemoteException;
}
