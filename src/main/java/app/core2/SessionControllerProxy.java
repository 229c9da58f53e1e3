package app.core2;

import android.os.IBinder;

import app.strings.StringDecoder;

/** The client side of RemoteSessionController over a binder in another process. */
public final class SessionControllerProxy extends RemoteProxy4 implements RemoteSessionController {
    public SessionControllerProxy(IBinder remote) {
        super(remote, StringDecoder.decode("", ""));
    }
}
