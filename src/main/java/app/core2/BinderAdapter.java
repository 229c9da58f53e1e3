/*
 * Turns a raw IBinder into a callback interface. A binder whose local interface is already a
 * CallbackService is returned as it is, and any other binder is wrapped in a new CallbackProxy.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.InterfaceFactory;

public final class BinderAdapter extends InterfaceFactory {
    public BinderAdapter() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy, so callers must check the result.
        if (iBinder == null) {
            return null;
        }
        // The lookup uses a descriptor from the string table and finds an object only for a binder
        // implemented in this process.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
        if (iInterfaceQueryLocalInterface instanceof CallbackService) {
            return (CallbackService) iInterfaceQueryLocalInterface;
        }
        return new CallbackProxy(iBinder);
    }
}
