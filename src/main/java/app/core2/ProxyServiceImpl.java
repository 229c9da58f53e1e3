package app.core2;

import android.os.IBinder;

import app.strings.StringDecoder;

/** Client side of the service ProxyClient connects to. */
public final class ProxyServiceImpl extends RemoteProxy4 implements ProxyService {
    public ProxyServiceImpl(IBinder remote) {
        super(remote, StringDecoder.decode("", ""));
    }
}
