package app.binder;

import android.os.IBinder;

import app.expr.RemoteProxy;

/** The caller's end of a service interface: its binder and interface token (see RemoteProxy). */
public class ServiceStub extends RemoteProxy {
    public ServiceStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
