/*
 * Client-side binder proxy for ControlInterface. Each method builds a request parcel, writes any
 * argument and sends one transaction whose code names the operation: resume 1, pause 2, stop 3,
 * ping 4, setMuted 5. The remote implementation must use the same codes and argument layout.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.strings.StringDecoder;

public final class LifecycleProxy extends RemoteProxy4 implements ControlInterface {
    public LifecycleProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override // app.remote2.ControlInterface
    public final void pause() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override // app.remote2.ControlInterface
    public final void resume() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override // app.remote2.ControlInterface
    public final void setMuted(boolean z) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // The flag crosses the binder as an int, 1 for true and 0 for false, so the receiving side
        // must read an int.
        obtainRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(5, obtainRequestParcel);
    }

    @Override // app.remote2.ControlInterface
    public final void stop() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override // app.remote2.ControlInterface
    public final void ping() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }
}
