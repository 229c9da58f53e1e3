package app.core2;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.util.ErrorStatus;

/** The cache service's answer to a request: the stream it opened, or the status of why it could not. */
public interface InfoCallback extends IInterface {
    void onRequestSucceeded(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException;

    void onRequestFailed(ErrorStatus errorStatus) throws RemoteException;
}
