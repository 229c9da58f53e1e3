/*
 * Binder client for a remote request service; executeRequest writes its three arguments into a
 * request parcel and sends them as transaction 1.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;

/**
 * Binder proxy for a {@link RemoteRequestService}.
 */
public final class RemoteEventProxy extends RemoteProxy4 implements RemoteRequestService {

    public RemoteEventProxy(IBinder binder) {
        super(binder, StringTable.decode("", ""));
    }

    /**
     * Sends the arguments to the remote service as transaction 1.
     */
    @Override
    public void executeRequest(ObjectWrapper adReceiver, ParcelableSessionInfo sessionInfo, ICallbackService callback)
            throws RemoteException {

        // The write order (wrapper, session info, callback) must match the order in which the
        // remote side reads them.
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeWrapper(data, adReceiver);
        ParcelUtils.writeParcelable(data, sessionInfo);
        ParcelUtils.writeWrapper(data, callback);
        transactVoid(1, data);
    }
}
