package app.binder;

import android.os.IBinder;

import app.expr.RemoteProxy;

/** The caller's end of a binder interface: the remote binder, reached as remote, and the interface token. */
public class BinderProxy extends RemoteProxy {
    public final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
        this.remote = remote;
    }
}
