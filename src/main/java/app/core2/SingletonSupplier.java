/*
 * Two shared instances of one stateless class, with instance aliasing INSTANCE_A. As a value
 * supplier, get2 returns whether Analytics is enabled; as a result consumer, onResult calls
 * onStart on the StatusCallback it receives.
 */
package app.core2;

import android.os.RemoteException;

import app.expr.Analytics;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

public final class SingletonSupplier
        implements ResultConsumer, ValueSupplier2 {

    public static final SingletonSupplier
            INSTANCE_A = new SingletonSupplier();

    public static final SingletonSupplier
            INSTANCE_B = new SingletonSupplier();

    public static final SingletonSupplier instance = INSTANCE_A;

    @Override
    public Object get2() {
        DeferredValue timeout = ConfigRegistry.shortTimeoutMs;
        return Analytics.INSTANCE.get().isEnabled();
    }

    @Override
    public void onResult(Object o) throws RemoteException {
        ((StatusCallback) o).onStart();
    }
}
