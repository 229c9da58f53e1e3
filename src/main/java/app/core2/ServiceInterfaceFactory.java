/*
 * Turns a binder into a service object. A null binder gives null, a binder whose local interface
 * is a RemoteCallback gives that object, and any other binder is wrapped in a new RemoteProxy5.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.InterfaceFactory;
import stringtable.StringDecoder;

public final class ServiceInterfaceFactory extends InterfaceFactory {
    @Override
    public final Object asInterface(IBinder iBinder) {
        Object obj;
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns a local object only for a binder living in this process, so
        // no proxy is built in that case.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
        if (queryLocalInterface instanceof RemoteCallback) {
            obj = (RemoteCallback) queryLocalInterface;
        } else {
            obj = new RemoteProxy5(iBinder);
        }
        return obj;
    }

    public ServiceInterfaceFactory() {
        super(StringDecoder.decode("", ""));
    }
}
