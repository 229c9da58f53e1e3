package app.core2;

import android.os.IBinder;

/** The client side of ServiceInterface over a binder that lives in another process. */
public final class ServiceInterfaceProxy extends RemoteProxy4 implements ServiceInterface {
    public ServiceInterfaceProxy(IBinder remote) {
        super(remote, StringTable.Decoder.decode("", ""));
    }
}
