/*
 * Client-side proxy for CancelCallback. onCancel sends a request parcel with no arguments as
 * transaction 1 through transactVoid, on the binder given at construction.
 */
package app.remote2;

import android.os.IBinder;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.strings.StringDecoder;

public final class CancelCallbackProxy extends RemoteProxy4 implements CancelCallback {
    public CancelCallbackProxy(final IBinder binder) {
        super(
                binder,
                StringDecoder.resolve(
                        "",
                        ""
                )
        );
    }

    @Override
    public void onCancel() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }
}
