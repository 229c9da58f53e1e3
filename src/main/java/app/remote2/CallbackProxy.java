/*
 * Client-side proxy for ViewMapListener. onViewMapped writes the key and two wrapper binders into
 * a request parcel and sends them as transaction 1 through transactVoid.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class CallbackProxy extends RemoteProxy4 implements ViewMapListener {
    public CallbackProxy(final IBinder binder) {
        super(
                binder,
                StringDecoder.resolve(
                        "",
                        ""
                )
        );
    }

    @Override
    public void onViewMapped(final String key, final ObjectWrapper bridgeView, final ObjectWrapper bridgeParent) throws RemoteException {
        Parcel $pi$ = obtainRequestParcel();
        // The write order must match ViewMapListenerStub.onTransact, which reads the string first
        // and then both binders.
        $pi$.writeString(key);
        ParcelUtils.writeBinder($pi$, bridgeView);
        ParcelUtils.writeBinder($pi$, bridgeParent);
        transactVoid(1, $pi$);
    }
}
