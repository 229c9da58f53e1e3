// Stand-in for Play services' RemoteCreator (app.dynamic.InterfaceFactory): makes the remote side of an interface
// from the Play services module that holds its class. That module and process are absent here: create fails with
// FactoryException, which every caller already handles.
package app.dynamic;

import android.content.Context;
import android.os.IBinder;

public abstract class InterfaceFactory {
    public final String className;

    public InterfaceFactory(String className) {
        this.className = className;
    }

    /** The interface of the remote object behind the binder. */
    public abstract Object asInterface(IBinder binder);

    /** The remote creator from the Play services module; the module is absent here. */
    public final Object create(Context context) throws FactoryException {
        throw new FactoryException("Could not load the remote creator " + className);
    }

    /** The remote creator could not be had. */
    public static class LoadException extends Exception {
        public LoadException(String message) {
            super(message);
        }
    }

    public static class FactoryException extends LoadException {
        public FactoryException(String message) {
            super(message);
        }
    }
}
