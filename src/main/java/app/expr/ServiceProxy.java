/*
 * Proxy that passes a remote IBinder and a decoded string to RemoteProxy.
 */
package app.expr;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy implements IInstanceIdProvider {
    public ServiceProxy(IBinder remote) {
        super(remote, StringTable.StringDecoder.decode("", ""));
    }
}
