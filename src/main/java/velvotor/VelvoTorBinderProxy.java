/*
 * Minimal IInterface wrapper around the remote binder that GmsVelvoTorService creates; it hands
 * the binder back through asBinder and stores a descriptor string.
 */
package velvotor;

import android.os.IBinder;
import android.os.IInterface;

import text.StringDecoder;

public final class VelvoTorBinderProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public VelvoTorBinderProxy(IBinder iBinder) {
        StringDecoder.decode("", "");
        this.binder = iBinder;
        this.descriptor = StringDecoder.decode("", "");
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
