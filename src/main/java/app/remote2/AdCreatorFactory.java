/*
 * Resolves a raw IBinder into a RemoteBinderProxy. It reuses the binder's in-process
 * implementation when one exists and otherwise wraps the binder, so callers get a usable object
 * either way; a null binder yields null.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.InterfaceFactory;

public final class AdCreatorFactory extends InterfaceFactory {

    public AdCreatorFactory() {
        super(ic.a_2.a("", ""));
    }

    @Override
    public final Object asInterface(final IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface(ic.a_2.a("", ""));
        // An in-process implementation is returned as is, which avoids adding a proxy layer.
        if (queryLocalInterface instanceof RemoteBinderProxy) {
            return (RemoteBinderProxy) queryLocalInterface;
        }
        return new RemoteBinderProxy(iBinder);
    }
}
